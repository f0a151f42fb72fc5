package com.torbeza.jiusen.ui.book.read.page

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

// Smallest declaration while the issue "Read a book" is open.
class PageView(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs)
