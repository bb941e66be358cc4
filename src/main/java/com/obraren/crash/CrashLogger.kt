package com.obraren.crash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.FileIOUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThrowableUtils
import com.blankj.utilcode.util.Utils
import com.quavafen.template.StringDecryptor
import com.obraren.tool.bucket.ToolCore
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import unnamed.DeviceInfo

/**
 * crash 日志工具类
 *
 */

object CrashLogger {
    /**
     * 日志路径中使用的分隔符，取自系统属性
     */
    private val SEPARATOR: String? = System.getProperty(StringDecryptor.decrypt(""))

    /**
     * 默认的crash处理器
     */
    private val defaultHandler: Thread.UncaughtExceptionHandler? =
        Thread.getDefaultUncaughtExceptionHandler()

    /**
     * error文件写入
     *
     * @param path     error文件路径
     * @param callback 回调
     * @param t        线程
     * @param e        异常
     */
    private fun writeCrashReport(
        path: String, callback: CrashCallback?, t: Thread?,
        e: Throwable
    ) {
        val currentTime = Date()

        @SuppressLint("SimpleDateFormat") val fileNameDateFormat = SimpleDateFormat(
            StringDecryptor.decrypt("")
        )
        val fileName = fileNameDateFormat.format(currentTime) + StringDecryptor.decrypt("")

        val report: String = java.lang.StringBuilder(
            StringDecryptor.decrypt("")
        ).append(AppUtils.getAppName())
            .append(StringDecryptor.decrypt(""))
            .append(ToolCore.getConfig().getProductIdPrefix())
            .append(StringDecryptor.decrypt(""))
            .append(DeviceUtils.getAndroidID())
            .append(StringDecryptor.decrypt(""))
            .append(DeviceInfo.getInfo())
            .append(StringDecryptor.decrypt(""))
            .append(Build.MANUFACTURER)
            .append(StringDecryptor.decrypt(""))
            .append(Build.MODEL)
            .append(StringDecryptor.decrypt(""))
            .append(Build.VERSION.RELEASE)
            .append(StringDecryptor.decrypt(""))
            .append(Build.VERSION.SDK_INT)
            .append(StringDecryptor.decrypt(""))
            .append(AppUtils.getAppVersionName())
            .append(StringDecryptor.decrypt(""))
            .append(AppUtils.getAppVersionCode())
            .append(StringDecryptor.decrypt(""))
            .toString().trimIndent() + ThrowableUtils.getFullStackTrace(e)

        FileIOUtils.writeFileFromString(path + fileName, report, true)
        callback?.onCrash(report, e)
    }

    /**
     * 创建 crash 处理器
     *
     * @param path     error文件路径
     * @param callback 回调
     * @return 异常处理器
     */
    private fun createHandler(
        path: String,
        callback: CrashCallback?
    ): Thread.UncaughtExceptionHandler {
        return Thread.UncaughtExceptionHandler { t, e ->
            writeCrashReport(path, callback, t, e)
            defaultHandler?.uncaughtException(t, e)
        }
    }

    fun getSeparator(): String? {
        return SEPARATOR
    }

    /**
     * 安装默认的crash处理器
     *
     * @param path error文件的路径
     */
    fun install(path: String) {
        installHandler(path, null)
    }

    /**
     * 安装 crash 处理器
     *
     * @param path     error文件路径
     * @param callback 回调
     */
    fun installHandler(path: String, callback: CrashCallback?) {
        var path = path
        if (StringUtils.isSpace(path)) {
            if (SDCardUtils.isSDCardEnableByEnvironment()
                && Utils.getApp().getExternalFilesDir(null) != null
            )
                path = (Utils.getApp().getExternalFilesDir(null).toString() + SEPARATOR
                        + StringDecryptor.decrypt("") + SEPARATOR)
            else
                path = (Utils.getApp().filesDir.toString() + SEPARATOR
                        + StringDecryptor.decrypt("") + SEPARATOR)
        } else {
            if (SEPARATOR == null || !path.endsWith(SEPARATOR)) {
                path = path + SEPARATOR
            }
        }
        Thread.setDefaultUncaughtExceptionHandler(createHandler(path, callback))
    }

    /**
     * 安装 crash 处理器
     *
     * @param file error文件
     */
    fun installForFile(file: File) {
        installHandler(file.absolutePath, null)
    }


    /**
     * 安装 crash 处理器，崩溃后交给 CrashManager 处理
     *
     * @param context 上下文
     * @param intent  重启意图
     */
    fun installRestart(context: Context, intent: Intent) {
        StringDecryptor.decrypt("")
        StringDecryptor.decrypt("")
        installHandler("", object : CrashCallback {
            override fun onCrash(message: String?, throwable: Throwable?) {
                if (message == null) return
                CrashManager.init(context, message, intent)
            }
        })
    }


    /**
     * 安装 crash 处理器
     *
     * @param callback 回调
     */
    fun installCallback(callback: CrashCallback?) {
        installHandler("", callback)
    }

    /**
     * 安装 crash 处理器
     *
     * @param file     error文件
     * @param callback 回调
     */
    fun installForFileWithCallback(file: File, callback: CrashCallback?) {
        installHandler(file.absolutePath, callback)
    }

    /**
     * 安装默认的crash处理器
     */
    @SuppressLint("MissingPermission")
    fun installDefault() {
        install("")
    }

    /**
     * crash 回调接口
     */
    fun interface CrashCallback {
        /**
         * 写入错误文件后触发
         *
         * @param message   错误信息
         * @param throwable 异常
         */
        fun onCrash(message: String?, throwable: Throwable?)
    }
}
