// Stand-in for the ad SDK extension's ad worker (com.xm.ark.ext.AdWorkerExt): no network, no ad content.
// load() reports onAdLoaded; show(Activity) reports onAdShowed then onAdClosed.
package com.xm.ark.ext;

import android.content.Context;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.base.common.ad.SceneAdRequest;

public class AdWorkerExt extends AdWorker {
    public AdWorkerExt(Context context, SceneAdRequest request, AdWorkerParams params, SimpleAdListenerExt listener) {
        super(context, request, params, listener);
    }
}
