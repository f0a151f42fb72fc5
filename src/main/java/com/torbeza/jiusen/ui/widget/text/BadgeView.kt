package com.torbeza.jiusen.ui.widget.text

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * A small count badge.
 */
open class BadgeView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
