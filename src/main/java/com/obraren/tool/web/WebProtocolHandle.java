/*
 * Launches http and https URLs with an ACTION_VIEW intent and declines every other scheme, leaving
 * it to the next handler in the chain.
 */
package com.obraren.tool.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * The web module's handler: opens http(s) pages.
 */
public class WebProtocolHandle extends BaseModuleProtocolHandle {

    @Override
    protected boolean handleLaunch(Context context, String url) {
        Uri uri = Uri.parse(url);
        // The scheme comparison ignores case; a URL with no scheme yields null and is declined.
        if (!"http".equalsIgnoreCase(uri.getScheme()) && !"https".equalsIgnoreCase(uri.getScheme())) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        // Starting an activity from a non-activity context needs FLAG_ACTIVITY_NEW_TASK.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return true;
    }
}
