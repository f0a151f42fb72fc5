/*
 * Shows the books of one explore kind of one source. The source is looked up by the "sourceUrl"
 * extra. The page at "exploreUrl" is then read on the IO dispatcher inside the activity's main
 * scope, which BaseBindingActivity cancels in onDestroy, and the result fills an inline adapter. A
 * tap on a book first stores it in SearchBookManager, because BookInfoActivity looks books up
 * there by name and author.
 */
package com.torbeza.jiusen.ui.book_list

import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.torbeza.jiusen.R
import com.torbeza.jiusen.base.BaseBindingActivity
import com.torbeza.jiusen.base.ItemViewHolder
import com.torbeza.jiusen.base.SimpleRecyclerAdapter
import com.torbeza.jiusen.booksource.data.entities.SearchBook
import com.torbeza.jiusen.booksource.model.BookSourceManager
import com.torbeza.jiusen.booksource.model.SearchBookManager
import com.torbeza.jiusen.booksource.model.WebBook
import com.torbeza.jiusen.databinding.ActivityBookShowBinding
import com.torbeza.jiusen.databinding.ItemSearchBinding
import com.torbeza.jiusen.ui.info.BookInfoActivity
import com.torbeza.jiusen.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity

/**
 * The books of one explore kind ("exploreName", "exploreUrl") of a source ("sourceUrl"); a tap opens
 * the book's info.
 */
class ExploreShowActivity : BaseBindingActivity<ActivityBookShowBinding, ViewModel>() {

    override fun getViewBinding() = ActivityBookShowBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        binding.tvTitle.text = intent.getStringExtra("exploreName")
        binding.ivBack.setOnClickListener { finish() }
        val adapter = object : SimpleRecyclerAdapter<SearchBook>(this, R.layout.item_search) {
            override fun convert(holder: ItemViewHolder, item: SearchBook, payloads: MutableList<Any>) {
                val row = ItemSearchBinding.bind(holder.itemView)
                row.tvName.text = item.name
                // The author is shown through a formatted string resource, not as the bare name.
                row.tvAuthor.text = getString(R.string.search_author_show, item.author)
                row.tvIntroduce.text = item.intro
                row.tvLasted.text = item.latestChapterTitle
                // A book without a kind gets an empty label list.
                row.llKind.setLabels(listOfNotNull(item.kind))
            }

            override fun registerListener(holder: ItemViewHolder) {
                holder.itemView.setOnClickListener {
                    // getItem may give null for a position that no longer holds an item; such a
                    // tap does nothing.
                    getItem(holder.layoutPosition)?.let {
                        SearchBookManager.GetInstance().AddSearchBook(it)
                        // Only the name and author are passed; BookInfoActivity finds the stored
                        // book from them.
                        startActivity<BookInfoActivity>("name" to it.name, "author" to it.author)
                    }
                }
            }
        }
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = adapter
        // An unknown source shows the failure toast and leaves the list empty, with no load
        // started.
        val source = BookSourceManager.GetInstance().getBookSource(intent.getStringExtra("sourceUrl"))
            ?: return toast(R.string.booksource_http_fail)
        launch {
            // A thrown error and a null result both end as null here, so both give the same
            // failure toast.
            val books = runCatching {
                withContext(Dispatchers.IO) { WebBook.exploreBook(source, intent.getStringExtra("exploreUrl").orEmpty()) }
            }.getOrNull() ?: return@launch toast(R.string.booksource_http_fail)
            // This runs back on the main thread, since launch uses the activity's main scope.
            adapter.items = books
        }
    }
}
