package com.torbeza.jiusen.booksource.data.entities

/**
 * A book of a book source, on the shelf, among the bookmarks or in the read history (the
 * readHistory table of ReadHistoryDao_Impl, whose column order the constructor follows).
 */
data class Book(
    var bookId: Int = 0,
    var bookUrl: String = "",
    var tocUrl: String = "",
    var origin: String = "",
    var originName: String = "",
    var name: String = "",
    var author: String = "",
    var kind: String? = null,
    var customTag: String? = null,
    var coverUrl: String? = null,
    var customCoverUrl: String? = null,
    var intro: String? = null,
    var customIntro: String? = null,
    var charset: String? = null,
    var type: Int = 0,
    var group: Int = 0,
    var latestChapterTitle: String? = null,
    var latestChapterTime: Long = System.currentTimeMillis(),
    var lastCheckTime: Long = System.currentTimeMillis(),
    var lastCheckCount: Int = 0,
    var totalChapterNum: Int = 0,
    var durChapterTitle: String? = null,
    var durChapterIndex: Int = 0,
    var durChapterPos: Int = 0,
    var durChapterTime: Long = System.currentTimeMillis(),
    var wordCount: String? = null,
    var canUpdate: Boolean = true,
    var order: Int = 0,
    var originOrder: Int = 0,
    var useReplaceRule: Boolean = true,
    var variable: String? = null
) {
    var infoHtml: String? = null
    var tocHtml: String? = null

    /** One book when name, author, url and group agree, as BookManager's own loops match entries. */
    override fun equals(other: Any?) = other is Book && name == other.name && author == other.author &&
            bookUrl == other.bookUrl && group == other.group

    override fun hashCode() = listOf(name, author, bookUrl, group).hashCode()
}
