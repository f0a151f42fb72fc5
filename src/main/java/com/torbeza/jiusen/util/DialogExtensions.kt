package com.torbeza.jiusen.util

import androidx.appcompat.app.AlertDialog
import com.torbeza.jiusen.lib.theme.ThemeStore

/**
 * Colours the dialog's buttons with the theme's accent colour.
 */
fun AlertDialog.applyTint(): AlertDialog {
    val color = ThemeStore.accentColor(context)
    getButton(AlertDialog.BUTTON_POSITIVE)?.setTextColor(color)
    getButton(AlertDialog.BUTTON_NEGATIVE)?.setTextColor(color)
    getButton(AlertDialog.BUTTON_NEUTRAL)?.setTextColor(color)
    return this
}
