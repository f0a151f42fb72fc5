package com.torbeza.jiusen.help

import com.torbeza.jiusen.MyApplication
import com.torbeza.jiusen.booksource.bean.BookChapter
import com.torbeza.jiusen.booksource.data.entities.Book
import com.torbeza.jiusen.booksource.model.BookManager
import java.io.File

/**
 * Keeps chapter texts on disk, one folder a book, under the app's files.
 */
object BookHelp {
    private val cacheDir: File
        get() = File(MyApplication.instance.filesDir, "book_cache")

    private fun bookFolder(book: Book) = File(cacheDir, "${book.name}_${book.author}".replace('/', '_'))

    private fun chapterFile(book: Book, chapter: BookChapter) =
        File(bookFolder(book), "${chapter.index}.txt")

    fun saveContent(book: Book, chapter: BookChapter, content: String) {
        chapterFile(book, chapter).apply { parentFile?.mkdirs() }.writeText(content)
    }

    fun getContent(book: Book, chapter: BookChapter): String? =
        chapterFile(book, chapter).takeIf { it.exists() }?.readText()

    fun clearCache() {
        cacheDir.deleteRecursively()
    }

    /** Deletes the cached chapters of books that are on neither the shelf nor the bookmarks. */
    fun clearRemovedCache() {
        val kept = BookManager.GetInstance().GetBookList().map { bookFolder(it).name }.toSet()
        cacheDir.listFiles()?.forEach { if (it.name !in kept) it.deleteRecursively() }
    }
}
