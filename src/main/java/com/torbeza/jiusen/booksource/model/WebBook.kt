/*
 * Reads book sites by their rules: fetch downloads and parses a page, read applies one rule to an
 * element, and the listing, info, chapter and content calls build on these two. getChapterList
 * calls getBookInfo first when no toc url is known, and searchAll runs searchBook over
 * BookSourceManager's sources one after another.
 */
package com.torbeza.jiusen.booksource.model

import com.torbeza.jiusen.booksource.bean.BookChapter
import com.torbeza.jiusen.booksource.data.entities.Book
import com.torbeza.jiusen.booksource.data.entities.BookSource
import com.torbeza.jiusen.booksource.data.entities.SearchBook
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.currentCoroutineContext
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import okhttp3.Request
import org.jsoup.Jsoup
import org.jsoup.nodes.Document
import org.jsoup.nodes.Element
import java.io.IOException
import java.net.URLEncoder

/**
 * The book-source engine: fetches a source's pages with okhttp and reads them with the source's
 * rules through jsoup. Every call blocks; run it off the main thread.
 */
object WebBook {
    /**
     * One client serves every fetch, so all fetches share its connection pool.
     */
    private val client = OkHttpClient()

    private fun fetch(url: String): Document {
        // A non-success status throws IOException; use closes the response either way.
        client.newCall(Request.Builder().url(url).build()).execute().use { response ->
            if (!response.isSuccessful) throw IOException("HTTP ${response.code} for $url")
            // Parsing with the page url as base lets absUrl resolve relative links.
            return Jsoup.parse(response.body!!.string(), url)
        }
    }

    /** Reads one rule ("selector@attribute") from an element; null when nothing matches. */
    private fun Element.read(rule: String?): String? {
        if (rule.isNullOrBlank()) return null
        // The last '@' splits the rule: "div.title a@href" gives selector "div.title a" and
        // attribute "href"; with no '@' the text is read.
        val at = rule.lastIndexOf('@')
        val css = if (at >= 0) rule.substring(0, at) else rule
        val attr = if (at >= 0) rule.substring(at + 1) else "text"
        // A blank selector or "text" reads this element itself; a selector that matches nothing
        // gives null.
        val element = if (css.isBlank() || css == "text") this else selectFirst(css) ?: return null
        // href and src come back absolute against the page url; a result that is empty after
        // trimming counts as no match.
        return when (attr) {
            "text" -> element.text()
            "href", "src" -> element.absUrl(attr)
            else -> element.attr(attr)
        }.trim().ifEmpty { null }
    }

    private fun readList(source: BookSource, url: String, rule: BookSource.BookListRule?): List<SearchBook> {
        rule ?: return emptyList()
        // A missing list selector gives an empty list; entries without a name or a book url are
        // dropped, and a missing author becomes empty.
        return fetch(url).select(rule.bookList ?: return emptyList()).mapNotNull { e ->
            val name = e.read(rule.name) ?: return@mapNotNull null
            val bookUrl = e.read(rule.bookUrl) ?: return@mapNotNull null
            SearchBook(
                bookUrl = bookUrl,
                origin = source.bookSourceUrl,
                originName = source.bookSourceName,
                name = name,
                author = e.read(rule.author).orEmpty(),
                kind = e.read(rule.kind),
                coverUrl = e.read(rule.coverUrl),
                intro = e.read(rule.intro),
                latestChapterTitle = e.read(rule.lastChapter)
            )
        }
    }

    fun searchBook(source: BookSource, key: String): List<SearchBook> {
        val url = source.searchUrl ?: return emptyList()
        // The key is URL-encoded as UTF-8 into "{{key}}", so "a b" becomes "a+b"; a source without
        // searchUrl yields nothing.
        return readList(source, url.replace("{{key}}", URLEncoder.encode(key, "UTF-8")), source.ruleSearch)
    }

    /**
     * Falls back to the search rule when the source has no explore rule.
     */
    fun exploreBook(source: BookSource, url: String): List<SearchBook> =
        readList(source, url, source.ruleExplore ?: source.ruleSearch)

    /** Searches every source in turn, handing each one's books to onFound on the caller's thread. */
    suspend fun searchAll(key: String, onFound: (List<SearchBook>) -> Unit) {
        for (source in BookSourceManager.GetInstance().getBookSourceList()) {
            val books = withContext(Dispatchers.IO) {
                // Only IOException is caught, so a failing site just gives no books, while any
                // other exception ends the whole search.
                try {
                    searchBook(source, key)
                } catch (e: IOException) {
                    emptyList()
                }
            }
            // Stops before handing over books once the calling coroutine is cancelled.
            currentCoroutineContext().ensureActive()
            // Sources that found nothing are not reported.
            if (books.isNotEmpty()) onFound(books)
        }
    }

    /** Fills in from the book's own page what the list did not give. */
    fun getBookInfo(source: BookSource, book: Book): Book {
        // Without an info rule the book is returned untouched and nothing is fetched.
        val rule = source.ruleBookInfo ?: return book
        val page = fetch(book.bookUrl)
        // Only fields that the page yields overwrite what the list gave.
        page.read(rule.name)?.let { book.name = it }
        page.read(rule.author)?.let { book.author = it }
        page.read(rule.kind)?.let { book.kind = it }
        page.read(rule.intro)?.let { book.intro = it }
        page.read(rule.lastChapter)?.let { book.latestChapterTitle = it }
        page.read(rule.coverUrl)?.let { book.coverUrl = it }
        // The toc url falls back to the one already known, then to the book url itself.
        book.tocUrl = page.read(rule.tocUrl) ?: book.tocUrl.ifEmpty { book.bookUrl }
        book.origin = source.bookSourceUrl
        book.originName = source.bookSourceName
        return book
    }

    fun getChapterList(source: BookSource, book: Book): List<BookChapter> {
        val rule = source.ruleToc ?: return emptyList()
        // An unknown toc url is first filled in by getBookInfo.
        if (book.tocUrl.isEmpty()) getBookInfo(source, book)
        // Chapters are numbered from 0 in page order; a missing url or title becomes empty.
        return fetch(book.tocUrl).select(rule.chapterList ?: return emptyList()).mapIndexed { i, e ->
            BookChapter(url = e.read(rule.chapterUrl).orEmpty(), title = e.read(rule.chapterName).orEmpty(),
                bookUrl = book.bookUrl, index = i)
        }
    }

    /** The chapter's text, a paragraph a line. */
    fun getContent(source: BookSource, chapter: BookChapter): String {
        // No content rule, or no matching element, gives an empty string.
        val css = source.ruleContent?.content ?: return ""
        val element = fetch(chapter.url).selectFirst(css) ?: return ""
        val paragraphs = element.select("p")
        // Without p elements, the element's whole text, line breaks kept, is used.
        return if (paragraphs.isEmpty()) element.wholeText().trim()
        else paragraphs.joinToString("\n") { it.text() }
    }
}
