package com.torbeza.jiusen.booksource.data.entities

/**
 * A book site as the server describes it.
 */
data class BookSource(
    var bookSourceUrl: String = "",
    var bookSourceName: String = "",
    var searchUrl: String? = null,
    var exploreUrl: String? = null
)
