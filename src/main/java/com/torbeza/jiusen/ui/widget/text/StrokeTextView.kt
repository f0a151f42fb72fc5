/*
 * Replaces any XML background with a GradientDrawable that has a 2-pixel accent stroke. No fill is
 * set, so the inside stays transparent.
 */
package com.torbeza.jiusen.ui.widget.text

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.torbeza.jiusen.lib.theme.ThemeStore

/**
 * Text in a framed box.
 */
open class StrokeTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        background = GradientDrawable().apply { setStroke(2, ThemeStore.accentColor(context)) }
    }
}
