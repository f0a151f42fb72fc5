package com.torbeza.jiusen.ui.widget.anima

import android.content.Context
import android.util.AttributeSet
import android.widget.ProgressBar

/**
 * A turning loading sign.
 */
open class RotateLoading(context: Context, attrs: AttributeSet? = null) : ProgressBar(context, attrs)
