package com.quavafen.wallpaper.realpage.details.control;

import android.content.Context;
import android.view.ViewGroup;

import com.xm.ark.adcore.core.AdWorker;
import com.xm.ark.adcore.core.AdWorkerParams;
import com.xm.ark.adcore.core.IAdListener;
import com.xm.ark.base.common.ad.SceneAdRequest;
import com.xm.ark.ext.AdWorkerExt;
import com.xm.ark.ext.SimpleAdListenerExt;

/**
 * AdWorker 工厂类
 * 提供创建各种类型 AdWorker 的便捷方法
 */
public class AdWorkerFactory {

    /**
     * 创建 Banner 广告 AdWorker
     * @param context 上下文
     * @param bannerContainer Banner 容器
     * @param scene 广告场景 key
     * @param listener 广告监听器
     * @return AdWorker 实例
     */
    public static AdWorker createBannerAd(Context context, ViewGroup bannerContainer, String scene, IAdListener listener) {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(bannerContainer);

        return new AdWorker(context, new SceneAdRequest(scene), params, listener);
    }

    /**
     * 创建 AdWorkerExt 实例
     * @param context 上下文
     * @param scene 广告场景 key
     * @param listener 广告监听器
     * @return AdWorkerExt 实例
     */
    public static AdWorkerExt createAdWorkerExt(Context context, String scene, IAdListener listener) {
        return new AdWorkerExt(context, new SceneAdRequest(scene), null, wrapListener(listener));
    }
    /**
     * 创建普通广告 AdWorker
     * @param context 上下文
     * @param scene 广告场景 key
     * @param listener 广告监听器
     * @return AdWorker 实例
     */
    public static AdWorker createAdWorker(Context context, String scene, IAdListener listener) {
        return new AdWorker(context, new SceneAdRequest(scene), null, listener);
    }

    /**
     * 创建带参数的 AdWorkerExt 实例
     * @param context 上下文
     * @param params AdWorkerParams 广告参数
     * @param scene 广告场景 key
     * @param listener 广告监听器
     * @return AdWorkerExt 实例
     */
    public static AdWorkerExt createAdWorkerExtWithParams(Context context, AdWorkerParams params, String scene, IAdListener listener) {
        return new AdWorkerExt(context, new SceneAdRequest(scene), params, wrapListener(listener));
    }

    private static SimpleAdListenerExt wrapListener(IAdListener listener) {

        return new SimpleAdListenerExt() {

            @Override
            public void onAdLoaded() {

                if(listener != null){listener.onAdLoaded();}

            }

            @Override
            public void onAdShowed() {

                if(listener != null){listener.onAdShowed();}

            }

            @Override
            public void onAdFailed(String msg) {

                if(listener != null){listener.onAdFailed(msg);}

            }

            @Override
            public void onAdClosed() {

                if(listener != null){listener.onAdClosed();}

            }

            @Override
            public void onAdClicked() {

                if(listener != null){listener.onAdClicked();}

            }

            @Override
            public void onVideoFinish() {

                if(listener != null){listener.onVideoFinish();}

            }

            @Override
            public void onSkippedVideo() {


                if(listener != null){listener.onSkippedVideo();}

            }

            @Override
            public void onRewardFinish() {

                if(listener != null){listener.onRewardFinish();}

            }

            @Override
            public void onStimulateSuccess() {

                if(listener != null){listener.onStimulateSuccess();}

            }

            @Override
            public void onAdShowFailed(){

                if(listener != null){listener.onAdShowFailed();}

            }

        };
    }
    /**
     * 创建 Banner 广告 AdWorkerExt 实例
     * @param context 上下文
     * @param bannerContainer Banner 容器
     * @param scene 广告场景 key
     * @param listener 广告监听器
     * @return AdWorkerExt 实例
     */
    public static AdWorkerExt createBannerAdExt(Context context, ViewGroup bannerContainer, String scene, IAdListener listener) {
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(bannerContainer);

        return new AdWorkerExt(context, new SceneAdRequest(scene), params, wrapListener(listener));
    }

    /**
     * 创建带参数的 AdWorker
     * @param context 上下文
     * @param params AdWorkerParams 广告参数
     * @param scene 广告场景 key
     * @param listener 广告监听器
     * @return AdWorker 实例
     */
    public static AdWorker createAdWorkerWithParams(Context context, AdWorkerParams params, String scene, IAdListener listener) {
        return new AdWorker(context, new SceneAdRequest(scene), params, listener);
    }
}
