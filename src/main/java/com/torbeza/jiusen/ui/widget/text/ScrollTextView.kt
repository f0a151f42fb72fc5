/*
 * Lets the text scroll by touch within the view's bounds. The view must be shorter than its text
 * for anything to scroll.
 */
package com.torbeza.jiusen.ui.widget.text

import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView

/**
 * Text that scrolls.
 */
open class ScrollTextView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    init {
        movementMethod = ScrollingMovementMethod()
    }
}
