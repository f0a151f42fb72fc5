package com.torbeza.jiusen.ui.widget.recycler.scroller

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

/**
 * A list with a scroll bar.
 */
open class FastScrollRecyclerView(context: Context, attrs: AttributeSet? = null) : RecyclerView(context, attrs)
