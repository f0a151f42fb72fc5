package com.torbeza.jiusen.booksource.bean

/**
 * The cookie that a book site set, kept per url.
 */
data class Cookie(var url: String? = null, var cookie: String? = null)
