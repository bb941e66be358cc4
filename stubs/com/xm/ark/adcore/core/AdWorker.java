// Stand-in for the ad SDK's ad worker (com.xm.ark.adcore.core.AdWorker): no network, no ad content.
// load() reports onAdLoaded; show(Activity) reports onAdShowed then onAdClosed; after destroy()
// it reports nothing.
package com.xm.ark.adcore.core;

import android.app.Activity;
import android.content.Context;

import com.xm.ark.base.common.ad.SceneAdRequest;

public class AdWorker {
    private IAdListener listener;

    public AdWorker(Context context, SceneAdRequest request, AdWorkerParams params, IAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    public void show(Activity activity) {
        if (listener == null) {
            return;
        }
        listener.onAdShowed();
        listener.onAdClosed();
    }

    public void destroy() {
        listener = null;
    }
}
