package com.quavafen.wallpaper.realpage.details.control;

import android.content.Intent;

import androidx.appcompat.app.AppCompatActivity;

import com.blankj.utilcode.util.IntentUtils;
import com.quavafen.template.StringDecryptor;
import com.quavafen.wallpaper.R;
import com.quavafen.wallpaper.bean.WallPaperSourceBean;
import com.quavafen.wallpaper.realpage.dialog.NormalDialog;
import com.quavafen.wallpaper.realpage.dialog.VipOrAdBottomDialog;
import com.quavafen.wallpaper.utils.PrefsUtils;
import com.quavafen.wallpaper.utils.ProgressHelper;
import com.quavafen.wallpaper.utils.SceneAdHelper;
import com.tools.base.utils.PermissionChecker;

import unnamed.DialogListener;
import unnamed.PathResolver;
import unnamed.ResultCallback;

/**
 * 壁纸操作业务逻辑 Presenter
 * 负责 VIP/广告弹窗、下载弹窗、权限弹窗的显示和处理
 */
public class WallpaperActionPresenter {

    private AppCompatActivity activity;
    private int wallpaperType;

    public WallpaperActionPresenter(AppCompatActivity activity, int wallpaperType) {
        this.activity = activity;
        this.wallpaperType = wallpaperType;
    }

    /**
     * 显示 VIP 或广告弹窗
     */
    public void showVipOrAdDialog(WallpaperController controller, DetailPageState state, WallPaperSourceBean.RecordsBean wallpaperBean) {
        VipOrAdBottomDialog dialog = new VipOrAdBottomDialog(activity, StringDecryptor.decrypt(""));
        dialog.setDialogListener(new DialogListener() {
            @Override
            public void onConfirm() {
                if (wallpaperBean != null) {
                    PrefsUtils.saveState(wallpaperBean.getType());
                    PrefsUtils.saveState(0);
                }
                ProgressHelper.show(activity);
                state.requestUnlock(wallpaperBean, new ResultCallback() {
                    @Override
                    public void onClose(int code) {
                        controller.retryShow();
                    }

                    @Override
                    public void onComplete(int code) {
                        controller.retryShow();
                    }

                    @Override
                    public void onError(int code) {
                        ProgressHelper.dismiss();
                    }
                });
            }

            @Override
            public void onCancel() {
                //取消
            }

            @Override
            public void onExtraAction() {
                String adType = PathResolver.resolver.buildPath(StringDecryptor.decrypt(""), wallpaperBean);
                SceneAdHelper.showAdBannerAtPosition(activity, adType, true);
                controller.setNeedsRefresh(true);
                controller.setInterstitialShown(true);
            }
        });
        dialog.show();
    }

    /**
     * 显示下载弹窗
     */
    public void showDownloadDialog(WallpaperController controller, DetailPageState state, WallPaperSourceBean.RecordsBean wallpaperBean) {
        VipOrAdBottomDialog vipOrAdBottomDialog = new VipOrAdBottomDialog(activity, StringDecryptor.decrypt(""));
        vipOrAdBottomDialog.setSubTitle(StringDecryptor.decrypt(""));
        vipOrAdBottomDialog.setDialogListener(new DialogListener() {
            @Override
            public void onConfirm() {
                ProgressHelper.show(activity);
                String scene;
                if (wallpaperBean.getType() == 2) {
                    scene = StringDecryptor.decrypt("");
                } else {
                    scene = StringDecryptor.decrypt("");
                }
                state.requestByScene(scene, new ResultCallback() {
                    @Override
                    public void onError(int code) {
                        ProgressHelper.dismiss();
                        controller.ensurePermissionThenShow();
                    }

                    @Override
                    public void onClose(int code) {
                        ProgressHelper.dismiss();
                        controller.ensurePermissionThenShow();
                    }

                    @Override
                    public void onComplete(int code) {
                        ProgressHelper.dismiss();
                        controller.ensurePermissionThenShow();
                    }
                });
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onExtraAction() {

                String adType = PathResolver.resolver.buildPath(StringDecryptor.decrypt(""), wallpaperBean);
                SceneAdHelper.showAdBannerAtPosition(activity, adType, true);
                controller.setNeedsRefresh(true);
            }
        });
        vipOrAdBottomDialog.show();
    }

    /**
     * 显示权限弹窗
     */
    public void showPermissionDialog() {
        final NormalDialog permissionDialog = new NormalDialog(activity, StringDecryptor.decrypt(""));
        if (!PermissionChecker.isSpecialDevice() && !PermissionChecker.isSpecialRom()) {
            permissionDialog.setImageRes(R.drawable.bg_dialog_no_permission);
        }
        permissionDialog.setConfirmText(StringDecryptor.decrypt(""));
        permissionDialog.setTitle(StringDecryptor.decrypt(""));
        permissionDialog.setContent(StringDecryptor.decrypt(""));
        permissionDialog.setDialogListener(new DialogListener() {
            @Override
            public void onConfirm() {
                Intent intent = IntentUtils.getLaunchAppDetailsSettingsIntent(activity.getPackageName());
                activity.startActivityForResult(intent, 666);
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onExtraAction() {
            }
        });
        permissionDialog.show();
    }

    public void onWallpaperChanged(WallpaperController controller, WallPaperSourceBean.RecordsBean wallpaperBean) {
    }

    public void release() {
        activity = null;
    }
}
