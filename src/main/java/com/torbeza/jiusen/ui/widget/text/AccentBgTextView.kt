package com.torbeza.jiusen.ui.widget.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text on the accent colour.
 */
open class AccentBgTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
