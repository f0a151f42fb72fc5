/*
 * Keeps theme colours in the private "app_themes" preferences. editTheme opens one editor, each
 * chained setter puts a value and returns the same store, and apply() writes them all at once. The
 * static readers query the file directly and fall back to a default when a key is absent.
 */
package com.torbeza.jiusen.lib.theme

import android.content.Context
import android.graphics.Color

/**
 * The app's theme colours, kept in their own preferences file; editTheme starts an edit that
 * apply() saves.
 */
class ThemeStore private constructor(context: Context) {
    /**
     * There is one editor per ThemeStore, so nothing set through an instance is saved until
     * apply() runs on that same instance.
     */
    private val editor = prefs(context).edit()

    fun coloredNavigationBar(colored: Boolean) = apply { editor.putBoolean(KEY_COLORED_NAVIGATION_BAR, colored) }
    fun primaryColor(color: Int) = apply { editor.putInt(KEY_PRIMARY_COLOR, color) }
    fun accentColor(color: Int) = apply { editor.putInt(KEY_ACCENT_COLOR, color) }
    fun backgroundColor(color: Int) = apply { editor.putInt(KEY_BACKGROUND_COLOR, color) }
    fun bottomBackground(color: Int) = apply { editor.putInt(KEY_BOTTOM_BACKGROUND, color) }
    fun apply() = editor.apply()

    companion object {
        private const val PREFS = "app_themes"
        private const val KEY_PRIMARY_COLOR = "primary_color"
        private const val KEY_ACCENT_COLOR = "accent_color"
        private const val KEY_BACKGROUND_COLOR = "background_color"
        private const val KEY_BOTTOM_BACKGROUND = "bottom_background"
        private const val KEY_COLORED_NAVIGATION_BAR = "colored_navigation_bar"

        private fun prefs(context: Context) = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE)

        @JvmStatic
        fun editTheme(context: Context) = ThemeStore(context)

        @JvmStatic
        fun primaryColor(context: Context) = prefs(context).getInt(KEY_PRIMARY_COLOR, Color.parseColor("#4CAF50"))

        @JvmStatic
        fun accentColor(context: Context) = prefs(context).getInt(KEY_ACCENT_COLOR, Color.parseColor("#FF9800"))

        @JvmStatic
        fun backgroundColor(context: Context) = prefs(context).getInt(KEY_BACKGROUND_COLOR, Color.WHITE)

        // With the coloured flag off, which is the default, the result is black. With it on, the
        // result is the saved bottom background, or white if none was saved.
        @JvmStatic
        fun navigationBarColor(context: Context): Int =
            if (prefs(context).getBoolean(KEY_COLORED_NAVIGATION_BAR, false))
                prefs(context).getInt(KEY_BOTTOM_BACKGROUND, Color.WHITE)
            else Color.BLACK
    }
}

/**
 * Top-level shortcut to the stored primary colour, with the same default.
 */
fun getPrimaryColor(context: Context) = ThemeStore.primaryColor(context)
