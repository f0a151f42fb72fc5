package com.torbeza.jiusen.ui.widget.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text over several lines.
 */
open class MultilineTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
