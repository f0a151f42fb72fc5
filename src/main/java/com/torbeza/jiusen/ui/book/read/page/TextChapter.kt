package com.torbeza.jiusen.ui.book.read.page

import com.torbeza.jiusen.booksource.bean.BookChapter

/**
 * One page of a chapter: its lines, and the part that read-aloud has reached.
 */
class TextPage(val index: Int, val lines: List<String>) {
    val text: String get() = lines.joinToString("")

    /** The line that read-aloud is on, or -1. */
    var aloudLine = -1
        private set

    /** Marks the line that holds the page-local character offset. */
    fun upPageAloudSpan(offset: Int) {
        var start = 0
        aloudLine = -1
        for ((i, line) in lines.withIndex()) {
            if (offset >= start && offset < start + line.length) {
                aloudLine = i
                return
            }
            start += line.length
        }
    }
}

/**
 * A chapter laid out into pages of at most linesPerPage lines of at most charsPerLine characters;
 * each paragraph starts a line.
 */
class TextChapter(val chapter: BookChapter, content: String, charsPerLine: Int, linesPerPage: Int) {
    val pages: List<TextPage>

    init {
        val lines = ArrayList<String>()
        lines.add(chapter.title + "\n")
        for (paragraph in content.lines().map { it.trim() }.filter { it.isNotEmpty() }) {
            val text = "\u3000\u3000$paragraph"
            var i = 0
            while (i < text.length) {
                val end = minOf(text.length, i + charsPerLine)
                lines.add(text.substring(i, end) + if (end == text.length) "\n" else "")
                i = end
            }
        }
        pages = lines.chunked(linesPerPage).mapIndexed { index, chunk -> TextPage(index, chunk) }
    }

    val pageSize: Int get() = pages.size

    fun page(index: Int): TextPage? = pages.getOrNull(index)

    /** The characters before the given page. */
    fun getReadLength(pageIndex: Int): Int = pages.take(pageIndex).sumOf { it.text.length }

    /** The page that holds the character at the given chapter position. */
    fun getPageIndexByCharIndex(position: Int): Int {
        var length = 0
        for (page in pages) {
            length += page.text.length
            if (position < length) return page.index
        }
        return pages.lastIndex
    }
}
