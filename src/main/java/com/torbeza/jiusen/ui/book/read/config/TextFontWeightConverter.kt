package com.torbeza.jiusen.ui.book.read.config

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Switches the font weight of the reader.
 */
open class TextFontWeightConverter(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
