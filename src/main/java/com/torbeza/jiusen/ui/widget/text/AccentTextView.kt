/*
 * A TextView that takes the theme's accent as its text colour. This runs after the superclass
 * reads its attributes, so it replaces any XML textColor.
 */
package com.torbeza.jiusen.ui.widget.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.torbeza.jiusen.lib.theme.ThemeStore

/**
 * Text in the accent colour.
 */
open class AccentTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        setTextColor(ThemeStore.accentColor(context))
    }
}
