package com.torbeza.jiusen.ui.book.read.page

import android.content.Context
import android.util.AttributeSet
import android.view.View

// Smallest declaration while the issue "Read a book" is open.
class ContentTextView(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
