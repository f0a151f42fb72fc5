package com.torbeza.jiusen.booksource.data.entities

/**
 * A book site as the server describes it: where to search and explore, and the rules that read its
 * pages. A rule is a CSS selector, optionally followed by "@" and an attribute ("@href", "@src");
 * without one it reads the text. An empty selector ("@href") reads the element itself.
 */
data class BookSource(
    var bookSourceUrl: String = "",
    var bookSourceName: String = "",
    var searchUrl: String? = null,
    /** Explore kinds, one a line: "title::url". */
    var exploreUrl: String? = null,
    var ruleSearch: BookListRule? = null,
    var ruleExplore: BookListRule? = null,
    var ruleBookInfo: BookInfoRule? = null,
    var ruleToc: TocRule? = null,
    var ruleContent: ContentRule? = null
) {
    data class ExploreKind(val title: String, val url: String)

    fun exploreKinds(): List<ExploreKind> = exploreUrl.orEmpty().lines().mapNotNull { line ->
        val parts = line.split("::")
        if (parts.size == 2 && parts[1].isNotBlank()) ExploreKind(parts[0].trim(), parts[1].trim()) else null
    }

    data class BookListRule(
        var bookList: String? = null,
        var name: String? = null,
        var author: String? = null,
        var kind: String? = null,
        var intro: String? = null,
        var lastChapter: String? = null,
        var coverUrl: String? = null,
        var bookUrl: String? = null
    )

    data class BookInfoRule(
        var name: String? = null,
        var author: String? = null,
        var kind: String? = null,
        var intro: String? = null,
        var lastChapter: String? = null,
        var coverUrl: String? = null,
        var tocUrl: String? = null
    )

    data class TocRule(var chapterList: String? = null, var chapterName: String? = null, var chapterUrl: String? = null)

    data class ContentRule(var content: String? = null)
}
