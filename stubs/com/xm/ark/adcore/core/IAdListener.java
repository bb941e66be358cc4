// Stand-in for the ad SDK's ad listener interface (com.xm.ark.adcore.core.IAdListener).
package com.xm.ark.adcore.core;

public interface IAdListener {
    void onAdLoaded();

    void onAdShowed();

    void onAdFailed(String msg);

    void onAdClosed();

    void onAdClicked();

    void onVideoFinish();

    void onSkippedVideo();

    void onRewardFinish();

    void onStimulateSuccess();

    void onAdShowFailed();
}
