package com.obraren.crash

import com.quavafen.template.StringDecryptor

interface CrashConstants {
    companion object {
        @JvmField
        val restartTimeKey: String = StringDecryptor.decrypt("")

        @JvmField
        val configKey: String = StringDecryptor.decrypt("")
    }
}
