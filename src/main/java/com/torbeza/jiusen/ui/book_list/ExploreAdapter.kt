/*
 * Lists the book sources, one row each, and keeps at most one row open, its index in exIndex. A
 * tap on a row's title moves exIndex and redraws the old and new rows. convert then either hides a
 * row's button area or fills it with one button per explore kind. A tap on a button hands the
 * source url, the kind's title and its url to CallBack.openExplore.
 */
package com.torbeza.jiusen.ui.book_list

import android.content.Context
import android.view.ViewGroup
import android.widget.TextView
import com.torbeza.jiusen.R
import com.torbeza.jiusen.base.ItemViewHolder
import com.torbeza.jiusen.base.SimpleRecyclerAdapter
import com.torbeza.jiusen.booksource.data.entities.BookSource
import com.torbeza.jiusen.databinding.ItemFindBookBinding
import com.torbeza.jiusen.util.gone
import com.torbeza.jiusen.util.visible
import kotlinx.coroutines.CoroutineScope

/**
 * The book sources, a row each; a tapped row opens to show the source's explore kinds as buttons,
 * and a kind opens its list of books.
 */
class ExploreAdapter(context: Context, private val scope: CoroutineScope, val callBack: CallBack) :
    SimpleRecyclerAdapter<BookSource>(context, R.layout.item_find_book) {

    /** The row that is open, or -1. */
    private var exIndex = -1

    /**
     * The button area is emptied first because rows are reused: a row that showed another source's
     * kinds would otherwise keep those buttons.
     */
    override fun convert(holder: ItemViewHolder, item: BookSource, payloads: MutableList<Any>) {
        val binding = ItemFindBookBinding.bind(holder.itemView)
        binding.tvName.text = item.bookSourceName
        binding.rotateLoading.gone()
        binding.glChild.removeAllViews()
        // With exIndex at -1 every row takes this branch and stays closed.
        if (holder.layoutPosition != exIndex) {
            binding.glChild.gone()
            return
        }
        // exploreKinds drops any line without exactly one "::" or with a blank url. So
        // "Fantasy::/list/1" gives a button "Fantasy", while "a::b::c" gives none.
        for (kind in item.exploreKinds()) {
            binding.glChild.addView(TextView(context).apply {
                text = kind.title
                setPadding(24, 12, 24, 12)
                setBackgroundResource(R.drawable.bg_bookshelf_item5)
                setOnClickListener { callBack.openExplore(item.bookSourceUrl, kind.title, kind.url) }
            }, ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                .apply { setMargins(8, 8, 8, 8) })
        }
        binding.glChild.visible()
    }

    /**
     * The position is read at tap time. Example: with row 2 open, a tap on row 5 redraws row 2
     * closed, then row 5 open, and scrolls to 5. A second tap on row 5 sets exIndex to -1, redraws
     * only row 5 and does not scroll.
     */
    override fun registerListener(holder: ItemViewHolder) {
        ItemFindBookBinding.bind(holder.itemView).llTitle.setOnClickListener {
            val position = holder.layoutPosition
            val old = exIndex
            exIndex = if (exIndex == position) -1 else position
            if (old >= 0) notifyItemChanged(old)
            if (exIndex >= 0) {
                notifyItemChanged(exIndex)
                callBack.scrollTo(exIndex)
            }
        }
    }

    /** Opens the first row. */
    fun open() {
        // An empty list leaves exIndex as it was, so no missing row is asked to redraw.
        if (itemCount == 0) return
        exIndex = 0
        notifyItemChanged(0)
    }

    interface CallBack {
        fun scrollTo(pos: Int)
        fun openExplore(sourceUrl: String, title: String, exploreUrl: String)
        fun editSource(sourceUrl: String)
        fun toTop(source: BookSource)
    }
}
