package com.torbeza.jiusen.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A plain title bar.
 */
open class TitleBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
