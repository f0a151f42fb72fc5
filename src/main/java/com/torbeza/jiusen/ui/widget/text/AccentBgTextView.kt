/*
 * A TextView with an accent-coloured background and white text. Both are set after the superclass
 * reads its XML, so they replace any background or textColor given there.
 */
package com.torbeza.jiusen.ui.widget.text

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.torbeza.jiusen.lib.theme.ThemeStore

/**
 * Text on the accent colour.
 */
open class AccentBgTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        setBackgroundColor(ThemeStore.accentColor(context))
        setTextColor(Color.WHITE)
    }
}
