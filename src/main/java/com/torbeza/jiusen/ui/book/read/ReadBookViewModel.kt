/*
 * Holds the reader's shelf removal: it finds the shelf entry by the current book's name and author
 * and removes it. success is called even when there is no current book or no matching entry.
 */
package com.torbeza.jiusen.ui.book.read

import android.app.Application
import com.torbeza.jiusen.base.BaseViewModel
import com.torbeza.jiusen.booksource.data.entities.ReadBook
import com.torbeza.jiusen.booksource.model.BookManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ReadBookViewModel(application: Application) : BaseViewModel(application) {

    /** Takes the book being read off the shelf, then runs success on the main thread. */
    fun removeFromBookshelf(success: () -> Unit) {
        execute {
            ReadBook.book?.let { book ->
                BookManager.GetInstance().GetBookShelf(book.name, book.author)?.let {
                    BookManager.GetInstance().RemoveBook(it, 2)
                }
            }
            withContext(Dispatchers.Main) { success() }
        }
    }
}
