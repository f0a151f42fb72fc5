package com.torbeza.jiusen.ui.history

import android.app.Application
import androidx.lifecycle.MutableLiveData
import com.torbeza.jiusen.base.BaseViewModel
import com.torbeza.jiusen.booksource.data.entities.SearchBook

// Smallest declaration while the issue "Read history and the book list" is open.
class ReadHistoryViewModel(application: Application) : BaseViewModel(application) {
    val searchBookLiveData = MutableLiveData<List<SearchBook>>()
    val isSearchLiveData = MutableLiveData<Boolean>()

    fun search(name: String) {
    }

    fun stop() {
    }
}
