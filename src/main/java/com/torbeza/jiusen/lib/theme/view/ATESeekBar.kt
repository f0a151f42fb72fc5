package com.torbeza.jiusen.lib.theme.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar in the theme colours.
 */
open class ATESeekBar(context: Context, attrs: AttributeSet? = null) : AppCompatSeekBar(context, attrs)
