package com.torbeza.jiusen.ui.widget.anima

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * An indeterminate bar that shows while a search runs.
 */
open class RefreshProgressBar(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs)
