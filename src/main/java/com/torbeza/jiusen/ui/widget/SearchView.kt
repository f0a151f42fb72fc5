package com.torbeza.jiusen.ui.widget

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.SearchView

/**
 * The search box of the search title bar.
 */
open class SearchView(context: Context, attrs: AttributeSet? = null) : SearchView(context, attrs)
