/*
 * Keeps one shared, in-memory store of search results and of search history keys, reached through
 * the companion instance. Callers append results, then look them up by exact name and author or by
 * book URL, and clearListInfo empties them. Each history change edits a private list, then posts
 * that same list object through historyKeyList. When the stored token is non-empty, adds and
 * removals are also sent to MainHttpUtils.
 */
package com.torbeza.jiusen.booksource.model

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.torbeza.jiusen.MyApplication
import com.torbeza.jiusen.booksource.data.entities.Book
import com.torbeza.jiusen.booksource.data.entities.SearchBook
import com.torbeza.jiusen.util.getPrefString
import com.torbeza.jiusen.web.http.MainHttpUtils

class SearchBookManager {
    private val searchBookListInternal = mutableListOf<SearchBook>()

    var historyKeyList: MutableLiveData<List<String>> = MutableLiveData()

    private val mHistoryKeys = mutableListOf<String>()

    /**
     * Read from preferences on every access, so a token saved or cleared later takes effect on the
     * next history call.
     */
    private val token: String
        get() = MyApplication.getInstance().getPrefString("token", "").toString()

    companion object {
        private val instance = SearchBookManager()

        fun GetInstance(): SearchBookManager {
            return instance
        }
    }

    fun getSearchBookList(): List<SearchBook> {
        return searchBookListInternal
    }

    fun AddSearchBook(searchBook: SearchBook){
        searchBookListInternal.add(searchBook)
    }

    fun AddSearchBooks(searchBook: List<SearchBook>) {
        searchBookListInternal.addAll(searchBook)
    }

    /**
     * Returns the earliest added match by exact string equality, or null when nothing matches.
     */
    fun getFirstSearchBookByNameAuthor(name: String, author: String): SearchBook? {
        for (book in searchBookListInternal) {
            if (book.name == name && book.author == author) {
                return book
            }
        }
        return null
    }

    /**
     * Builds a new Book from the first result whose bookUrl equals url, copying nine fields; other
     * Book fields keep their defaults. Returns null when no result matches.
     */
    fun getSearchBookByUrl(url: String): Book? {
        var book: Book? = null
        for (bookInternal in searchBookListInternal) {
            if (bookInternal.bookUrl == url) {
                book = Book()
                book.author = bookInternal.author
                book.coverUrl = bookInternal.coverUrl
                book.intro = bookInternal.intro
                book.name = bookInternal.name
                book.origin = bookInternal.origin
                book.originName = bookInternal.originName
                book.bookUrl = bookInternal.bookUrl
                book.latestChapterTitle = bookInternal.latestChapterTitle
                book.tocUrl = bookInternal.tocUrl
                return book
            }
        }
        return book
    }

    fun getSearchBookByNameAuthor(name : String, author: String): List<SearchBook> {
        val searchBooks = ArrayList<SearchBook>()
        for (book in searchBookListInternal) {
            if (book.name.equals(name) && book.author.equals(author)) {
                searchBooks.add(book)
            }
        }
        return searchBooks
    }

    /**
     * Applies the same exact name-and-author filter as getSearchBookByNameAuthor and returns every
     * match, or an empty list.
     */
    fun getChangeSourceSearch(name : String, author: String,key: String) : List<SearchBook>{
        val searchBooks = ArrayList<SearchBook>()
        for (book in searchBookListInternal) {
            if (book.name.equals(name) && book.author.equals(author)) {
                searchBooks.add(book)
            }
        }
        return searchBooks
    }

    /**
     * Replaces the whole local list and posts it without contacting the server.
     */
    fun AddHistoryKeys(historyKeys: List<String>) {
        mHistoryKeys.clear()
        mHistoryKeys.addAll(historyKeys)
        historyKeyList.postValue(mHistoryKeys)
    }

    /**
     * A duplicate key is neither stored nor posted again, but is still sent to the server. Adding
     * "a" twice gives one entry and two server calls.
     */
    fun AddHistoryKey(key: String) {
        if (!mHistoryKeys.contains(key)) {
            mHistoryKeys.add(key)
            historyKeyList.postValue(mHistoryKeys)
        }
        if (!TextUtils.isEmpty(token)) {
            MainHttpUtils.getInstance().AddSearchKey(key, token)
        }
    }

    /**
     * Posts even when the key was absent, so observers are notified anyway.
     */
    fun RemoveHistoryKey(key : String?) {
        mHistoryKeys.remove(key)
        historyKeyList.postValue(mHistoryKeys)
        if (!TextUtils.isEmpty(token)) {
            MainHttpUtils.getInstance().RemoveSearchKey(key, token)
        }
    }

    fun RemoveHistoryKeys() {
        mHistoryKeys.clear()
        historyKeyList.postValue(mHistoryKeys)
        if (!TextUtils.isEmpty(token)) {
            MainHttpUtils.getInstance().RemoveSearchKeys(token)
        }
    }

    fun clear(){
        // Clears only the local list; unlike RemoveHistoryKeys, nothing is sent to the server.
        mHistoryKeys.clear()
        historyKeyList.postValue(mHistoryKeys)
    }

    /**
     * Drops only the cached results; history keys are kept.
     */
    fun clearListInfo(){
        searchBookListInternal.clear()
    }
}
