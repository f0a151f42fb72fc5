package com.torbeza.jiusen.ui.widget.dynamiclayout

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame whose content changes with the state of a load.
 */
open class DynamicFrameLayout(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
