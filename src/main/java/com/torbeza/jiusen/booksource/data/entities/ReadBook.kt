package com.torbeza.jiusen.booksource.data.entities

import com.torbeza.jiusen.ui.book.read.page.TextChapter

/**
 * The book being read: its source, the chapter laid out into pages and the page shown.
 */
object ReadBook {
    var book: Book? = null
    var bookSource: BookSource? = null
    var curTextChapter: TextChapter? = null
    var durPageIndex = 0
}
