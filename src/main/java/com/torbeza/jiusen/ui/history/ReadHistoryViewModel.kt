package com.torbeza.jiusen.ui.history

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torbeza.jiusen.base.BaseViewModel
import com.torbeza.jiusen.booksource.data.entities.SearchBook
import com.torbeza.jiusen.booksource.model.SearchBookManager
import com.torbeza.jiusen.booksource.model.WebBook
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Searches the book sources for a book of the read history, as the search screen does; each
 * source's books are kept in SearchBookManager and posted to searchBookLiveData.
 */
class ReadHistoryViewModel(application: Application) : BaseViewModel(application) {
    val searchBookLiveData = MutableLiveData<List<SearchBook>>()
    val isSearchLiveData = MutableLiveData<Boolean>()
    private var searchJob: Job? = null

    fun search(name: String) {
        searchJob?.cancel()
        SearchBookManager.GetInstance().clearListInfo()
        isSearchLiveData.value = true
        searchJob = launch {
            WebBook.searchAll(name) { books ->
                SearchBookManager.GetInstance().AddSearchBooks(books)
                searchBookLiveData.value = books
            }
            isSearchLiveData.value = false
        }
    }

    fun stop() {
        searchJob?.cancel()
        isSearchLiveData.value = false
    }
}
