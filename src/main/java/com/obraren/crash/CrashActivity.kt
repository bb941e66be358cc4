package com.obraren.crash

import android.app.Activity
import android.os.Bundle
import android.widget.ScrollView
import android.widget.TextView
import com.quavafen.template.StringDecryptor

/**
 * Shows the crash report CrashManager.startCrashActivity hands it.
 */
class CrashActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val report = TextView(this).apply {
            // the extra key CrashManager.startCrashActivity puts the report under
            text = intent.getStringExtra(StringDecryptor.decrypt(""))
            // Selectable so the report can be copied off the screen.
            setTextIsSelectable(true)
        }
        // The ScrollView lets a report longer than the screen be read in full.
        setContentView(ScrollView(this).apply { addView(report) })
    }
}
