/*
 * Runs the reader. The book comes from IntentDataHelp, or else by "bookUrl". Its chapter list is
 * fetched from its source on an IO thread. openChapter then loads the text from the disk cache or
 * the source, lays it into pages sized by PageView, and shows the saved position. Page and chapter
 * moves from PageView and ReadMenu go through nextPage, prevPage and openChapter, and each page
 * shown is saved by saveProgress. ReadBook holds the shared current chapter and page, which the
 * read-aloud service and its observer also read.
 */
package com.torbeza.jiusen.ui.book.read

import android.content.Intent
import android.os.Bundle
import com.jeremyliao.liveeventbus.LiveEventBus
import com.lxj.xpopup.XPopup
import com.torbeza.jiusen.MyApplication
import com.torbeza.jiusen.R
import com.torbeza.jiusen.base.VMBaseBindingActivity
import com.torbeza.jiusen.booksource.bean.BookChapter
import com.torbeza.jiusen.booksource.data.entities.Book
import com.torbeza.jiusen.booksource.data.entities.ReadBook
import com.torbeza.jiusen.booksource.model.BookChapterManager
import com.torbeza.jiusen.booksource.model.BookManager
import com.torbeza.jiusen.booksource.model.BookSourceManager
import com.torbeza.jiusen.booksource.model.WebBook
import com.torbeza.jiusen.data.db.AppDataBase
import com.torbeza.jiusen.data.db.AppExecutors
import com.torbeza.jiusen.databinding.ActivityBookReadBinding
import com.torbeza.jiusen.help.BookHelp
import com.torbeza.jiusen.help.IntentDataHelp
import com.torbeza.jiusen.service.BaseReadAloudService
import com.torbeza.jiusen.ui.book.read.page.PageView
import com.torbeza.jiusen.ui.book.read.page.TextChapter
import com.torbeza.jiusen.ui.book.toc.ChapterListActivity
import com.torbeza.jiusen.ui.my.VipActivity
import com.torbeza.jiusen.util.AdEventBean
import com.torbeza.jiusen.util.getPrefBoolean
import com.torbeza.jiusen.util.getPrefString
import com.torbeza.jiusen.util.getViewModel
import com.torbeza.jiusen.util.gone
import com.torbeza.jiusen.util.putPrefBoolean
import com.torbeza.jiusen.util.toast
import com.torbeza.jiusen.util.visible
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.jetbrains.anko.startActivity

/**
 * 阅读: the book handed over through IntentDataHelp ("key"), read chapter by chapter from its
 * source, a page at a time. Progress goes to the shelf on the server and, on leaving, to the read
 * history. A book opened from outside the shelf is shelved while it is read, and leaving asks
 * whether to keep it there.
 */
class ReadBookActivity : VMBaseBindingActivity<ActivityBookReadBinding, ReadBookViewModel>(),
    PageView.CallBack, ReadMenu.CallBack {
    companion object {
        const val KEY_GUIDE = "guide"
        const val EVENT_READ_PROGRESS = "readProgress"
        private const val REQUEST_CHAPTER = 1
    }

    val TAG = "ReadBookActivity"
    /** The book's row in the read history, -1 while it has none. */
    var bookId: Int? = -1
    /**
     * Set once in onActivityCreated. All later methods rely on it, because the activity finishes
     * at once if no book is found.
     */
    private lateinit var book: Book
    /**
     * Read from the intent, default true. When false, onActivityCreated shelves the book and
     * onBackPressed shows the confirm dialog.
     */
    private var inBookshelf = true
    private val appExecutors = AppExecutors()

    public override val viewModel: ReadBookViewModel
        get() = getViewModel(ReadBookViewModel::class.java)

    override fun getViewBinding() = ActivityBookReadBinding.inflate(layoutInflater)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // getData removes the key, so a recreated activity with the same intent falls back to
        // "bookUrl". With neither available, the screen closes.
        book = IntentDataHelp.getData<Book>(intent.getStringExtra("key"))
            ?: BookManager.GetInstance().GetBookByUrl(intent.getStringExtra("bookUrl").orEmpty())
            ?: return finish()
        inBookshelf = intent.getBooleanExtra("inBookshelf", true)
        ReadBook.book = book
        ReadBook.bookSource = BookSourceManager.GetInstance().getBookSource(book.origin)
        // Cleared so that a chapter left over from another book is neither shown nor read aloud
        // before this book's chapter loads.
        ReadBook.curTextChapter = null
        binding.pageView.callBack = this
        binding.readMenu.callBack = this
        binding.readMenu.gone()
        initGuideAndAds()
        // Both observers follow this activity's lifecycle. The aloud observer turns each spoken
        // chapter offset into a line on the current page.
        LiveEventBus.get<Int>(BaseReadAloudService.EVENT_ALOUD_START).observe(this) { ReadBookActivityAloudStartObserver(this)(it) }
        LiveEventBus.get<AdEventBean>(EVENT_READ_PROGRESS).observe(this) { ReadBookActivityReadProgressObserver(it) }
        // bookId is looked up by the book's name in the background, so it can still be -1 while
        // the first chapter loads.
        appExecutors.diskIO.execute {
            bookId = AppDataBase.getInstance(this).mReadHistoryDao().getBookName(book.name)?.bookId ?: -1
        }
        launch {
            withContext(Dispatchers.IO) {
                if (!inBookshelf) BookManager.GetInstance().AddBooktoShelf(book, 2)
                val source = ReadBook.bookSource ?: return@withContext
                BookChapterManager.GetInstance().AddBookChapters(WebBook.getChapterList(source, book))
            }
            openChapter(book.durChapterIndex, book.durChapterPos)
        }
    }

    private fun initGuideAndAds() {
        // The guide image shows until it is tapped once; the tap stores KEY_GUIDE, which keeps it
        // hidden afterwards.
        if (getPrefBoolean(KEY_GUIDE)) binding.ivReadBookGuide.gone() else binding.ivReadBookGuide.visible()
        binding.ivReadBookGuide.setOnClickListener(ReadBookActivityClickListener {
            it.gone()
            putPrefBoolean(KEY_GUIDE, true)
        })
        val ad = MyApplication.getInstance().getPageH5()?.htmladvert
        // The ad bar is hidden when the "isVip" preference is "1" or there is no ad HTML.
        if (getPrefString("isVip") == "1" || ad.isNullOrEmpty()) {
            binding.llAd.gone()
        } else {
            binding.llAd.visible()
            binding.adH5Webview.loadDataWithBaseURL(null, ad, "text/html", "utf-8", null)
        }
        binding.adflow.setOnClickListener(ReadBookActivityAdFlowClickListener)
        binding.llAd.setOnClickListener(ReadBookActivityAdClickListener)
        binding.ivVip.setOnClickListener { startActivity<VipActivity>("isrenew" to false) }
    }

    /**
     * Returns null when BookChapterManager has no chapter at that index for this book; nextChapter
     * uses this as its end test.
     */
    private fun chapter(index: Int): BookChapter? = BookChapterManager.GetInstance().getBookChapter(book.bookUrl, index)

    /** Reads the chapter (from the disk cache or its source), lays it out and shows the page at position. */
    private fun openChapter(index: Int, position: Int = 0, atEnd: Boolean = false) {
        val chapter = chapter(index) ?: return toast("没有找到章节")
        launch {
            val content = withContext(Dispatchers.IO) {
                // The disk cache is tried first. On a miss, the content is fetched from the source
                // and cached. Any exception inside runCatching, including one from a null source,
                // gives null and the failure toast.
                BookHelp.getContent(book, chapter) ?: runCatching {
                    WebBook.getContent(ReadBook.bookSource!!, chapter).also { BookHelp.saveContent(book, chapter, it) }
                }.getOrNull()
            } ?: return@launch toast("章节加载失败")
            // Measured from the view, e.g. a width of 540 px with 27 px text gives 20 characters
            // per line.
            val (charsPerLine, linesPerPage) = binding.pageView.pageSize()
            val textChapter = TextChapter(chapter, content, charsPerLine, linesPerPage)
            ReadBook.curTextChapter = textChapter
            // atEnd picks the last page, which prevPage uses when stepping back into the previous
            // chapter. Otherwise the character position picks the page.
            ReadBook.durPageIndex = if (atEnd) textChapter.pageSize - 1 else textChapter.getPageIndexByCharIndex(position)
            upContent()
            saveProgress()
        }
    }

    fun upContent() {
        runOnUiThread {
            ReadBook.curTextChapter?.let { binding.pageView.setPage(it, ReadBook.durPageIndex) }
        }
    }

    /**
     * Keeps the position in the book, sends a shelf book's progress to the server (one after another,
     * before the history is saved on the same executor) and posts it.
     */
    private fun saveProgress() {
        val textChapter = ReadBook.curTextChapter ?: return
        book.durChapterIndex = textChapter.chapter.index
        // The stored position is the count of characters before the page, so
        // getPageIndexByCharIndex maps it back to this same page on reopening.
        book.durChapterPos = textChapter.getReadLength(ReadBook.durPageIndex)
        book.durChapterTitle = textChapter.chapter.title
        book.durChapterTime = System.currentTimeMillis()
        appExecutors.diskIO.execute { BookManager.GetInstance().UpdateBook(book) }
        // Page numbers are posted 1-based, e.g. page index 2 of 10 posts 3, 10 and "3/10".
        LiveEventBus.get<AdEventBean>(EVENT_READ_PROGRESS).post(
            AdEventBean(ReadBook.durPageIndex + 1, textChapter.pageSize, "${ReadBook.durPageIndex + 1}/${textChapter.pageSize}")
        )
    }

    override fun nextPage() {
        val textChapter = ReadBook.curTextChapter ?: return
        // On the last page, a forward tap opens the next chapter at its first page.
        if (ReadBook.durPageIndex < textChapter.pageSize - 1) {
            ReadBook.durPageIndex++
            upContent()
            saveProgress()
        } else {
            nextChapter()
        }
    }

    override fun prevPage() {
        val textChapter = ReadBook.curTextChapter ?: return
        if (ReadBook.durPageIndex > 0) {
            ReadBook.durPageIndex--
            upContent()
            saveProgress()
        } else if (textChapter.chapter.index > 0) {
            openChapter(textChapter.chapter.index - 1, atEnd = true)
        }
    }

    override fun clickCenter() {
        binding.readMenu.visible()
    }

    override fun prevChapter() {
        ReadBook.curTextChapter?.chapter?.index?.takeIf { it > 0 }?.let { openChapter(it - 1) }
    }

    override fun nextChapter() {
        val index = ReadBook.curTextChapter?.chapter?.index ?: return
        // Checking first means the end of the book gives this toast rather than openChapter's
        // not-found toast.
        if (chapter(index + 1) != null) openChapter(index + 1) else toast("已是最后一章")
    }

    override fun openChapterList() {
        // The choice comes back to onActivityResult as "index" under REQUEST_CHAPTER.
        startActivityForResult(
            Intent(this, ChapterListActivity::class.java).putExtra("bookUrl", book.bookUrl)
                .putExtra("durChapterIndex", book.durChapterIndex), REQUEST_CHAPTER
        )
    }

    override fun readAloud() {
        if (BaseReadAloudService.isPlay()) BaseReadAloudService.stop(this) else BaseReadAloudService.play(this)
    }

    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // A cancelled list or missing data leaves the page unchanged; a missing "index" opens
        // chapter 0.
        if (requestCode == REQUEST_CHAPTER && resultCode == RESULT_OK && data != null) {
            binding.readMenu.gone()
            openChapter(data.getIntExtra("index", 0))
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // The copy holds the book's fields as they are at this press. The history save is queued
        // on every back press, even if the dialog is then cancelled.
        appExecutors.diskIO.execute(ReadBookActivityFinishSaveHistory(book.copy(), this))
        // Books opened from the shelf leave at once. Other books show a confirm dialog whose
        // confirm button only finishes the activity.
        if (inBookshelf) return super.onBackPressed()
        XPopup.Builder(this).asConfirm(
            getString(R.string.dialog_title), getString(R.string.check_add_bookshelf, book.name),
            { finish() }, ReadBookActivityFinishOnCancel(this)
        ).show()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops reading aloud when the reader closes, so the service does not keep speaking a
        // chapter that is no longer shown.
        if (BaseReadAloudService.isPlay()) BaseReadAloudService.stop(this)
    }
}
