package com.obraren.crash

import android.content.Context
import android.content.Intent
import android.os.Process
import com.blankj.utilcode.util.Utils

/**
 * Starts the given intent in a new task and ends the crashed process.
 */
object ReStartManager {
    /**
     * @param context the top activity, or null when there is none (the application is used)
     * @param intent  the screen to open
     */
    @JvmStatic
    fun restart(context: Context?, intent: Intent) {
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        (context ?: Utils.getApp()).startActivity(intent)
        Process.killProcess(Process.myPid())
    }
}
