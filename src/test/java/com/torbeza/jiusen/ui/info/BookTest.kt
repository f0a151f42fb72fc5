/*
 * Robolectric tests, run against the stub server, for a book's info screen, its table of contents,
 * the shelf and bookmark toggles, changing source, the bookshelf tab and the bookmark list. The
 * info helper runs a search for the name in every loaded source and fills SearchBookManager before
 * opening BookInfoActivity by name and author. Tests that touch the shelf log in a user first.
 * They then read that user's server-side lists through serverBooks, where type 2 holds shelf books
 * and type 1 bookmarks, as the tests pair them with tv_shelf and iv_bookmark. Changes finish after
 * network calls, so they are awaited with waitUntil.
 */
package com.torbeza.jiusen.ui.info

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.CheckBox
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.torbeza.jiusen.MainActivity
import com.torbeza.jiusen.R
import com.torbeza.jiusen.TestApp.app
import com.torbeza.jiusen.TestApp.holdPress
import com.torbeza.jiusen.TestApp.loadSources
import com.torbeza.jiusen.TestApp.logIn
import com.torbeza.jiusen.TestApp.nextStarted
import com.torbeza.jiusen.TestApp.pressDialogButton
import com.torbeza.jiusen.TestApp.rows
import com.torbeza.jiusen.TestApp.server
import com.torbeza.jiusen.TestApp.waitUntil
import com.torbeza.jiusen.booksource.data.entities.Book
import com.torbeza.jiusen.booksource.model.BookManager
import com.torbeza.jiusen.booksource.model.BookSourceManager
import com.torbeza.jiusen.booksource.model.SearchBookManager
import com.torbeza.jiusen.booksource.model.WebBook
import com.torbeza.jiusen.help.IntentDataHelp
import com.torbeza.jiusen.ui.book.read.ReadBookActivity
import com.torbeza.jiusen.ui.book.toc.ChapterListActivity
import com.torbeza.jiusen.ui.my.BookMarkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class BookTest {
    @Before
    fun setUp() {
        server.host()
        loadSources()
    }

    /**
     * Appends "site" and n to the stub server's base address. For example, site(1) plus "/book/2"
     * is the book page the first test expects.
     */
    private fun site(n: Int) = server.host() + "site$n"

    /** A search for the name, as the search screen makes it, then the book's info. */
    private fun info(name: String, author: String): BookInfoActivity {
        // The search list is cleared first so that results left by an earlier test cannot match
        // the name.
        SearchBookManager.GetInstance().clearListInfo()
        for (source in BookSourceManager.GetInstance().getBookSourceList()) {
            // Each source is searched in turn and all of its results are added, so every source's
            // matches for the name are present before the screen opens.
            SearchBookManager.GetInstance().AddSearchBooks(WebBook.searchBook(source, name))
        }
        val intent = Intent(app, BookInfoActivity::class.java).putExtra("name", name).putExtra("author", author)
        return Robolectric.buildActivity(BookInfoActivity::class.java, intent).setup().get()
    }

    private fun BookInfoActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    /**
     * Lists the names of the user's books of one type. A type the user has no list for gives an
     * empty list through orEmpty instead of failing.
     */
    private fun serverBooks(user: stubs.server.AppServer.User, type: Int) = user.books[type].orEmpty().map { it["name"] }

    @Test
    fun infoShowsTheBookCompletedFromItsPage() {
        val activity = info("星河旧梦", "苏白")
        // The intro and tocUrl come from the book's page, so both are awaited before the other
        // fields are checked.
        waitUntil { activity.text(R.id.tv_intro) == "星河之下，旧梦未醒。" && activity.book!!.tocUrl.isNotEmpty() }
        assertEquals("星河旧梦", activity.text(R.id.tv_name))
        assertEquals("第2章", activity.text(R.id.tv_lasted))
        assertEquals(app.getString(R.string.search_origin_name_show, "青竹书屋"), activity.text(R.id.tv_origin))
        assertEquals("${site(1)}/book/2/toc", activity.book!!.tocUrl)
        // The web icon opens a dialog whose WebView is checked through Robolectric's record of the
        // last URL it loaded.
        activity.findViewById<View>(R.id.iv_web).performClick()
        val web = (ShadowDialog.getLatestDialog() as AlertDialog).findViewById<WebView>(R.id.read_origin_webview)!!
        assertEquals("${site(1)}/book/2", shadowOf(web).lastLoadedUrl)
        activity.findViewById<View>(R.id.tv_read).performClick()
        val read = nextStarted()
        assertEquals(ReadBookActivity::class.java.name, read.component!!.className)
        // The default passed here is true, so reading false shows the intent sets inBookshelf to
        // false for a book not on the shelf.
        assertEquals(false, read.getBooleanExtra("inBookshelf", true))
        assertEquals("${site(1)}/book/2", read.getStringExtra("bookUrl"))
    }

    @Test
    fun tableOfContentsReadsTheChosenChapter() {
        val activity = info("星河旧梦", "苏白")
        activity.findViewById<View>(R.id.tv_toc).performClick()
        val tocIntent = nextStarted()
        val toc = Robolectric.buildActivity(ChapterListActivity::class.java, tocIntent).setup().get()
        toc.findViewById<RecyclerView>(R.id.recycler_view).rows()[1].performClick()
        // Robolectric does not hand the chapter list's result back by itself, so receiveResult
        // delivers it to the info activity, which then starts the reader.
        shadowOf(activity).receiveResult(tocIntent, android.app.Activity.RESULT_OK, shadowOf(toc).resultIntent)
        val read = nextStarted()
        assertEquals(ReadBookActivity::class.java.name, read.component!!.className)
        // Row 1 was tapped, so the book passed through IntentDataHelp under the key extra carries
        // chapter index 1.
        assertEquals(1, IntentDataHelp.getData<Book>(read.getStringExtra("key"))!!.durChapterIndex)
    }

    @Test
    fun shelfAndBookmarkToggleOnTheServer() {
        val user = logIn("13300000001")
        val activity = info("城南小巷", "陈默")
        waitUntil { activity.text(R.id.tv_intro).isNotEmpty() }
        activity.findViewById<View>(R.id.tv_shelf).performClick()
        // The button's label is checked together with the server list, so both the request and the
        // screen update are awaited.
        waitUntil { serverBooks(user, 2) == listOf("城南小巷") && activity.text(R.id.tv_shelf) == "移出书架" }
        activity.findViewById<View>(R.id.tv_shelf).performClick()
        waitUntil { serverBooks(user, 2).isEmpty() && activity.text(R.id.tv_shelf) == "加入书架" }
        // Taking the book off the shelf also drops the local copy, so GetBookShelf no longer finds
        // it.
        assertNull(BookManager.GetInstance().GetBookShelf("城南小巷", "陈默"))
        activity.findViewById<View>(R.id.iv_bookmark).performClick()
        waitUntil { serverBooks(user, 1) == listOf("城南小巷") }
        assertNotNull(BookManager.GetInstance().GetBookMark("城南小巷", "陈默"))
        activity.findViewById<View>(R.id.iv_bookmark).performClick()
        waitUntil { serverBooks(user, 1).isEmpty() && BookManager.GetInstance().GetBookMark("城南小巷", "陈默") == null }
    }

    @Test
    fun changeSourceReplacesTheShelfBook() {
        val user = logIn("13300000002")
        val activity = info("山海行记", "林青")
        waitUntil { activity.text(R.id.tv_intro).isNotEmpty() }
        // The origin before the change is kept so that the waits below can tell when the book has
        // moved to another source.
        val first = activity.book!!.origin
        activity.findViewById<View>(R.id.tv_shelf).performClick()
        waitUntil { serverBooks(user, 2).size == 1 }
        activity.findViewById<View>(R.id.tv_change_source).performClick()
        waitUntil { (ShadowDialog.getLatestDialog() as? AlertDialog)?.listView != null }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // Only one other source holds this book, so the dialog lists a single choice.
        assertEquals(1, dialog.listView.adapter.count)
        dialog.listView.performItemClick(null, 0, 0)
        waitUntil { BookManager.GetInstance().GetBookShelf("山海行记", "林青")?.origin.let { it != null && it != first } }
        // The server's shelf must hold exactly one entry with the new bookUrl. single fails if the
        // change added a second entry instead of replacing the first.
        assertEquals(BookManager.GetInstance().GetBookShelf("山海行记", "林青")!!.bookUrl, user.books[2]!!.single()["url"])
        waitUntil { activity.book!!.origin != first }
        assertEquals(app.getString(R.string.search_origin_name_show, activity.book!!.originName), activity.text(R.id.tv_origin))
    }

    /**
     * Adds a type 2 (shelf) book straight to the server user, with every field given as a string.
     * All copies point at the same site(1) book, so only the name tells them apart.
     */
    private fun shelfBook(user: stubs.server.AppServer.User, name: String) {
        user.books.getOrPut(2) { mutableListOf() }.add(mapOf("name" to name, "url" to "${site(1)}/book/3",
            "chapter_url" to "${site(1)}/book/3/toc", "final_refresh_data" to "第2章", "cover_url" to "",
            "author" to "陈默", "introduce" to "", "origin" to site(1), "origin_name" to "青竹书屋", "charset" to "",
            "dur_chapter_title" to "", "dur_chapter_index" to "0", "dur_chapter_pos" to "0"))
    }

    @Test
    fun bookshelfTabOpensReadsSelectsAndDeletes() {
        val user = logIn("13300000003")
        shelfBook(user, "城南小巷")
        // position 1 opens MainActivity on the bookshelf tab. The first built activity is not
        // used; the pauses come before and after building the one whose list is checked.
        val shelfTab = Intent(app, MainActivity::class.java).putExtra("position", 1)
        Robolectric.buildActivity(MainActivity::class.java, shelfTab).setup()
        Thread.sleep(500)
        val main = Robolectric.buildActivity(MainActivity::class.java, shelfTab).setup().get()
        Thread.sleep(500)
        val list = main.findViewById<RecyclerView>(R.id.bookshelf_recycerview)
        waitUntil { list.adapter?.itemCount == 1 }
        list.rows().single().performClick()
        val read = nextStarted()
        assertEquals(ReadBookActivity::class.java.name, read.component!!.className)
        assertEquals(true, read.getBooleanExtra("inBookshelf", false))
        // A long press opens the info screen for the book's name and starts nothing else, which
        // the null check that follows confirms.
        list.rows().single().holdPress()
        assertEquals("城南小巷", nextStarted().getStringExtra("name"))
        assertNull(shadowOf(app).nextStartedActivity)
        // The manager button turns on selection. Checking the row's box then shows one selected
        // book in the delete label.
        main.findViewById<View>(R.id.bookshelf_iv_manager).performClick()
        list.rows().single().findViewById<CheckBox>(R.id.bookshelf_cb_item).performClick()
        assertEquals(app.getString(R.string.bookshelf_select_format, 1), main.findViewById<TextView>(R.id.bookshelf_btn_delete).text)
        main.findViewById<View>(R.id.bookshelf_btn_delete).performClick()
        pressDialogButton(AlertDialog.BUTTON_POSITIVE)
        waitUntil { user.books[2]!!.isEmpty() && list.adapter?.itemCount == 0 }
    }

    @Test
    fun shelfSelectionStaysWithItsBookWhileScrolling() {
        val user = logIn("13300000005")
        // Thirty books let the list scroll far enough that row views are reused for other books.
        repeat(30) { shelfBook(user, "书$it") }
        val main = Robolectric.buildActivity(MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("position", 1)).setup().get()
        val list = main.findViewById<RecyclerView>(R.id.bookshelf_recycerview)
        waitUntil { list.adapter?.itemCount == 30 }
        main.findViewById<View>(R.id.bookshelf_iv_manager).performClick()
        // Each step scrolls and lays out the list again at 1080 by 900 so that RecyclerView
        // rebinds views. 20 steps of 400 move 8000 pixels down; 20 steps of -800 ask for 16000
        // back, which ends at the top.
        fun scroll(dy: Int) = repeat(20) { list.scrollBy(0, dy); list.layout(0, 0, 1080, 900) }
        // Measuring exactly to 1080 by 900 gives the later layout calls a fixed size to place rows
        // in.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(900, View.MeasureSpec.EXACTLY))
        scroll(0)
        // Before any scrolling the first child is book 书0, the only book selected.
        list.getChildAt(0).findViewById<CheckBox>(R.id.bookshelf_cb_item).performClick()
        scroll(400)
        scroll(-800)
        // The selection is checked both in the adapter's list and on the rebound checkbox at the
        // top. A checked state left on a reused view would show up in either check.
        assertEquals(listOf("书0"), (list.adapter as com.torbeza.jiusen.adapter.BookShelfAdapter).GetSelectList().map { it.name })
        assertEquals(true, list.getChildAt(0).findViewById<CheckBox>(R.id.bookshelf_cb_item).isChecked)
    }

    @Test
    fun bookmarksAddToTheShelfAndDelete() {
        val user = logIn("13300000004")
        // The bookmark is stored through BookManager before the screen opens, so the list starts
        // with one row.
        BookManager.GetInstance().AddBooktoMark(Book(name = "剑影江湖", author = "萧远", bookUrl = "${site(2)}/book/2",
            tocUrl = "${site(2)}/book/2/toc", origin = site(2), originName = "松风阁", intro = "", latestChapterTitle = "第2章"), 1)
        val marks = Robolectric.buildActivity(BookMarkActivity::class.java).setup().get()
        val list = marks.findViewById<RecyclerView>(R.id.bookmark_recycerview)
        waitUntil { list.adapter?.itemCount == 1 }
        // Tapping a bookmark and confirming the dialog puts the book in the server's shelf list.
        list.rows().single().performClick()
        pressDialogButton(AlertDialog.BUTTON_POSITIVE)
        waitUntil { serverBooks(user, 2) == listOf("剑影江湖") }
        list.rows().single().holdPress()
        // The long press must not report have_to_shelf. Confirming its dialog then removes the
        // bookmark from both the server and the list.
        assertNotEquals(app.getString(R.string.have_to_shelf), ShadowToast.getTextOfLatestToast())
        pressDialogButton(AlertDialog.BUTTON_POSITIVE)
        waitUntil { serverBooks(user, 1).isEmpty() && list.adapter?.itemCount == 0 }
    }
}
