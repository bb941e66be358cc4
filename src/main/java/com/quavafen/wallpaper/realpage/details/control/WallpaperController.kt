package com.quavafen.wallpaper.realpage.details.control

import android.app.Activity
import android.content.pm.PackageManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.alibaba.fastjson.JSONObject
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.PermissionUtils
import com.rn.io.utils.PermissionRecord
import com.quavafen.template.StringDecryptor
import com.quavafen.wallpaper.bean.WallPaperSourceBean
import com.quavafen.wallpaper.model.WallpaperOperateModel
import com.quavafen.wallpaper.realpage.details.vm.WallpaperViewModel
import com.quavafen.wallpaper.realpage.dialog.AdAskDialog
import com.quavafen.wallpaper.realpage.mine.MineViewModel
import com.quavafen.wallpaper.utils.PermissionHelper
import com.quavafen.wallpaper.utils.ProgressHelper
import com.quavafen.wallpaper.utils.WallpaperHelper
import com.quavafen.wallpaper.utils.WallpaperSyncHelper
import com.quavafen.wallpaper.view.AppToast
import com.tools.base.utils.EventTracker
import com.obraren.tool.network.response.IResponse
import java.io.File
import unnamed.OperateResultCallback
import unnamed.PreferenceStore
import unnamed.TryApplyAdListener
import unnamed.WechatAccountStore

class WallpaperController(val activity: AppCompatActivity) : LifecycleObserver {
    var pendingAd = false
    private var wallpaperViewModel: WallpaperViewModel? = null
    private var timestamp = 0L
    var autoDownload = false
    var needsRefresh = false
    private var lastOpenTime = 0L
    var currentWallpaper: WallPaperSourceBean.RecordsBean? = null
    var interstitialShown = false
    private var lastPosition = -100L
    private var mode = 1
    private var pageIndex = -1
    private var wallpaperType = -1

    private val mineViewModel = MineViewModel()
    private val mDialogShowHandler by lazy { WallpaperActionPresenter(activity, wallpaperType) }
    private val adController by lazy { DetailPageState(activity, null) }

    fun init(position: Long, mode: Int, pageIndex: Int, wallpaperType: Int) {
        activity.lifecycle.addObserver(this)
        this.wallpaperViewModel = WallpaperViewModel(activity, 0)
        this.lastPosition = position
        this.mode = mode
        this.pageIndex = pageIndex
        this.wallpaperType = wallpaperType
    }

    fun startWithWallpaper(wallpaper: WallPaperSourceBean.RecordsBean) {
        this.currentWallpaper = wallpaper
        this.ensurePermissionThenShow()
    }

    fun downloadWallpaper(
        wallpaper: WallPaperSourceBean.RecordsBean,
        flag: Boolean,
        callback: OperateResultCallback
    ) {
        this.currentWallpaper = wallpaper
        val wallpaperId = wallpaper.id
        val type = wallpaper.type
        val accountId = WechatAccountStore.getUserId()
        val responseCallback =
            WallpaperResponseCallback(
                callback = callback,
                wallpaper = wallpaper
            )
        WallpaperOperateModel.updateState(wallpaperId, type, accountId, flag, responseCallback)
    }

    fun retryShow() {
        this.showByType()
    }

    fun applyWallpaper(wallpaper: WallPaperSourceBean.RecordsBean) {
        this.currentWallpaper = wallpaper
        if (this.activity.isDestroyed || this.activity.isFinishing) {
            return
        }
        WallpaperHelper.getInstance()
            .apply(
                this.activity,
                wallpaper,
                PreferenceStore.getEnabled(this.activity),
                null
            )
    }

    fun showWallpaper(wallpaper: WallPaperSourceBean.RecordsBean) {
        this.currentWallpaper = wallpaper
        this.retryShow()
    }

    private fun showByType() {
        ProgressHelper.hide()
        val type = this.currentWallpaper?.type
        if (type == 1) {
            WallpaperHelper.getInstance().applyImageWallpaper(
                this.activity,
                this.currentWallpaper,
                PreferenceStore.getAdSwitch(this.activity),
                this.mode,
                null,
                false,
                1,
                if (PreferenceStore.getSplash(this.activity)) 1 else 0
            )
        } else if (type == 2) {
            WallpaperHelper.getInstance().applyVideoWallpaper(
                this.activity,
                this.currentWallpaper,
                this.mode,
                null,
                false,
                3
            )
        }
    }

    private fun loadAndShowAd() {
        val helper = WallpaperHelper.getInstance()
        val wallpaper = this.currentWallpaper
        val listener =
            object : TryApplyAdListener {
                override fun success(bean: WallPaperSourceBean.RecordsBean?, file: File?) {
                    ProgressHelper.hide()
                    val topActivity: Activity? = ActivityUtils.getTopActivity()
                    if (topActivity != null && !topActivity.isDestroyed && !topActivity.isFinishing && topActivity is AppCompatActivity) {
                        val dialog =
                            AdAskDialog(
                                topActivity,
                                StringDecryptor.decrypt(""),
                                ""
                            )
                        val title = StringDecryptor.decrypt("")
                        val desc = StringDecryptor.decrypt("")
                        dialog.setData(
                            5,
                            title,
                            desc,
                            StringDecryptor.decrypt(
                                if (currentWallpaper?.type == 2) "" else ""
                            ),
                            ""
                        )
                        dialog.show()
                    }
                    val current = currentWallpaper
                    if (current != null) {
                        WallpaperOperateModel.reportUse(
                            current.id,
                            current.type,
                            WechatAccountStore.getUserId(),
                            null
                        )
                    }
                }

                override fun fail() {
                    ProgressHelper.hide()
                    AppToast.show(StringDecryptor.decrypt(""))
                }
            }
        helper.tryApply(
            wallpaper,
            listener,
            false,
            WallpaperHelper.DEFAULT_SCENE
        )
    }

    fun ensurePermissionThenShow() {
        if (ContextCompat.checkSelfPermission(
                activity,
                StringDecryptor.decrypt("")
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            this.loadAndShowAd()
            return
        }
        val requestTime =
            PermissionRecord.getRequestTime(StringDecryptor.decrypt(""))
        // Already requested once: show the guide dialog instead of asking again
        if (requestTime > 0L) {
            this.mDialogShowHandler.showPermissionDialog()
            return
        }
        EventTracker.track(
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt("")
        )
        PermissionHelper.requestStoragePermission(object : PermissionUtils.SimpleCallback {
            override fun onGranted() {
                PermissionRecord.markRequested(StringDecryptor.decrypt(""))
                loadAndShowAd()
                EventTracker.track(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
            }

            override fun onDenied() {
                PermissionRecord.markRequested(StringDecryptor.decrypt(""))
                mDialogShowHandler.showPermissionDialog()
                EventTracker.track(
                    StringDecryptor.decrypt(""),
                    StringDecryptor.decrypt("")
                )
            }
        })
    }

    class WallpaperResponseCallback(
        private val callback: OperateResultCallback,
        private val wallpaper: WallPaperSourceBean.RecordsBean
    ) : IResponse<JSONObject> {
        override fun onSuccess(response: JSONObject) {
            val result = response.getBoolean(StringDecryptor.decrypt(""))
            this.callback.onResult(result)
            WallpaperSyncHelper.getInstance().sync(this.wallpaper, false) { }
        }

        override fun onFailure(code: String?, msg: String?) {
            AppToast.showText(
                StringDecryptor.decrypt("")
            )
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    private fun onResume() {
        if (this.needsRefresh) {
            this.mineViewModel.refresh()
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    private fun onPause() {
    }
}
