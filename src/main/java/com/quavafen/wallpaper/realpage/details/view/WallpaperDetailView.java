package com.quavafen.wallpaper.realpage.details.view;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;

import unnamed.AdSlot;

/**
 * 壁纸详情页View接口
 * 定义视频和静态壁纸详情页的共同视图操作
 */
public interface WallpaperDetailView {

    /**
     * 更新壁纸数据
     * @param wallpaperBean 壁纸数据
     * @param wallpaperType 壁纸类型
     * @param cachePath 缓存路径
     */
    void updateWallpaper(WallPaperSourceBean.RecordsBean wallpaperBean, int wallpaperType, String cachePath);

    /**
     * 设置加载状态
     * @param isLoading 是否正在加载
     */
    void setLoading(boolean isLoading);

    /**
     * 设置进度
     * @param progress 进度值
     */
    void setProgress(int progress);

    /**
     * 下载完成回调
     */
    void onDownloadComplete();

    /**
     * 显示错误状态
     */
    void showError();

    /**
     * 显示激励视频广告
     * @param adSlot 广告槽位
     * @param checkDelay 是否检查延迟
     * @param interval 间隔时间
     */
    void showRewardAd(AdSlot adSlot, boolean checkDelay, int interval);

    /**
     * 显示插屏广告
     * @param adSlot 广告槽位
     * @param checkDelay 是否检查延迟
     */
    void showInterstitialAd(AdSlot adSlot, boolean checkDelay);

    /**
     * 设置可见状态
     * @param isVisibleToUser 是否对用户可见
     */
    void setVisibleState(boolean isVisibleToUser);

    /**
     * 获取当前壁纸数据
     * @return 壁纸数据
     */
    WallPaperSourceBean.RecordsBean getData();

    /**
     * 获取壁纸类型
     * @return 壁纸类型
     */
    int getWallpaperType();

    /**
     * 资源释放
     */
    void release();
}
