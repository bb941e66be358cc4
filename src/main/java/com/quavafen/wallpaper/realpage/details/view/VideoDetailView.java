package com.quavafen.wallpaper.realpage.details.view;

import com.quavafen.wallpaper.bean.WallPaperSourceBean;

/**
 * 视频壁纸详情页 View 接口
 * 定义了视频壁纸详情页面对 Controller 提供的能力
 */
public interface VideoDetailView {

    /**
     * 绑定视频播放视图
     */
    void bindVideoPlayView(VideoPlayView videoPlayView, int wallpaperType);

    /**
     * 设置壁纸数据
     */
    void setData(WallPaperSourceBean.RecordsBean wallpaperBean);

    /**
     * 设置播放模式
     */
    void setPlayMode(int mode);

    /**
     * 暂停播放
     */
    void pause();

    /**
     * 恢复播放
     */
    void resume();

    /**
     * 获取壁纸数据
     */
    WallPaperSourceBean.RecordsBean getData();

    /**
     * 获取壁纸类型
     */
    int getWallpaperType();

    /**
     * 获取视频播放视图
     */
    VideoPlayView getVideoPlayView();

    /**
     * 释放资源
     */
    void release();
}
