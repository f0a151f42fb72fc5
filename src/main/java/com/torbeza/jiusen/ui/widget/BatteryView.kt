package com.torbeza.jiusen.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Shows the battery level as text.
 */
open class BatteryView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs)
