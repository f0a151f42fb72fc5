package com.torbeza.jiusen.ui.book_list

import android.content.Context
import com.torbeza.jiusen.R
import com.torbeza.jiusen.base.ItemViewHolder
import com.torbeza.jiusen.base.SimpleRecyclerAdapter
import com.torbeza.jiusen.booksource.data.entities.BookSource
import kotlinx.coroutines.CoroutineScope

// Smallest declaration while the issue "Read history and the book list" is open.
class ExploreAdapter(context: Context, private val scope: CoroutineScope, val callBack: CallBack) :
    SimpleRecyclerAdapter<BookSource>(context, R.layout.item_find_book) {

    override fun convert(holder: ItemViewHolder, item: BookSource, payloads: MutableList<Any>) {
    }

    override fun registerListener(holder: ItemViewHolder) {
    }

    fun open() {
    }

    interface CallBack {
        fun scrollTo(pos: Int)
        fun openExplore(sourceUrl: String, title: String, exploreUrl: String)
        fun editSource(sourceUrl: String)
        fun toTop(source: BookSource)
    }
}
