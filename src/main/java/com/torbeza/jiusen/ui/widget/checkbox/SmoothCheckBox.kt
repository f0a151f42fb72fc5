package com.torbeza.jiusen.ui.widget.checkbox

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox

/**
 * A check box.
 */
open class SmoothCheckBox(context: Context, attrs: AttributeSet? = null) : AppCompatCheckBox(context, attrs)
