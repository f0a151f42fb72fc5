package com.torbeza.jiusen.ui.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatSeekBar

/**
 * A seek bar with its setting's name beside it.
 */
class DetailSeekBar(context: Context, attrs: AttributeSet? = null) : LinearLayout(context, attrs) {
    val seekBar = AppCompatSeekBar(context)

    init {
        addView(seekBar, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
    }
}
