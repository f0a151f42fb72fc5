/*
 * Robolectric tests of ReadBookActivity on a book the AppServer hosts. They cover page turns with
 * progress sync, adding an off-shelf book and removing it on cancel, choosing a chapter from the
 * table of contents, the guide and ad toggles, and read-aloud highlighting. @Before loads the
 * server's book sources and logs in a new user for each test. Every test opens the reader through
 * read, which waits for a filled first page.
 */
package com.torbeza.jiusen.ui.book.read

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.speech.tts.TextToSpeech
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.torbeza.jiusen.MyApplication
import com.torbeza.jiusen.R
import com.torbeza.jiusen.bean.H5AdBean
import com.torbeza.jiusen.TestApp.app
import com.torbeza.jiusen.TestApp.loadSources
import com.torbeza.jiusen.TestApp.logIn
import com.torbeza.jiusen.TestApp.nextStarted
import com.torbeza.jiusen.TestApp.offMain
import com.torbeza.jiusen.TestApp.pressDialogButton
import com.torbeza.jiusen.TestApp.rows
import com.torbeza.jiusen.TestApp.server
import com.torbeza.jiusen.TestApp.waitUntil
import com.torbeza.jiusen.booksource.data.entities.Book
import com.torbeza.jiusen.booksource.data.entities.ReadBook
import com.torbeza.jiusen.booksource.model.BookManager
import com.torbeza.jiusen.data.db.AppDataBase
import com.torbeza.jiusen.help.IntentDataHelp
import com.torbeza.jiusen.service.BaseReadAloudService
import com.torbeza.jiusen.ui.book.read.page.ContentTextView
import com.torbeza.jiusen.ui.book.toc.ChapterListActivity
import com.torbeza.jiusen.util.getPrefBoolean
import com.torbeza.jiusen.util.putPrefString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowTextToSpeech

@RunWith(RobolectricTestRunner::class)
class ReadTest {
    private lateinit var user: stubs.server.AppServer.User

    @Before
    fun setUp() {
        server.host()
        loadSources()
        // The phone is 1320000 plus nanoTime mod 10000, right-padded with zeros to 11 digits, so
        // users differ between tests. For example, a remainder of 42 gives 13200004200.
        user = logIn("1320000${System.nanoTime() % 10000}".padEnd(11, '0'))
    }

    /**
     * The book and table-of-contents URLs below are built on this site path on the server.
     */
    private val site get() = server.host() + "site1"

    /**
     * group 2 matches the group that shelve uses and the key read from user.books in the checks.
     */
    private fun book() = Book(name = "城南小巷", author = "陈默", bookUrl = "$site/book/3", tocUrl = "$site/book/3/toc",
        origin = site, originName = "青竹书屋", intro = "", latestChapterTitle = "第2章", durChapterTitle = "", group = 2)

    private fun read(book: Book, inBookshelf: Boolean): ReadBookActivity {
        // The Book itself goes through IntentDataHelp under key, with its URL and shelf flag as
        // plain extras.
        val intent = Intent(app, ReadBookActivity::class.java).putExtra("inBookshelf", inBookshelf)
            .putExtra("bookUrl", book.bookUrl).putExtra("key", IntentDataHelp.putData(book))
        val activity = Robolectric.buildActivity(ReadBookActivity::class.java, intent).setup().get()
        // Returns only once a chapter is loaded and the first page has text, so callers can read
        // pages at once.
        waitUntil { ReadBook.curTextChapter != null && page(activity).isNotEmpty() }
        return activity
    }

    private fun page(activity: ReadBookActivity) =
        activity.findViewById<ContentTextView>(R.id.content_text_view).textPage?.text.orEmpty()

    /**
     * Down and up at the same instant make a tap rather than a long press. x is 5 px in from the
     * left or right edge.
     */
    private fun tap(activity: ReadBookActivity, right: Boolean) {
        val view = activity.findViewById<View>(R.id.page_view)
        val x = if (right) view.width - 5f else 5f
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 100f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 100f, 0))
    }

    private fun shelve(book: Book) {
        BookManager.GetInstance().AddBooktoShelf(book, 2)
    }

    @Test
    fun shelfBookShowsItsFirstPageAndTurnsIntoTheNextChapterWithProgressSaved() {
        val book = book()
        shelve(book)
        // Reading the shelf copy back gives the activity the stored book rather than the local
        // object.
        val activity = read(BookManager.GetInstance().GetBookShelf("城南小巷", "陈默")!!, true)
        assertTrue(page(activity).startsWith("第1章"))
        assertTrue(page(activity).contains("《城南小巷》第1章第1段"))
        val pages = ReadBook.curTextChapter!!.pageSize
        // The chapter needs more than one page for the forward and back taps to move within it.
        assertTrue(pages > 1)
        tap(activity, right = true)
        assertEquals(1, ReadBook.durPageIndex)
        tap(activity, right = false)
        assertEquals(0, ReadBook.durPageIndex)
        // From page 0, pageSize forward taps go past the last page into chapter index 1.
        repeat(pages) { tap(activity, right = true) }
        waitUntil { ReadBook.curTextChapter!!.chapter.index == 1 && page(activity).startsWith("第2章") }
        waitUntil { user.books[2]!!.single()["dur_chapter_index"] == "1" }
        assertEquals("第2章", user.books[2]!!.single()["dur_chapter_title"])
        activity.onBackPressed()
        waitUntil {
            // History is written on leaving. The query runs off the main thread, as the app's
            // database calls must.
            offMain { AppDataBase.getInstance(app).mReadHistoryDao().allHistory }.any { it.name == "城南小巷" && it.durChapterIndex == 1 }
        }
    }

    @Test
    fun bookFromOutsideTheShelfIsShelvedAndCancelRemovesIt() {
        val activity = read(book(), false)
        // Opening an off-shelf book adds it to the server shelf while it is being read.
        waitUntil { user.books[2].orEmpty().any { it["name"] == "城南小巷" } }
        activity.onBackPressed()
        // Leaving then asks whether to keep the book; the negative button removes it and closes
        // the reader.
        pressDialogButton(AlertDialog.BUTTON_NEGATIVE)
        waitUntil { user.books[2]!!.isEmpty() && activity.isFinishing }
    }

    @Test
    fun chapterChosenInTheTableOfContentsOpens() {
        val activity = read(book(), true)
        activity.findViewById<View>(R.id.read_menu).visibility = View.VISIBLE
        activity.openChapterList()
        val tocIntent = nextStarted()
        val toc = Robolectric.buildActivity(ChapterListActivity::class.java, tocIntent).setup().get()
        // rows idles and lays out the list so its child views exist.
        val rows = toc.findViewById<RecyclerView>(R.id.recycler_view).rows()
        assertEquals(listOf("第1章", "第2章"), rows.map { (it as TextView).text.toString() })
        rows[1].performClick()
        assertTrue(toc.isFinishing)
        // Robolectric does not route results, so the contents screen's result is handed back to
        // the reader by hand.
        shadowOf(activity).receiveResult(tocIntent, Activity.RESULT_OK, shadowOf(toc).resultIntent)
        waitUntil { page(activity).startsWith("第2章") }
    }

    @Test
    fun guideShowsUntilItIsTappedOnceAndTheAdShowsToNonVips() {
        MyApplication.getInstance().setPageH5(H5AdBean().apply { htmladvert = "<p>广告位</p>" })
        app.putPrefString("isVip", "0")
        val first = read(book(), true)
        assertEquals(View.VISIBLE, first.findViewById<View>(R.id.ll_ad).visibility)
        val guide = first.findViewById<View>(R.id.iv_read_book_guide)
        assertEquals(View.VISIBLE, guide.visibility)
        guide.performClick()
        assertEquals(View.GONE, guide.visibility)
        // Tapping the guide saves KEY_GUIDE, which keeps the guide hidden in the next reader.
        assertTrue(app.getPrefBoolean(ReadBookActivity.KEY_GUIDE))
        // isVip 1 hides the ad even though the advert is still set.
        app.putPrefString("isVip", "1")
        val second = read(book(), true)
        assertEquals(View.GONE, second.findViewById<View>(R.id.iv_read_book_guide).visibility)
        assertEquals(View.GONE, second.findViewById<View>(R.id.ll_ad).visibility)
    }

    @Test
    fun readAloudHighlightsTheParagraphItHasReached() {
        val activity = read(book(), true)
        activity.readAloud()
        // readAloud only starts the service intent. The service is built from it and run through
        // create and startCommand by hand.
        val service = Robolectric.buildService(BaseReadAloudService::class.java, shadowOf(app).nextStartedService).create().startCommand(0, 1).get()
        val tts = shadowOf(ShadowTextToSpeech.getLastTextToSpeechInstance())
        // Reporting a successful engine start lets the service queue the chapter's paragraphs.
        tts.onInitListener.onInit(TextToSpeech.SUCCESS)
        assertTrue(BaseReadAloudService.isPlay())
        assertTrue(tts.spokenTextList.contains("　　《城南小巷》第1章第2段：城南的小巷里藏着许多故事。"))
        val text = ReadBook.curTextChapter!!.page(0)!!.text
        // The paragraph's character offset in the page text, which is used below as its utterance
        // id.
        val offset = text.indexOf("　　《城南小巷》第1章第2段")
        // The shadow reports every queued paragraph as started at once; let those reports settle first.
        waitUntil { true }
        Thread.sleep(300)
        waitUntil { true }
        // Reports that utterance as started, which should move the page's aloud line onto it.
        tts.utteranceProgressListener.onStart(offset.toString())
        val page = activity.findViewById<ContentTextView>(R.id.content_text_view).textPage!!
        waitUntil { page.aloudLine >= 0 && page.lines[page.aloudLine].startsWith("　　《城南小巷》第1章第2段") }
        // Stops the service so its speech state doesn't carry into other tests.
        service.onDestroy()
    }
}
