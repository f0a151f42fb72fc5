/*
 * Shows each Book's name in a row's text_view. A tapped row's book goes to the CallBack, so the
 * host decides what happens next.
 */
package com.torbeza.jiusen.ui.search

import android.content.Context
import android.widget.TextView

import com.torbeza.jiusen.R
import com.torbeza.jiusen.base.ItemViewHolder
import com.torbeza.jiusen.base.SimpleRecyclerAdapter
import com.torbeza.jiusen.booksource.data.entities.Book

class BookAdapter(context: Context,val callBack: CallBack) :
    SimpleRecyclerAdapter<Book>(context, R.layout.item_fillet_text) {

    override fun convert(holder: ItemViewHolder, item: Book, payloads: MutableList<Any>) {
        holder.itemView.findViewById<TextView>(R.id.text_view).apply {
            text = item.name
        }
    }
    override fun registerListener(holder: ItemViewHolder) {
        holder.itemView.apply {
            setOnClickListener {
                // Reads layoutPosition at click time, not bind time, so the book matches the row's
                // current place. A null from getItem is ignored.
                getItem(holder.layoutPosition)?.let {
                    callBack.showBookInfo(it)
                }
            }
        }
    }

    interface CallBack {
        fun showBookInfo(book: Book)
    }
}
