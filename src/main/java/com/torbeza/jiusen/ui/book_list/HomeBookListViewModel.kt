/*
 * View model behind HomeBookListActivity, which forwards the adapter's requests to move a source
 * to the top to topSource.
 */
package com.torbeza.jiusen.ui.book_list

import com.torbeza.jiusen.MyApplication
import com.torbeza.jiusen.base.BaseViewModel
import com.torbeza.jiusen.booksource.data.entities.BookSource

class HomeBookListViewModel(application: MyApplication) : BaseViewModel(application) {

    fun topSource(bookSource: BookSource) {
        execute {
        }
    }
}
