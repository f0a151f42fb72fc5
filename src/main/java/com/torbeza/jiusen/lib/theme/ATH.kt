/*
 * Applies theme colours and system-bar flags to an activity's window and to views, reading the
 * colours from ThemeStore on each call rather than keeping them.
 */
package com.torbeza.jiusen.lib.theme

import android.app.Activity
import android.view.View
import android.widget.EdgeEffect
import androidx.recyclerview.widget.RecyclerView
import com.torbeza.jiusen.util.ColorUtils

/**
 * Applies the ThemeStore colours to windows and views.
 */
object ATH {
    fun fullScreen(activity: Activity) {
        // Assigns rather than adds, so any flag set earlier, such as the light-status-bar bit, is
        // cleared.
        activity.window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
    }

    fun setStatusBarColorAuto(activity: Activity, fullScreen: Boolean) {
        val color = ThemeStore.primaryColor(activity)
        activity.window.statusBarColor = if (fullScreen) ColorUtils.withAlpha(color, 0.6f) else color
    }

    fun setLightStatusBar(activity: Activity, enabled: Boolean) {
        val decor = activity.window.decorView
        // Sets or clears only the light-status-bar bit and keeps the other flags as they are.
        decor.systemUiVisibility = if (enabled) decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        else decor.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
    }

    fun setNavigationBarColorAuto(activity: Activity, color: Int) {
        activity.window.navigationBarColor = color
    }

    fun applyBackgroundTint(view: View) {
        view.setBackgroundColor(ThemeStore.backgroundColor(view.context))
    }

    fun applyEdgeEffectColor(view: RecyclerView) {
        val color = ThemeStore.primaryColor(view.context)
        // The colour is read once here, so a later theme change reaches this RecyclerView only
        // when this method is called again.
        view.edgeEffectFactory = object : RecyclerView.EdgeEffectFactory() {
            override fun createEdgeEffect(view: RecyclerView, direction: Int) =
                EdgeEffect(view.context).apply { setColor(color) }
        }
    }
}
