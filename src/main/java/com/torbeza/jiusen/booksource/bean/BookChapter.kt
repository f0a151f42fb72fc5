package com.torbeza.jiusen.booksource.bean

/**
 * One chapter of a book's table of contents.
 */
data class BookChapter(
    var url: String = "",
    var title: String = "",
    var bookUrl: String = "",
    var index: Int = 0
)
