package com.torbeza.jiusen.ui.widget.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text in a framed box.
 */
open class StrokeTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
