/*
 * Static wrappers that pass the tag and message straight to android.util.Log.
 */
package com.torbeza.jiusen.util

import android.util.Log

object LogUtils {
    @JvmStatic
    fun d(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun e(tag: String, msg: String) {
        Log.e(tag, msg)
    }
}
