/*
 * Robolectric tests of SearchActivity against the test server and its book sites. They check that
 * a key finds books from two sources and opens their info, that an unmatched key shows the empty
 * text, and that matching shelf books are listed. They also check that history keys stay in step
 * with the server user's searchKeys. setUp clears history and app state and loads the sources
 * before each test. Every activity opened through search() is kept in started and torn down after
 * the test.
 */
package com.torbeza.jiusen.ui.search

import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torbeza.jiusen.R
import com.torbeza.jiusen.TestApp.app
import com.torbeza.jiusen.TestApp.freshHistoryKeys
import com.torbeza.jiusen.TestApp.loadSources
import com.torbeza.jiusen.TestApp.nextStarted
import com.torbeza.jiusen.TestApp.rows
import com.torbeza.jiusen.TestApp.server
import com.torbeza.jiusen.TestApp.waitUntil
import com.torbeza.jiusen.booksource.data.entities.Book
import com.torbeza.jiusen.booksource.model.BookManager
import com.torbeza.jiusen.booksource.model.SearchBookManager
import com.torbeza.jiusen.ui.info.BookInfoActivity
import com.torbeza.jiusen.util.putPrefString
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController

@RunWith(RobolectricTestRunner::class)
class SearchTest {
    @Before
    fun setUp() {
        server.host()
        freshHistoryKeys()
        app.Clear()
        loadSources()
    }

    /**
     * Filled by search() so that closeScreens can pause, stop and destroy each screen, which JUnit
     * does after a failing test too.
     */
    private val started = ArrayList<ActivityController<SearchActivity>>()

    @After
    fun closeScreens() {
        started.forEach { it.pause().stop().destroy() }
    }

    /**
     * Passes the key as the "key" extra. The tests wait for results without typing, so they rely
     * on the activity searching this extra on start.
     */
    private fun search(key: String) = Robolectric.buildActivity(
        SearchActivity::class.java, Intent(app, SearchActivity::class.java).putExtra("key", key)
    ).setup().also { started.add(it) }.get()

    private fun SearchActivity.list(id: Int) = findViewById<RecyclerView>(id)

    /**
     * A search counts as finished once the progress bar is no longer visible. A bar that was never
     * shown also reads as idle, so some waits add a result check.
     */
    private fun SearchActivity.idle() = findViewById<View>(R.id.refresh_progress_bar).visibility != View.VISIBLE

    @Test
    fun keyFindsTheBooksOfBothSourcesAndATapOpensTheInfo() {
        val activity = search("山海")
        waitUntil { activity.idle() }
        // Sorted so the order in which the two sources answer does not matter.
        val origins = SearchBookManager.GetInstance().getSearchBookList().map { it.originName }.sorted()
        assertEquals(listOf("松风阁", "青竹书屋"), origins)
        val rows = activity.list(R.id.recycler_view).rows()
        assertEquals(2, rows.size)
        assertEquals("山海行记", rows[0].findViewById<TextView>(R.id.tv_search_bookName).text.toString())
        // Tapping the first row must open BookInfoActivity with that book's name and author as
        // extras.
        rows[0].performClick()
        val info = nextStarted()
        assertEquals(BookInfoActivity::class.java.name, info.component!!.className)
        assertEquals("山海行记", info.getStringExtra("name"))
        assertEquals("林青", info.getStringExtra("author"))
    }

    @Test
    fun keyThatNothingMatchesShowsNone() {
        val activity = search("无此书名")
        waitUntil { activity.idle() }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.tv_search_none).visibility)
        assertEquals(0, activity.list(R.id.recycler_view).adapter!!.itemCount)
    }

    @Test
    fun shelfBooksThatMatchShowAndOpenTheirInfo() {
        // The book is put on the shelf before the screen opens, and its title contains the key 城南.
        BookManager.GetInstance().AddBook(Book(name = "城南小巷", author = "陈默", bookUrl = "u", group = 2))
        val activity = search("城南")
        waitUntil { activity.idle() }
        val rows = activity.list(R.id.rv_bookshelf_search).rows()
        // Each shelf row is a bare TextView holding the book's title.
        assertEquals("城南小巷", (rows.single() as TextView).text.toString())
        rows.single().performClick()
        assertEquals("陈默", nextStarted().getStringExtra("author"))
    }

    @Test
    fun historyKeysAreAddedRemovedOneByOneAndCleared() {
        // With this token in prefs, the server maps the app's history calls to this user.
        // setSearchRecord adds a key only once. delSearchRecord removes the named key, or clears
        // all keys when no name is sent.
        val user = server.addUser("13400000001", "pass123", "戊")
        user.token = "token-history"
        app.putPrefString("token", user.token)
        val activity = search("星河")
        waitUntil { user.searchKeys.contains("星河") }
        activity.search("剑影")
        waitUntil { user.searchKeys.contains("剑影") }
        val keys = activity.list(R.id.rv_history_key)
        waitUntil { keys.rows().map { (it as TextView).text.toString() }.containsAll(listOf("星河", "剑影")) }
        // A long click must remove just this key, both on the server and in historyKeyList, while
        // 剑影 stays.
        keys.rows().first { (it as TextView).text == "星河" }.performLongClick()
        waitUntil { !user.searchKeys.contains("星河") && "星河" !in SearchBookManager.GetInstance().historyKeyList.value!! }
        assertEquals(true, user.searchKeys.contains("剑影"))
        // The test expects this to empty the server's list, which delSearchRecord does when no
        // name is sent.
        activity.findViewById<View>(R.id.tv_clear_history).performClick()
        waitUntil { user.searchKeys.isEmpty() && keys.adapter!!.itemCount == 0 }
    }

    @Test
    fun tappingAHistoryKeySearchesItAgain() {
        val activity = search("剑影")
        // Waits both for the search to end and for 剑影 to appear among the history rows.
        waitUntil { activity.idle() && activity.list(R.id.rv_history_key).rows().any { (it as TextView).text == "剑影" } }
        // The row is taken before a second search, so the tap below comes from the earlier key.
        val key = activity.list(R.id.rv_history_key).rows().first { (it as TextView).text == "剑影" }
        activity.search("无此书名")
        waitUntil { activity.idle() }
        key.performClick()
        // Tapping the key must search 剑影 again, leaving only the book 剑影江湖.
        waitUntil { activity.idle() && SearchBookManager.GetInstance().getSearchBookList().map { it.name } == listOf("剑影江湖") }
    }
}
