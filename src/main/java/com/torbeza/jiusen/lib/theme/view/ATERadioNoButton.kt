package com.torbeza.jiusen.lib.theme.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatRadioButton

/**
 * A radio button without the round mark.
 */
open class ATERadioNoButton(context: Context, attrs: AttributeSet? = null) : AppCompatRadioButton(context, attrs) {
    init {
        buttonDrawable = null
    }
}
