/*
 * Keeps imported book sources in a map keyed by bookSourceUrl, where the first source added for a
 * URL wins. importBookSourceFromJson only parses its input, so storing the result needs a separate
 * AddBookSources call.
 */
package com.torbeza.jiusen.booksource.model

import com.torbeza.jiusen.booksource.data.entities.BookSource
import com.torbeza.jiusen.util.GsonUtils
import com.torbeza.jiusen.util.StringUtils

class BookSourceManager {
    private val bookSourceList : HashMap<String, BookSource> = HashMap()

    companion object {
        private val instance = BookSourceManager()
        fun GetInstance(): BookSourceManager {
            return instance
        }
    }

    /**
     * Tries the text as a JSON array first, then as a single object. Parse errors are swallowed,
     * so invalid or unrecognized input gives an empty list. If array parsing throws, the object
     * check still runs.
     */
    fun importBookSourceFromJson(json:String?):List<BookSource>{
        val data: MutableList<BookSource> = arrayListOf()
        val isArray = StringUtils.isJsonArray(json)
        if(isArray){
            try{
                return GsonUtils.parseJArray<BookSource>(json, BookSource::class.java);
            }catch (e: Exception){}
        }
        val isJson = StringUtils.isJsonObject(json)
        if(isJson){
            try{
                val bookSource = GsonUtils.parseJObject<BookSource>(json, BookSource::class.java)
                data.add(bookSource)
            }catch (e: Exception){}
        }
        return data
    }

    /**
     * A source whose bookSourceUrl is already present is ignored, not replaced.
     */
    fun AddBookSource(bookSource: BookSource){
        if(!bookSourceList.containsKey(bookSource.bookSourceUrl)){
            bookSourceList.put(bookSource.bookSourceUrl, bookSource)
        }
    }

    fun AddBookSources(bookSources: List<BookSource>){
        for (item in bookSources){
            AddBookSource(item)
        }
    }

    fun getBookSource(url:String?): BookSource? {
        return bookSourceList.get(url)
    }

    /**
     * Returns a new list, so callers can change it without touching the map. Its order follows
     * HashMap iteration and is unspecified.
     */
    fun getBookSourceList():List<BookSource>{
        return ArrayList(bookSourceList.values)
    }

    fun clear(){

    }
}
