/*
 * Robolectric tests for three screens: the reading-history list, clearing that history, and the
 * home book list's path from a source's kind to a book's info. Before each test, setUp starts the
 * stub server, loads the sources and empties the read-history table off the main thread, so the
 * rows a test inserts are the only ones its screens show. Screens are built with Robolectric and
 * reached through view ids. Results are checked through the intent captured by nextStarted, the
 * adapters' item counts and the history DAO.
 */
package com.torbeza.jiusen.ui.history

import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexboxLayout
import com.torbeza.jiusen.R
import com.torbeza.jiusen.TestApp.app
import com.torbeza.jiusen.TestApp.loadSources
import com.torbeza.jiusen.TestApp.nextStarted
import com.torbeza.jiusen.TestApp.offMain
import com.torbeza.jiusen.TestApp.pressDialogButton
import com.torbeza.jiusen.TestApp.rows
import com.torbeza.jiusen.TestApp.server
import com.torbeza.jiusen.TestApp.waitUntil
import com.torbeza.jiusen.booksource.data.entities.Book
import com.torbeza.jiusen.data.db.AppDataBase
import com.torbeza.jiusen.ui.book_list.ExploreShowActivity
import com.torbeza.jiusen.ui.book_list.HomeBookListActivity
import com.torbeza.jiusen.ui.info.BookInfoActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class HistoryTest {
    /**
     * A getter, so each use asks AppDataBase.getInstance for the DAO again instead of keeping one
     * from an earlier test.
     */
    private val dao get() = AppDataBase.getInstance(app).mReadHistoryDao()

    @Before
    fun setUp() {
        server.host()
        loadSources()
        // deleteAll is given the current allHistory list. Running it inside offMain keeps both
        // database calls off the main thread.
        offMain { dao.deleteAll(dao.allHistory) }
    }

    /**
     * Builds and sets up a new ReadHistoryActivity and returns it with its rv_list. A test can
     * then build a second screen to see data written after the first one loaded.
     */
    private fun history(): Pair<ReadHistoryActivity, RecyclerView> {
        val activity = Robolectric.buildActivity(ReadHistoryActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_list)
        return activity to list
    }

    @Test
    fun tapFindsTheBookInAnySourceAndOpensItsInfoOnlyOnAnExactMatch() {
        offMain {
            // The first two books share an author but have different names. The third has its own
            // author and is the tap expected to open nothing.
            dao.insert(Book(name = "归雁", author = "白鹭", bookUrl = "u1", durChapterTitle = "第2章"))
            dao.insert(Book(name = "雁声", author = "白鹭", bookUrl = "u4", durChapterTitle = "第1章"))
            dao.insert(Book(name = "山海行记", author = "别人", bookUrl = "u2", durChapterTitle = "第1章"))
        }
        val (_, list) = history()
        // The adapter fills after a load, so the test waits for all three inserted rows before
        // reading any views.
        waitUntil { list.adapter?.itemCount == 3 }
        val rows = list.rows()
        // Rows are keyed by their shown title, so the checks below do not depend on the order the
        // history is listed in.
        val byName = rows.associateBy { it.findViewById<TextView>(R.id.tv_title).text.toString() }
        byName.getValue("山海行记").performClick()
        // The pause between the two waits gives the lookup started by the tap time to finish. A
        // late BookInfoActivity start would then be caught by the null check below.
        waitUntil { true }
        Thread.sleep(500)
        waitUntil { true }
        // No activity was started for this book, so a tap whose search finds no exact name and
        // author opens nothing.
        assertNull(shadowOf(app).nextStartedActivity)
        // Each is held by one source only and the other holds a near match, so whatever the order
        // of the sources, one of the two is found after a near match.
        for (name in listOf("归雁", "雁声")) {
            byName.getValue(name).performClick()
            // Each tap must start BookInfoActivity carrying the tapped name, whichever of the two
            // sources holds it.
            val info = nextStarted()
            assertEquals(BookInfoActivity::class.java.name, info.component!!.className)
            assertEquals(name, info.getStringExtra("name"))
        }
    }

    @Test
    fun deleteAllAsksThenEmptiesTheHistory() {
        val (activity, _) = history()
        activity.findViewById<android.view.View>(R.id.iv_delete).performClick()
        // The first tap meets an empty history, so a toast is expected and no dialog is opened.
        waitUntil { ShadowToast.getTextOfLatestToast() == "暂无阅读记录" }
        offMain { dao.insert(Book(name = "城南小巷", author = "陈默", bookUrl = "u3")) }
        // A second screen is built because the first one loaded while the table was still empty.
        val (again, list2) = history()
        waitUntil { list2.adapter?.itemCount == 1 }
        again.findViewById<android.view.View>(R.id.iv_delete).performClick()
        pressDialogButton(AlertDialog.BUTTON_POSITIVE)
        // Both the table and the adapter's data must be empty. Checking only one could pass before
        // the other has caught up.
        waitUntil { offMain { dao.allHistory }.isEmpty() && (list2.adapter as ReadHistoryAdapter).data.isEmpty() }
    }

    @Test
    fun bookListOpensAKindAndItsBooks() {
        val activity = Robolectric.buildActivity(HomeBookListActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_book_list)
        // The stub sources give the list two entries. The test waits for both before looking up a
        // row by its name.
        waitUntil { list.adapter?.itemCount == 2 }
        val row = list.rows().first { it.findViewById<TextView>(R.id.tv_name).text == "青竹书屋" }
        // ll_title is clicked only when gl_child has no children. This unfolds the kinds if they
        // are folded and avoids folding them if they are already shown.
        if (row.findViewById<FlexboxLayout>(R.id.gl_child).childCount == 0) row.findViewById<ViewGroup>(R.id.ll_title).performClick()
        // The row is looked up again after the click, since the list may have rebound its views.
        val kinds = list.rows().first { it.findViewById<TextView>(R.id.tv_name).text == "青竹书屋" }.findViewById<FlexboxLayout>(R.id.gl_child)
        assertEquals(listOf("玄幻", "都市"), (0 until kinds.childCount).map { (kinds.getChildAt(it) as TextView).text.toString() })
        kinds.getChildAt(0).performClick()
        val explore = nextStarted()
        assertEquals("玄幻", explore.getStringExtra("exploreName"))
        // The captured intent is used to build ExploreShowActivity, so exploreName and the other
        // extras reach it as the list sent them.
        val show = Robolectric.buildActivity(ExploreShowActivity::class.java, explore).setup().get()
        val books = show.findViewById<RecyclerView>(R.id.recycler_view)
        waitUntil { books.adapter?.itemCount == 2 }
        // The book is picked by name, so the check does not depend on the order the explore
        // results arrive in.
        val first = books.rows().first { it.findViewById<TextView>(R.id.tv_name).text == "星河旧梦" }
        first.performClick()
        val info = nextStarted()
        assertEquals(BookInfoActivity::class.java.name, info.component!!.className)
        assertEquals("苏白", info.getStringExtra("author"))
    }
}
