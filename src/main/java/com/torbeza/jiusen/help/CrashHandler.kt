/*
 * init records the crash folder and the previous default handler, then installs this one; each
 * crash is written as a timestamped log before the previous handler runs.
 */
package com.torbeza.jiusen.help

import android.content.Context
import android.util.Log
import java.io.File

/**
 * Writes an uncaught exception to the app's crash folder, then hands it to the default handler.
 */
class CrashHandler : Thread.UncaughtExceptionHandler {
    /**
     * Null when no default handler was set before init.
     */
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null
    private lateinit var crashDir: File

    fun init(context: Context) {
        crashDir = File(context.filesDir, "crash")
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler(this)
    }

    override fun uncaughtException(thread: Thread, ex: Throwable) {
        try {
            crashDir.mkdirs()
            File(crashDir, "crash-${System.currentTimeMillis()}.log").writeText(Log.getStackTraceString(ex))
        } catch (e: Exception) {
            Log.e("CrashHandler", "crash log not written", e)
        }
        defaultHandler?.uncaughtException(thread, ex)
    }
}
