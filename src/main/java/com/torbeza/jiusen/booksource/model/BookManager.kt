/*
 * Keeps the user's books in one in-memory list that mixes bookshelf and bookmark entries, told
 * apart by group. Adding, updating and removing change that list and post it to bookList. When a
 * login token is stored, each change is also reported to the server through MainHttpUtils; with no
 * token the local change still happens, and most methods log an error. Entries are usually matched
 * by name, author, bookUrl and group, except in AddBook, RemoveBook and RemoveBookShelfs, which
 * use Book's equals. Progress updates re-sort the list so the most recently read book comes first.
 */
package com.torbeza.jiusen.booksource.model

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import com.torbeza.jiusen.MyApplication
import com.torbeza.jiusen.booksource.data.entities.Book
import com.torbeza.jiusen.util.LogUtils
import com.torbeza.jiusen.util.getPrefString
import com.torbeza.jiusen.web.http.MainHttpUtils

// Book groups: 2 = bookshelf, 1 = bookmark
class BookManager {
    private val mBooks: MutableList<Book> = arrayListOf()
    private val TAG = "BookManager"

    /**
     * Each post hands observers mBooks itself, so they also see later in-place changes.
     */
    var bookList : MutableLiveData<List<Book>> = MutableLiveData()
    /**
     * Filled only by GetBookShelfBykey and reset to an empty list by clear.
     */
    var bookShelfByKey : MutableLiveData<List<Book>> = MutableLiveData()

    companion object {
        private val instance = BookManager()
        fun GetInstance(): BookManager {
            return instance
        }
    }

    /**
     * Reads the stored "token" preference with an empty default. Callers treat an empty result as
     * logged out and skip the server call.
     */
    private fun getToken():String{
        return MyApplication.getInstance().getPrefString("token", "").toString()
    }

    /**
     * The duplicate check compares group with the given type, and type is what the server
     * receives. A new entry goes to index 0, so it shows first until a progress update re-sorts
     * the list.
     */
    fun AddBooktoShelf(book: Book, type: Int){
        var isContains = false
        for(mItem in mBooks){
            if(mItem.name == book.name && mItem.author == book.author && mItem.bookUrl == book.bookUrl && mItem.group == type){
                isContains = true
                break
            }
        }
        if(!isContains){
            // A fresh Book is filled field by field, so later edits to the caller's object do not
            // reach the stored entry. durChapterTime is not copied.
            val newBook = Book()
            // The stored copy is always a shelf entry, whatever type was passed.
            newBook.group = 2
            newBook.durChapterPos = book.durChapterPos
            newBook.durChapterIndex = book.durChapterIndex
            newBook.durChapterTitle = book.durChapterTitle
            newBook.author = book.author
            newBook.coverUrl = book.coverUrl
            newBook.intro = book.intro
            newBook.name = book.name
            newBook.origin = book.origin
            newBook.originName = book.originName
            newBook.bookUrl = book.bookUrl
            newBook.latestChapterTitle = book.latestChapterTitle
            newBook.tocUrl = book.tocUrl

            if(!TextUtils.isEmpty(getToken())){
                MainHttpUtils.getInstance().SetBook(newBook, type, getToken())
            }

            mBooks.add(0,newBook)
            bookList.postValue(mBooks)
        }
    }

    /**
     * If a shelf entry (group 2) with the same name, author and bookUrl exists, the bookmark
     * copies that entry's fields and so takes the shelf's reading position. Otherwise it copies
     * the argument. No check for an existing bookmark is made, so a second call adds another group
     * 1 entry.
     */
    fun AddBooktoMark(book: Book, type:Int){
        var isContains = false
        for(mItem in mBooks){
            if(mItem.name == book.name && mItem.author == book.author && mItem.bookUrl == book.bookUrl && mItem.group == 2){
                val newBook = Book()
                newBook.group = 1
                newBook.durChapterPos = mItem.durChapterPos
                newBook.durChapterIndex = mItem.durChapterIndex
                newBook.durChapterTitle = mItem.durChapterTitle
                newBook.author = mItem.author
                newBook.coverUrl = mItem.coverUrl
                newBook.intro = mItem.intro
                newBook.name = mItem.name
                newBook.origin = mItem.origin
                newBook.originName = mItem.originName
                newBook.bookUrl = mItem.bookUrl
                newBook.latestChapterTitle = mItem.latestChapterTitle
                newBook.tocUrl = mItem.tocUrl

                mBooks.add(0,newBook)
                bookList.postValue(mBooks)
                isContains = true
                // Ending the loop here is needed: add(0, …) just changed the list, and letting the
                // for loop advance its iterator would throw ConcurrentModificationException.
                break
            }
        }
        if(!isContains){
            val newBook = Book()
            newBook.group = 1
            newBook.durChapterPos = book.durChapterPos
            newBook.durChapterIndex = book.durChapterIndex
            newBook.durChapterTitle = book.durChapterTitle
            newBook.author = book.author
            newBook.coverUrl = book.coverUrl
            newBook.intro = book.intro
            newBook.name = book.name
            newBook.origin = book.origin
            newBook.originName = book.originName
            newBook.bookUrl = book.bookUrl
            newBook.latestChapterTitle = book.latestChapterTitle
            newBook.tocUrl = book.tocUrl

            mBooks.add(0,newBook)
            bookList.postValue(mBooks)
        }
        // Runs on both paths and sends the caller's book with type, not the stored copy.
        if(!TextUtils.isEmpty(getToken())){
            MainHttpUtils.getInstance().SetBook(book, type, getToken())
        }else{
            LogUtils.e(TAG, "token is null")
        }
    }

    /**
     * Uses Book's equals for the duplicate test, and appends at the end rather than the front.
     */
    fun AddBook(book: Book){
        if(!mBooks.contains(book)){
            mBooks.add(book)
            bookList.postValue(mBooks)
        }
    }

    /**
     * Only a shelf entry (group 2) is updated. A book with no matching entry leaves the list
     * unchanged and sends nothing to the server.
     */
    fun UpdateBook(newBook: Book){
        for(mItem in mBooks){
            if(mItem.author == newBook.author && mItem.name == newBook.name && mItem.bookUrl == newBook.bookUrl && mItem.group == 2){
                if(!TextUtils.isEmpty(getToken())){
                    MainHttpUtils.getInstance().AddReadRecord(newBook, 2, getToken())
                }else{
                    LogUtils.e(TAG, "token is null")
                }
                mItem.durChapterTitle = newBook.durChapterTitle
                mItem.durChapterIndex = newBook.durChapterIndex
                mItem.durChapterPos = newBook.durChapterPos
                // Stamping the current time is what moves this book to the front in the sort
                // below.
                mItem.durChapterTime = System.currentTimeMillis()

                // Example: times 100, 300, 200 become 300, 200, 100. The entry just stamped
                // normally holds the largest time, so it ends up first.
                if(mBooks.size > 1){
                    mBooks.sortByDescending {
                        it.durChapterTime
                    }
                }

                bookList.postValue(mBooks)
                // The sort reordered the list under the loop's iterator, so the loop must end
                // here.
                break
            }
        }
    }

    /**
     * Finds the shelf entry by the old book's name, author and bookUrl and reports the switch with
     * both books. It then overwrites that entry in place with the new book's identity, source and
     * progress, so observers keep the same object.
     */
    fun UpdateChangeOriginBook(oldbook:Book, newBook: Book){
        for (mItem in mBooks){
            if(mItem.author == oldbook.author && mItem.name == oldbook.name && mItem.bookUrl == oldbook.bookUrl && mItem.group == 2){
                if(!TextUtils.isEmpty(getToken())){
                    MainHttpUtils.getInstance().UpdateOrigin(oldbook, newBook, 2, getToken());
                }else{
                    LogUtils.e(TAG, "token is null")
                }
                mItem.name = newBook.name
                mItem.author = newBook.author
                mItem.bookUrl = newBook.bookUrl
                mItem.tocUrl = newBook.tocUrl
                mItem.latestChapterTitle = newBook.latestChapterTitle
                mItem.coverUrl = newBook.coverUrl
                mItem.intro = newBook.intro
                mItem.origin = newBook.origin
                mItem.originName = newBook.originName
                mItem.durChapterTitle = newBook.durChapterTitle
                mItem.durChapterIndex = newBook.durChapterIndex
                mItem.durChapterPos = newBook.durChapterPos

                // As in UpdateBook, the new time moves the entry to the front of the sorted list.
                mItem.durChapterTime = System.currentTimeMillis()

                if(mBooks.size > 1){
                    mBooks.sortByDescending {
                        it.durChapterTime
                    }
                }

                bookList.postValue(mBooks)
                break
            }
        }

    }

    /**
     * Membership is tested with Book's equals. The server call with type comes before the local
     * removal, and a book not in the list triggers neither.
     */
    fun RemoveBook(book: Book, type: Int){
        if(mBooks.contains(book)){
            if(!TextUtils.isEmpty(getToken())){
                MainHttpUtils.getInstance().SetBook(book, type, getToken())
            }else{
                LogUtils.e(TAG, "token is null")
            }

            mBooks.remove(book)
            bookList.postValue(mBooks)
        }
    }

    /**
     * Each removed book is posted separately. LiveData.postValue can merge posts made before the
     * main thread runs, so observers may see only the final state.
     */
    fun RemoveBookShelfs(removeBookList:List<Book>, type: Int){
        for(book in removeBookList){
            if(mBooks.contains(book)){
                if(!TextUtils.isEmpty(getToken())){
                    MainHttpUtils.getInstance().SetBook(book, type, getToken())
                }else{
                    LogUtils.e(TAG, "token is null")
                }
                mBooks.remove(book)
                bookList.postValue(mBooks)
            }
        }
    }

    /**
     * Unlike RemoveBook, matches by name, author, bookUrl and group == type, and sends the stored
     * entry to the server rather than the argument. Only the first match is removed, and a null
     * book does nothing.
     */
    fun RemoveBookMark(book: Book?, type: Int){
        if(book == null) return
        var index = 0;
        for(mItem in mBooks){
            if(mItem.name == book.name && mItem.author == book.author && mItem.bookUrl == book.bookUrl && mItem.group == type){
                if(!TextUtils.isEmpty(getToken())){
                    MainHttpUtils.getInstance().SetBook(mItem, type, getToken())
                }else{
                    LogUtils.e(TAG, "token is null")
                }
                // index counts loop steps, so it is mItem's position. The break right after keeps
                // the iterator from running on the changed list.
                mBooks.removeAt(index)
                bookList.postValue(mBooks)
                break
            }
            index++
        }
    }

    /**
     * Returns the backing list itself, so callers see later changes, and any change they make goes
     * straight into the manager's state without a post.
     */
    fun GetBookList(): List<Book> {
        return mBooks
    }

    /**
     * Builds a new list holding that group's entries in their current order.
     */
    fun GetBookListByType(type: Int): List<Book>{
        val arrays :MutableList<Book> = arrayListOf()
        for(mItem in mBooks){
            if(mItem.group == type){
                arrays.add(mItem)
            }
        }
        return arrays
    }

    /**
     * key is unwrapped with !!, so a null key throws NullPointerException once a shelf entry is
     * reached; with no shelf entries it returns an empty list. Matching is a case-sensitive
     * substring test on name or author. The result is also posted to bookShelfByKey.
     */
    fun GetBookShelfBykey(key: String?): List<Book>{
        val arrays :MutableList<Book> = arrayListOf()
        for(mItem in mBooks){
            if(mItem.group == 2){
                if(mItem.name.contains(key!!) || mItem.author.contains(key)){
                    arrays.add(mItem)
                }
            }
        }
        bookShelfByKey.postValue(arrays)
        return arrays
    }

    /**
     * Ignores bookUrl, so when two sources share a title and author it returns whichever comes
     * first in the list.
     */
    fun GetBookShelf(name: String, author: String): Book?{
        for(mItem in mBooks){
            if(mItem.name == name && mItem.author == author && mItem.group == 2){
                return mItem
            }
        }
        return null
    }

    fun GetBookMark(name: String, author: String): Book?{
        for(mItem in mBooks){
            if(mItem.name == name && mItem.author == author && mItem.group == 1){
                return mItem
            }
        }
        return null
    }

    /**
     * Matches across both groups and returns whichever of the shelf or bookmark entry comes first.
     */
    fun GetBookList(name: String, author :String): Book?{
        for(mItem in mBooks){
            if(mItem.name == name && mItem.author == author){
                return mItem
            }
        }
        return null
    }

    /**
     * Matches by bookUrl alone, in either group.
     */
    fun GetBookByUrl(bookUrl :String): Book?{
        for(mItem in mBooks){
            if(mItem.bookUrl == bookUrl){
                return mItem
            }
        }
        return null
    }

    /**
     * Throws IndexOutOfBoundsException when the list is empty. After a progress update, the first
     * entry is the most recently read one.
     */
    fun GetFirstBook(): Book{
        return mBooks[0]
    }

    /**
     * Unlike GetBookShelf, this also requires bookUrl to match.
     */
    fun IsInBookShelf(book: Book): Boolean{
        return mBooks.firstOrNull {
            it.name == book.name && it.author == book.author && it.bookUrl == book.bookUrl && it.group == 2
        } != null
    }

    /**
     * Resets both LiveData streams: bookList gets the emptied backing list, and bookShelfByKey
     * gets a new empty list.
     */
    fun clear(){
        mBooks.clear()
        bookList.postValue(mBooks)
        val arrays :MutableList<Book> = arrayListOf()
        bookShelfByKey.postValue(arrays)
    }
}
