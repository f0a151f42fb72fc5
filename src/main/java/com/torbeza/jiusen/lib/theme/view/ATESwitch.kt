package com.torbeza.jiusen.lib.theme.view

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SwitchCompat

/**
 * A switch in the theme colours.
 */
open class ATESwitch(context: Context, attrs: AttributeSet? = null) : SwitchCompat(context, attrs)
