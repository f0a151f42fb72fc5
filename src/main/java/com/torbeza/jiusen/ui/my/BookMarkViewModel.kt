package com.torbeza.jiusen.ui.my

import android.app.Application
import com.torbeza.jiusen.base.BaseViewModel
import com.torbeza.jiusen.booksource.data.entities.Book
import com.torbeza.jiusen.booksource.model.BookManager

class BookMarkViewModel(application: Application) :  BaseViewModel(application) {
    /**
     * This is the same type 2 shelf add as the activity's AddBookShelf, run through execute
     * instead of a raw thread.
     */
    fun AddBooktoShelf(book: Book){
        execute{
            BookManager.GetInstance().AddBooktoShelf(book, 2)
        }
    }
}
