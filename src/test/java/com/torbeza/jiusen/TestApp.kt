package com.torbeza.jiusen

import android.content.Intent
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.torbeza.jiusen.booksource.model.BookSourceManager
import com.torbeza.jiusen.booksource.model.SearchBookManager
import com.torbeza.jiusen.web.http.MainHttpUtils
import org.json.JSONObject
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import com.torbeza.jiusen.util.putPrefString
import org.robolectric.Shadows.shadowOf
import stubs.server.AppServer

/** The stand-in server, started once on a free loopback port, and helpers that wait for the app. */
object TestApp {
    val server: AppServer by lazy {
        AppServer.start(0).also { System.setProperty("jiusen.host", it.host()) }
    }

    val app: MyApplication get() = RuntimeEnvironment.getApplication() as MyApplication

    /** Runs the main looper until the condition holds, while the app's threads talk to the server. */
    fun waitUntil(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    /** Runs a block off the main thread, as the app's database calls must be. */
    fun <T> offMain(block: () -> T): T = java.util.concurrent.Executors.newSingleThreadExecutor().submit(block).get()

    /**
     * A new search-key LiveData, as a new process has: a post that an earlier test left queued is
     * dropped with its looper, and would keep the old one from posting again.
     */
    fun freshHistoryKeys() {
        SearchBookManager.GetInstance().historyKeyList = androidx.lifecycle.MutableLiveData()
    }

    /** Loads the server's book sources into BookSourceManager, as the app's start does. */
    fun loadSources() {
        val data = JSONObject(MainHttpUtils.getInstance().GetBookSource()).getString("data")
        BookSourceManager.GetInstance().AddBookSources(BookSourceManager.GetInstance().importBookSourceFromJson(data))
    }

    /** The row views of a list, once laid out. */
    fun RecyclerView.rows(): List<android.view.View> {
        shadowOf(Looper.getMainLooper()).idle()
        measure(0, 0)
        layout(0, 0, 1080, 4000)
        return (0 until childCount).map { getChildAt(it) }
    }

    /** Logs a new server user in as the app would have, with a clean shelf. */
    fun logIn(phone: String): AppServer.User {
        app.Clear()
        val user = server.addUser(phone, "pass123", "读者$phone")
        user.token = "token$phone"
        app.putPrefString("account", phone)
        app.putPrefString("token", user.token)
        return user
    }

    /** A finger held on a view past the long-press time, then lifted. */
    fun android.view.View.holdPress() {
        val down = android.os.SystemClock.uptimeMillis()
        dispatchTouchEvent(android.view.MotionEvent.obtain(down, down, android.view.MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        val up = android.os.SystemClock.uptimeMillis()
        dispatchTouchEvent(android.view.MotionEvent.obtain(down, up, android.view.MotionEvent.ACTION_UP, 1f, 1f, 0))
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Presses a button of the dialog on top. */
    fun pressDialogButton(which: Int) {
        waitUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(which).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Waits for the next activity that the app starts. */
    fun nextStarted(): Intent {
        var intent: Intent? = null
        waitUntil { shadowOf(app).nextStartedActivity.also { intent = it } != null }
        return intent!!
    }
}
