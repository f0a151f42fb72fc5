/*
 * Robolectric checks of MainActivity against the AppServer that @Before starts: the login gate on
 * the My tab, back-key handling through to exit, the update prompt and download, the home search
 * box and shortcuts, and the starting tab taken from an intent. Login state comes only from an
 * "account" preference written before the activity is built. Each launch is read back through
 * nextStarted, because Robolectric records started intents without running them.
 */
package com.torbeza.jiusen

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.viewpager.widget.ViewPager
import com.torbeza.jiusen.TestApp.app
import com.torbeza.jiusen.TestApp.nextStarted
import com.torbeza.jiusen.TestApp.server
import com.torbeza.jiusen.TestApp.waitUntil
import com.torbeza.jiusen.ui.book_list.HomeBookListActivity
import com.torbeza.jiusen.ui.history.ReadHistoryActivity
import com.torbeza.jiusen.ui.login.LoginActivity
import com.torbeza.jiusen.ui.my.BookMarkActivity
import com.torbeza.jiusen.ui.search.SearchActivity
import com.torbeza.jiusen.util.putPrefString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.security.Permission

@RunWith(RobolectricTestRunner::class)
class MainTest {
    @Before
    fun startServer() {
        server.host()
    }

    /**
     * setup runs create, start and resume, so views are attached and clicks reach their listeners.
     */
    private fun main() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

    /**
     * Only the key-up is sent. The Boolean result tells whether the activity consumed back.
     */
    private fun back(activity: MainActivity) =
        activity.onKeyUp(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))

    @Test
    fun myTabNeedsALogin() {
        val main = main()
        main.findViewById<View>(R.id.navigation_my).performClick()
        // With no account saved, the tap shows this toast and starts login instead of switching
        // tabs.
        assertEquals("请登录", ShadowToast.getTextOfLatestToast())
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    @Suppress("DEPRECATION", "removal")
    fun backReturnsToTheFirstTabThenTwiceExits() {
        // A saved account counts as logged in, so the My tab opens here at pager index 2.
        app.putPrefString("account", "13600000001")
        val main = main()
        val pager = main.findViewById<ViewPager>(R.id.view_pager_main)
        main.findViewById<View>(R.id.navigation_my).performClick()
        assertEquals(2, pager.currentItem)
        assertTrue(back(main))
        assertEquals(0, pager.currentItem)
        // On the first tab, back only shows the hint toast at first; the next press is the one
        // that exits.
        assertTrue(back(main))
        assertEquals(app.getString(R.string.double_click_exit), ShadowToast.getTextOfLatestToast())
        val previous = System.getSecurityManager()
        // This manager turns the exit triggered by the third back into a SecurityException the
        // test can catch. checkPermission is emptied so nothing else is refused, and the previous
        // manager is restored in finally.
        System.setSecurityManager(object : SecurityManager() {
            override fun checkPermission(perm: Permission) {}
            override fun checkExit(status: Int) = throw SecurityException("exit $status")
        })
        try {
            back(main)
            // Reached only if back returned without asking the runtime to exit.
            throw AssertionError("no exit")
        } catch (e: SecurityException) {
            assertTrue(main.isFinishing)
        } finally {
            System.setSecurityManager(previous)
        }
    }

    @Test
    fun newerVersionIsDownloadedAfterTheQuestion() {
        // Version 5 makes startup show the update dialog. It is reset to 0 afterwards so other
        // tests see no prompt.
        server.latestVersion = 5
        try {
            val main = main()
            waitUntil { ShadowDialog.getLatestDialog() != null }
            (ShadowDialog.getLatestDialog() as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
            // currProgress reaches 100 when the download ends, which must leave a 4096-byte apk in
            // the external files folder.
            waitUntil { main.currProgress == 100 }
            assertEquals(4096L, File(main.getExternalFilesDir(null), "wandou.apk").length())
        } finally {
            server.latestVersion = 0
        }
    }

    @Test
    fun homeTabSearchBoxAndShortcuts() {
        val main = main()
        val box = main.findViewById<EditText>(R.id.et_book_name)
        main.findViewById<View>(R.id.iv_search).performClick()
        // With an empty box, the search icon only toasts the hint.
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.search_hint) }
        box.setText("山海")
        main.findViewById<View>(R.id.iv_search).performClick()
        val search = nextStarted()
        assertEquals(SearchActivity::class.java.name, search.component!!.className)
        assertEquals("山海", search.getStringExtra("key"))
        assertEquals("", box.text.toString())
        fun opens(id: Int): String {
            main.findViewById<View>(id).performClick()
            return nextStarted().component!!.className
        }
        assertEquals(HomeBookListActivity::class.java.name, opens(R.id.tv_home_list))
        assertEquals(ReadHistoryActivity::class.java.name, opens(R.id.tv_read_history))
        // Collection first sends the user to login; once an account is saved, the same tap opens
        // bookmarks.
        assertEquals(LoginActivity::class.java.name, opens(R.id.tv_collection))
        app.putPrefString("account", "13600000002")
        assertEquals(BookMarkActivity::class.java.name, opens(R.id.tv_collection))
    }

    @Test
    fun splashIntentPositionOpensThatTab() {
        app.putPrefString("account", "13600000003")
        // The position extra picks both the starting pager page and the matching bottom-navigation
        // item.
        val intent = Intent(app, MainActivity::class.java).putExtra("position", 2)
        val main = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        assertEquals(2, main.findViewById<ViewPager>(R.id.view_pager_main).currentItem)
        assertTrue(main.bottomNavigationView!!.menu.findItem(R.id.navigation_my).isChecked)
    }
}
