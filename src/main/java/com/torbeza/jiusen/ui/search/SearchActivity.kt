package com.torbeza.jiusen.ui.search

import android.os.Bundle
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.flexbox.FlexboxLayoutManager
import com.torbeza.jiusen.base.BaseBindingActivity
import com.torbeza.jiusen.booksource.data.entities.Book
import com.torbeza.jiusen.booksource.model.BookManager
import com.torbeza.jiusen.booksource.model.SearchBookManager
import com.torbeza.jiusen.booksource.model.WebBook
import com.torbeza.jiusen.databinding.ActivityBookSearchBinding
import com.torbeza.jiusen.databinding.LayoutSearchTitleBarBinding
import com.torbeza.jiusen.ui.info.BookInfoActivity
import com.torbeza.jiusen.util.gone
import com.torbeza.jiusen.util.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.jetbrains.anko.startActivity

/**
 * 搜索: searches every book source for a key (from the "key" extra or the search box); shows the
 * results, the history keys and the shelf's books that match.
 */
class SearchActivity : BaseBindingActivity<ActivityBookSearchBinding, ViewModel>(),
    SearchAdapter.CallBack, BookAdapter.CallBack, HistoryKeyAdapter.CallBack {

    private lateinit var searchAdapter: SearchAdapter
    private lateinit var bookAdapter: BookAdapter
    private lateinit var historyKeyAdapter: HistoryKeyAdapter
    private lateinit var searchView: SearchView
    private var searchJob: Job? = null

    override fun getViewBinding() = ActivityBookSearchBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val titleBar = LayoutSearchTitleBarBinding.bind(binding.searchTitleBar.getChildAt(0))
        titleBar.searchTvCacel.setOnClickListener { finish() }
        searchView = titleBar.searchViewSs
        searchView.isIconified = false
        searchAdapter = SearchAdapter(this, this)
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = searchAdapter
        bookAdapter = BookAdapter(this, this)
        binding.rvBookshelfSearch.layoutManager = FlexboxLayoutManager(this)
        binding.rvBookshelfSearch.adapter = bookAdapter
        historyKeyAdapter = HistoryKeyAdapter(this, this)
        binding.rvHistoryKey.layoutManager = FlexboxLayoutManager(this)
        binding.rvHistoryKey.adapter = historyKeyAdapter
        SearchBookManager.GetInstance().historyKeyList.observe(this) {
            historyKeyAdapter.items = ArrayList(it)
        }
        binding.tvClearHistory.setOnClickListener {
            GlobalScope.launch(Dispatchers.IO) { SearchBookManager.GetInstance().RemoveHistoryKeys() }
        }
        binding.fbStop.setOnClickListener { stopSearch() }
        binding.refreshProgressBar.gone()
        binding.fbStop.gone()
        searchView.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String?): Boolean {
                query?.trim()?.takeIf { it.isNotEmpty() }?.let { search(it) }
                return true
            }

            override fun onQueryTextChange(newText: String?) = false
        })
        intent.getStringExtra("key")?.takeIf { it.isNotBlank() }?.let {
            searchView.setQuery(it, false)
            search(it)
        }
    }

    fun search(key: String) {
        searchJob?.cancel()
        GlobalScope.launch(Dispatchers.IO) { SearchBookManager.GetInstance().AddHistoryKey(key) }
        bookAdapter.items = BookManager.GetInstance().GetBookShelfBykey(key)
        SearchBookManager.GetInstance().clearListInfo()
        searchAdapter.items = emptyList()
        binding.tvSearchNone.gone()
        binding.refreshProgressBar.visible()
        binding.fbStop.visible()
        searchJob = launch {
            WebBook.searchAll(key) { books ->
                SearchBookManager.GetInstance().AddSearchBooks(books)
                searchAdapter.items = ArrayList(SearchBookManager.GetInstance().getSearchBookList())
            }
            stopSearch()
        }
    }

    private fun stopSearch() {
        searchJob?.cancel()
        binding.refreshProgressBar.gone()
        binding.fbStop.gone()
        if (searchAdapter.itemCount == 0) binding.tvSearchNone.visible() else binding.tvSearchNone.gone()
    }

    override fun showBookInfo(name: String, author: String) {
        startActivity<BookInfoActivity>("name" to name, "author" to author)
    }

    override fun showBookInfo(book: Book) {
        showBookInfo(book.name, book.author)
    }

    override fun searchHistory(key: String) {
        searchView.setQuery(key, false)
        search(key)
    }
}
