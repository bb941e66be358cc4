package com.obraren.crash

import android.content.Context
import android.content.Intent
import android.os.Process

/**
 * Starts the given intent in a new task and ends the crashed process.
 */
object ReStartManager {
    @JvmStatic
    fun restart(context: Context, intent: Intent) {
        // NEW_TASK is required when the context is not an Activity; CLEAR_TASK drops the crashed
        // task's activities.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        context.startActivity(intent)
        // The process is killed only after startActivity has been handed the intent.
        Process.killProcess(Process.myPid())
    }
}
