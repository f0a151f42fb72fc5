/*
 * Lets DiffUtil match the old and new source lists for the explore screen.
 */
package com.torbeza.jiusen.ui.book_list

import androidx.recyclerview.widget.DiffUtil
import com.torbeza.jiusen.booksource.data.entities.BookSource

/**
 * Compares two lists of book sources: one source is one url.
 */
class ExploreDiffCallBack(private val oldItems: List<BookSource>, private val newItems: List<BookSource>) :
    DiffUtil.Callback() {

    override fun getOldListSize() = oldItems.size

    override fun getNewListSize() = newItems.size

    /**
     * Two sources count as one item when their urls match.
     */
    override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition].bookSourceUrl == newItems[newItemPosition].bookSourceUrl

    /**
     * The data class's equality compares every constructor field, so a renamed source or a changed
     * rule redraws the row.
     */
    override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) =
        oldItems[oldItemPosition] == newItems[newItemPosition]
}
