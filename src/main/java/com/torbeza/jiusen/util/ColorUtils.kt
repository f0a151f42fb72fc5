/*
 * Colour helpers on packed ARGB ints: a brightness test, swapping only the alpha byte, and a
 * darker shade that keeps the original alpha.
 */
package com.torbeza.jiusen.util

import android.graphics.Color

object ColorUtils {
    @JvmStatic
    fun isColorLight(color: Int): Boolean {
        // Weighted luma: the colour counts as light when luma is above 0.6 of 255 (about 153), so
        // white gives darkness 0.
        val darkness = 1 - (0.299 * Color.red(color) + 0.587 * Color.green(color) + 0.114 * Color.blue(color)) / 255
        return darkness < 0.4
    }

    @JvmStatic
    fun withAlpha(baseColor: Int, alpha: Float): Int {
        val a = (alpha.coerceIn(0f, 1f) * 255).toInt() shl 24
        return baseColor and 0x00FFFFFF or a
    }

    @JvmStatic
    fun darkenColor(color: Int): Int {
        val hsv = FloatArray(3)
        Color.colorToHSV(color, hsv)
        hsv[2] *= 0.9f
        return Color.HSVToColor(Color.alpha(color), hsv)
    }
}
