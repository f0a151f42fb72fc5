/*
 * Keeps its own copy of the rows and redraws the whole list when they are replaced. Each new row
 * view gets its listeners once, when it is created, and every bind, with or without payloads,
 * looks up the item and hands it to convert.
 */
package com.torbeza.jiusen.base

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/**
 * A list adapter of one row layout: convert fills a row, registerListener sets its listeners once.
 */
abstract class SimpleRecyclerAdapter<ITEM>(protected val context: Context, private val layoutId: Int) :
    RecyclerView.Adapter<ItemViewHolder>() {

    private val itemsInternal = arrayListOf<ITEM>()

    var items: List<ITEM>
        get() = itemsInternal
        set(value) {
            itemsInternal.clear()
            itemsInternal.addAll(value)
            notifyDataSetChanged()
        }

    /**
     * A position past the end gives null, and the bind below then leaves the row as it is.
     */
    fun getItem(position: Int): ITEM? = itemsInternal.getOrNull(position)

    override fun getItemCount() = itemsInternal.size

    /**
     * Listeners are set once per holder, not per bind, so a recycled holder keeps them while it
     * shows other items.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(LayoutInflater.from(context).inflate(layoutId, parent, false)).also { registerListener(it) }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        // Passes an empty payload list, the full-bind case, to the payload overload.
        onBindViewHolder(holder, position, mutableListOf())
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {
        getItem(holder.layoutPosition)?.let { convert(holder, it, payloads) }
    }

    abstract fun convert(holder: ItemViewHolder, item: ITEM, payloads: MutableList<Any>)

    abstract fun registerListener(holder: ItemViewHolder)
}
