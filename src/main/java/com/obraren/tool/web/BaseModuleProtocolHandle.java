package com.obraren.tool.web;

import android.content.Context;

/**
 * A module's link in the launch chain, found by LaunchHandlerManager through ServiceLoader
 * (META-INF/services): it launches the URLs it can take and passes the others on.
 */
public abstract class BaseModuleProtocolHandle implements LaunchHandler {

    private LaunchHandler nextLaunchHandle;

    @Override
    public LaunchHandler getNextLaunchHandle() {
        return nextLaunchHandle;
    }

    @Override
    public void setNextLaunchHandle(LaunchHandler handler) {
        nextLaunchHandle = handler;
    }

    @Override
    public boolean doLaunch(Context context, String url) {
        // This module tries first; true stops the chain.
        if (handleLaunch(context, url)) {
            return true;
        }
        // At the end of the chain, false means no module took the URL.
        return nextLaunchHandle != null && nextLaunchHandle.doLaunch(context, url);
    }

    protected abstract boolean handleLaunch(Context context, String url);
}
