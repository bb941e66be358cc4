package com.obraren.crash

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.Utils
import com.quavafen.template.StringDecryptor
import com.obraren.tool.bucket.ToolCore
import com.obraren.tool.utils.DebugUtil
import com.obraren.tool.utils.PrefsUtils
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import unnamed.EventReporter
import unnamed.FileListUtils
import unnamed.LogSender

/**
 * 捕获异常后的处理
 *
 */
object CrashManager {
    /**
     * 当天日志文件数量上限，达到后上传并删除
     */
    private const val maxLogCount: Int = 10

    /**
     * 重启应用的意图
     */
    private var restartIntent: Intent? = null

    /**
     * 错误日志
     */
    private var crashInfo: String = ""

    /**
     * 日志所在目录
     */
    private var logDir: String = ""

    /**
     * 检查当前的错误日志数量是否超限
     *
     */
    @SuppressLint("SimpleDateFormat")
    private fun checkLogLimit() {
        val dir = FileListUtils.listFiles(logDir)
        if (dir.isNullOrEmpty()) return
        val fileDate = SimpleDateFormat(StringDecryptor.decrypt("")).format(Date())
        val logs = filterLogsByDate(dir, fileDate)
        if (logs.size >= maxLogCount) {
            uploadLogs()
            deleteOldLogs()
        }
    }

    /**
     * 根据日期字符串，过滤日志文件
     *
     * @param dir  日志文件列表
     * @param date 日期字符串
     * @return 过滤后的日志文件列表
     */
    private fun filterLogsByDate(dir: List<File>, date: String): List<File> {
        return dir.filter {
            it.name.contains(date, false)
        }
    }

    /**
     * 尝试重启应用
     */
    private fun tryRestart() {
        checkLogLimit()
        val activity = ActivityUtils.getTopActivity() ?: Utils.getApp()
        startRestart(activity, restartIntent)
        val current = System.currentTimeMillis()
        //距上次重启不足2分钟，则不进行数据上报
        if ((current - PrefsUtils.getLong(CrashConstants.restartTimeKey)) < 120000L) return
        PrefsUtils.putLong(CrashConstants.restartTimeKey, current)
        reportCrashEvent()
    }

    /**
     * 启动重启界面
     *
     * @param context 上下文
     * @param intent  重启意图
     */
    private fun startRestart(context: Context, intent: Intent?) {
        intent?.let { ReStartManager.restart(context, it) }
    }

    /**
     * 删除旧的错误日志
     */
    @SuppressLint("SimpleDateFormat")
    private fun deleteOldLogs() {
        val dir = FileListUtils.listFiles(logDir)
        if (dir.isNullOrEmpty()) return
        val fileDate = SimpleDateFormat(StringDecryptor.decrypt("")).format(Date())
        val logs = filterLogsByDate(dir, fileDate)
        logs.forEach { it.delete() }
    }

    /**
     * 上报
     */
    private fun reportCrashEvent() {
        EventReporter.report(
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            ToolCore.getConfig().getProductIdPrefix(),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            StringDecryptor.decrypt(""),
            crashInfo
        )
    }

    /**
     * 获取日志文件所在的目录
     *
     * @return 日志文件目录
     */
    fun getLogDir(): String {
        return logDir
    }

    /**
     * 启动crash界面
     *
     * @param context 上下文
     */
    fun startCrashActivity(context: Context) {
        val intent = Intent(context, CrashActivity::class.java).apply {
            putExtra(StringDecryptor.decrypt(""), crashInfo)
        }
        startRestart(context, intent)
    }

    /**
     * 上传日志文件
     */
    fun uploadLogs() {
        LogSender.send(
            StringDecryptor.decrypt("") +
                    ToolCore.getConfig().getProductIdPrefix() +
                    StringDecryptor.decrypt("") + crashInfo,
            arrayOf<String>(),
            false
        )
    }

    /**
     * 执行重启
     */
    fun restartApp() {
        tryRestart()
    }

    /**
     * 处理崩溃信息
     * @param context 上下文
     * @param info 错误信息
     * @param intent 重启意图
     */
    fun init(context: Context, info: String, intent: Intent) {
        if (info.isEmpty()) return
        val currentPath = if (SDCardUtils.isSDCardEnableByEnvironment()
            && Utils.getApp().getExternalFilesDir(null) != null
        ) {
            (Utils.getApp().getExternalFilesDir(null).toString() + CrashLogger.getSeparator()
                    + StringDecryptor.decrypt("") + CrashLogger.getSeparator())
        } else {
            (Utils.getApp().filesDir.toString() + CrashLogger.getSeparator()
                    + StringDecryptor.decrypt("") + CrashLogger.getSeparator())
        }
        logDir = currentPath
        crashInfo = info
        restartIntent = intent

        launchCrashScreen(context)
    }

    /**
     * 启动crash界面或是处理重启逻辑
     */
    private fun launchCrashScreen(context: Context) {
        if (DebugUtil.isDebug()) {
            startCrashActivity(context)
        } else {
            restartApp()
        }
    }

    /**
     * 设置errinfo
     */
    fun setCrashInfo(info: String) {
        crashInfo = info
    }

    /**
     * 设置日志文件目录
     */
    fun setLogDir(dir: String) {
        logDir = dir
    }
}
