/*
 * Holds one book's reading-history record as a mutable data class, with every field defaulted so
 * an instance can be created empty and filled in later.
 */
package com.torbeza.jiusen.booksource.data.entities

/**
 * Chapter counts, indices, positions and orders are stored as strings, so callers must parse them.
 * The three time fields default to the construction moment in epoch milliseconds. Generated
 * equality and copy cover every field.
 */
data class ReadHistoryBean(
    var androidId: String = "",

    var name: String = "",
    var author: String = "",

    var originName: String = "",

    var bookUrl: String = "",

    var tocUrl: String = "",

        var origin: String = "",

    var kind: String = "",

    var customTag: String = "",

    var coverUrl: String = "",

    var customCoverUrl: String = "",

    var intro: String = "",

    var customIntro: String = "",

    var charset: String = "",

    var type: String = "",

    var group: String = "",

    var latestChapterTime: Long = System.currentTimeMillis(),

    var lastCheckTime: Long = System.currentTimeMillis(),

    var lastCheckCount: String = "",

    var totalChapterNum: String = "", //所有章节数

    var durChapterTitle: String = "",

    var durChapterIndex: String = "",

    var durChapterPos : String = "",

    var durChapterTime: Long = System.currentTimeMillis(),
    var wordCount: String = "",

    var canUpdate: Boolean = true,

    var order: String = "",

    var originOrder: String = "",

    var useReplaceRule: Boolean = true,

    var variable: String = ""

)
