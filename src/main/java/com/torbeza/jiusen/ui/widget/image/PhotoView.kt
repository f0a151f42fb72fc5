package com.torbeza.jiusen.ui.widget.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A picture shown whole.
 */
open class PhotoView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
