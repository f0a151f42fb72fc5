package com.torbeza.jiusen.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A row of labels.
 */
open class LabelsBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs)
