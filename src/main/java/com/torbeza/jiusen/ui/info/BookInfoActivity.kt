/*
 * Resolves one book from three stores and shows it at once. It then reads the book's page through
 * WebBook.getBookInfo and shows it again. Every action works on the book field in the activity's
 * coroutine scope. Shelf and bookmark changes run on the IO dispatcher and then call show, which
 * asks BookManager again, so the button text and the bookmark's alpha follow the stored state. The
 * table of contents is a round trip: the chapters go into BookChapterManager, ChapterListActivity
 * returns an "index", and read opens the reader at that chapter.
 */
package com.torbeza.jiusen.ui.info

import android.content.Intent
import android.os.Bundle
import android.webkit.WebViewClient
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModel
import com.torbeza.jiusen.R
import com.torbeza.jiusen.base.BaseBindingActivity
import com.torbeza.jiusen.booksource.data.entities.Book
import com.torbeza.jiusen.booksource.model.BookChapterManager
import com.torbeza.jiusen.booksource.model.BookManager
import com.torbeza.jiusen.booksource.model.BookSourceManager
import com.torbeza.jiusen.booksource.model.SearchBookManager
import com.torbeza.jiusen.booksource.model.WebBook
import com.torbeza.jiusen.databinding.ActivityBookInfoBinding
import com.torbeza.jiusen.databinding.ActivityReadOriginBinding
import com.torbeza.jiusen.help.IntentDataHelp
import com.torbeza.jiusen.ui.book.read.ReadBookActivity
import com.torbeza.jiusen.ui.book.toc.ChapterListActivity
import com.torbeza.jiusen.util.toast
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity

/**
 * 书籍详情: the book named by the "name" and "author" extras, from the shelf or the search results,
 * completed from its page; read it, shelve it, bookmark it, change its source, open its table of
 * contents or see its page.
 */
class BookInfoActivity : BaseBindingActivity<ActivityBookInfoBinding, ViewModel>() {
    companion object {
        /**
         * The code onActivityResult checks to tell the chapter list's answer from others.
         */
        private const val REQUEST_CHAPTER = 1
    }

    /**
     * replaceWith can swap this for the book of another source.
     */
    var book: Book? = null
        private set

    override fun getViewBinding() = ActivityBookInfoBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        val name = intent.getStringExtra("name").orEmpty()
        val author = intent.getStringExtra("author").orEmpty()
        // The shelf is asked first, then the first search result by name and author, fetched again
        // by its url, then the bookmarks. So a shelved book wins over its search copy and keeps
        // its stored reading position.
        book = BookManager.GetInstance().GetBookShelf(name, author)
            ?: SearchBookManager.GetInstance().getFirstSearchBookByNameAuthor(name, author)
                ?.let { SearchBookManager.GetInstance().getSearchBookByUrl(it.bookUrl) }
            ?: BookManager.GetInstance().GetBookMark(name, author)
        // Without a book the activity closes before any listener is set.
        val found = book ?: return toast("没有找到这本书").also { finish() }
        show(found)
        launch {
            val source = BookSourceManager.GetInstance().getBookSource(found.origin) ?: return@launch
            // A failed refresh is ignored, and show runs again either way. A book whose source is
            // unknown is not refreshed at all.
            runCatching { withContext(Dispatchers.IO) { WebBook.getBookInfo(source, found) } }
            show(found)
        }
        binding.tvRead.setOnClickListener { read() }
        binding.tvShelf.setOnClickListener { toggleShelf() }
        binding.ivBookmark.setOnClickListener { toggleBookmark() }
        binding.tvChangeSource.setOnClickListener { changeSource() }
        binding.ivWeb.setOnClickListener { showOrigin() }
        binding.tvToc.setOnClickListener { openChapterList() }
        binding.tvTocView.setOnClickListener { openChapterList() }
    }

    /** Reads the table of contents through the engine and opens it; the chapter chosen is read. */
    private fun openChapterList() {
        val book = book ?: return
        val source = BookSourceManager.GetInstance().getBookSource(book.origin) ?: return
        launch {
            // Any error or null list gives the "目录加载失败" toast and opens nothing.
            val chapters = runCatching { withContext(Dispatchers.IO) { WebBook.getChapterList(source, book) } }
                .getOrNull() ?: return@launch toast("目录加载失败")
            // ChapterListActivity gets only the book url and the current chapter index, so the
            // chapters must be stored before it starts.
            BookChapterManager.GetInstance().AddBookChapters(chapters)
            startActivityForResult(
                Intent(this@BookInfoActivity, ChapterListActivity::class.java).putExtra("bookUrl", book.bookUrl)
                    .putExtra("durChapterIndex", book.durChapterIndex), REQUEST_CHAPTER
            )
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a confirmed choice with data counts. A missing "index" means chapter 0, and the
        // position is reset so reading starts at the chapter's top.
        if (requestCode == REQUEST_CHAPTER && resultCode == RESULT_OK && data != null) {
            book?.durChapterIndex = data.getIntExtra("index", 0)
            book?.durChapterPos = 0
            read()
        }
    }

    private fun show(book: Book) {
        binding.tvName.text = book.name
        binding.tvAuthor.text = getString(R.string.search_author_show, book.author)
        binding.tvOrigin.text = getString(R.string.search_origin_name_show, book.originName)
        binding.tvLasted.text = book.latestChapterTitle.orEmpty()
        binding.tvIntro.text = book.intro.orEmpty()
        // The kind is split at commas and spaces and blanks are dropped, so "Fantasy, Wuxia" gives
        // two labels.
        binding.lbKind.setLabels(book.kind.orEmpty().split(',', ' ').filter { it.isNotBlank() })
        binding.ivCover.load(book.coverUrl)
        binding.tvShelf.text = if (BookManager.GetInstance().IsInBookShelf(book)) "移出书架" else "加入书架"
        binding.ivBookmark.alpha = if (BookManager.GetInstance().GetBookMark(book.name, book.author) != null) 1f else 0.4f
    }

    private fun read() {
        val book = book ?: return
        // The book goes through IntentDataHelp in memory, and the reader takes it out once by its
        // key.
        startActivity<ReadBookActivity>(
            "inBookshelf" to BookManager.GetInstance().IsInBookShelf(book),
            "bookUrl" to book.bookUrl,
            "key" to IntentDataHelp.putData(book)
        )
    }

    private fun toggleShelf() {
        val book = book ?: return
        launch {
            withContext(Dispatchers.IO) {
                val manager = BookManager.GetInstance()
                val shelved = manager.GetBookShelf(book.name, book.author)
                // The copy found by name and author is the one removed, not necessarily the object
                // shown.
                if (shelved != null) manager.RemoveBook(shelved, 2) else manager.AddBooktoShelf(book, 2)
            }
            // This runs after the IO block returns, back on the main thread, so the button shows
            // the new state.
            show(book)
        }
    }

    private fun toggleBookmark() {
        val book = book ?: return
        launch {
            withContext(Dispatchers.IO) {
                val manager = BookManager.GetInstance()
                val mark = manager.GetBookMark(book.name, book.author)
                if (mark != null) manager.RemoveBookMark(mark, 1) else manager.AddBooktoMark(book, 1)
            }
            show(book)
        }
    }

    /** Lists the same book in the other sources; the one chosen replaces it. */
    private fun changeSource() {
        val old = book ?: return
        launch {
            // The list is built only after searchAll returns, from the results it stored in
            // SearchBookManager.
            WebBook.searchAll(old.name) { SearchBookManager.GetInstance().AddSearchBooks(it) }
            // The book's own source and repeated urls are dropped. Three results from two other
            // sites, two of them sharing a url, give two choices.
            val others = SearchBookManager.GetInstance().getChangeSourceSearch(old.name, old.author, old.name)
                .filter { it.origin != old.origin }.distinctBy { it.bookUrl }
            if (others.isEmpty()) return@launch toast("没有其他书源")
            AlertDialog.Builder(this@BookInfoActivity)
                .setTitle("换源")
                .setItems(others.map { it.originName }.toTypedArray()) { _, which ->
                    replaceWith(old, others[which].bookUrl)
                }
                .show()
        }
    }

    private fun replaceWith(old: Book, bookUrl: String) {
        val newBook = SearchBookManager.GetInstance().getSearchBookByUrl(bookUrl) ?: return
        launch {
            withContext(Dispatchers.IO) {
                BookSourceManager.GetInstance().getBookSource(newBook.origin)?.let { WebBook.getBookInfo(it, newBook) }
                // The reading position and group carry over, so the new source opens at the same
                // chapter index. Only a shelved old book is swapped in BookManager.
                newBook.durChapterTitle = old.durChapterTitle.orEmpty()
                newBook.durChapterIndex = old.durChapterIndex
                newBook.durChapterPos = old.durChapterPos
                newBook.group = old.group
                if (BookManager.GetInstance().IsInBookShelf(old)) {
                    BookManager.GetInstance().UpdateChangeOriginBook(old, newBook)
                }
            }
            // The shelf copy is taken only if its url is the new one; otherwise the search copy
            // stays.
            book = BookManager.GetInstance().GetBookShelf(newBook.name, newBook.author)
                ?.takeIf { it.bookUrl == newBook.bookUrl } ?: newBook
            // The assignment above always yields a book, so the assertion holds.
            show(book!!)
        }
    }

    /** The book's page on its site, in a web view. */
    private fun showOrigin() {
        val book = book ?: return
        val origin = ActivityReadOriginBinding.inflate(layoutInflater)
        // A plain WebViewClient keeps links that the page opens inside this web view.
        origin.readOriginWebview.webViewClient = WebViewClient()
        origin.readOriginWebview.loadUrl(book.bookUrl)
        AlertDialog.Builder(this).setView(origin.root).show()
    }
}
