/*
 * Holds one process-wide list of book chapters and publishes it through LiveData. AddBookChapters
 * replaces the whole list and clear empties it. Both post the backing list itself, so what
 * observers hold changes when the list is next replaced. The lookups scan that list linearly,
 * matching on bookUrl and, in getBookChapter, also on index.
 */
package com.torbeza.jiusen.booksource.model

import androidx.lifecycle.MutableLiveData
import com.torbeza.jiusen.booksource.bean.BookChapter

class BookChapterManager {
    var bookChapterList : MutableLiveData<List<BookChapter>> = MutableLiveData()

    private val mChapters : MutableList<BookChapter> = arrayListOf()

    companion object{
        private val instance = BookChapterManager()
        // The instance is built when the companion initializes, so every caller shares one chapter
        // list.
        fun GetInstance() : BookChapterManager{
            return instance
        }
    }

    /**
     * Replaces rather than appends: chapters from an earlier call are dropped, so the list holds
     * only the latest batch.
     */
    fun AddBookChapters(bookChapters:List<BookChapter>){
        mChapters.clear()
        mChapters.addAll(bookChapters)
        bookChapterList.postValue(mChapters)
    }

    fun GetBookChaptersByUrl(bookUrl:String): List<BookChapter>{
        val arrayList : MutableList<BookChapter> = arrayListOf()
        for(bc in mChapters){
            if(bc.bookUrl == bookUrl) arrayList.add(bc)
        }
        return arrayList
    }

    /**
     * Returns the first match in list order, or null when nothing matches.
     */
    fun GetBookChapterByUrl(bookUrl:String): BookChapter?{
        for(bc in mChapters){
            if(bc.bookUrl == bookUrl) return bc
        }
        return null
    }

    /**
     * Counts the matches by collecting them, so it returns the same number as
     * GetBookChaptersByUrl(bookUrl).size.
     */
    fun GetBookChapterCountByUrl(bookUrl:String): Int{
        val arrayList : MutableList<BookChapter> = arrayListOf()
        for(bc in mChapters){
            if(bc.bookUrl == bookUrl) arrayList.add(bc)
        }
        return arrayList.size
    }

    fun getBookChapter(bookUrl: String?, index :Int): BookChapter?{
        for(mItem in mChapters){
            if(mItem.bookUrl == bookUrl && mItem.index == index){
                return mItem
            }
        }
        return null
    }

    fun clear(){
        mChapters.clear()
        bookChapterList.postValue(mChapters)
    }
}
