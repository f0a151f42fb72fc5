package com.torbeza.jiusen.ui.widget.image

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView

/**
 * A book's cover.
 */
open class CoverImageView(context: Context, attrs: AttributeSet? = null) : AppCompatImageView(context, attrs)
