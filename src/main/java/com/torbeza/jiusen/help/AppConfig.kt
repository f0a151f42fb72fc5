/*
 * Each property reads its key afresh on every access, so a changed setting shows on the next read.
 */
package com.torbeza.jiusen.help

import com.torbeza.jiusen.MyApplication
import com.torbeza.jiusen.util.getPrefBoolean

/**
 * The app's settings, read from the default preferences.
 */
object AppConfig {
    @JvmStatic
    val isNightTheme: Boolean
        get() = MyApplication.instance.getPrefBoolean("isNightTheme")

    val isEInkMode: Boolean
        get() = MyApplication.instance.getPrefBoolean("isEInkMode")

    /**
     * The only setting given an explicit default, true.
     */
    val immNavigationBar: Boolean
        get() = MyApplication.instance.getPrefBoolean("immNavigationBar", true)
}
