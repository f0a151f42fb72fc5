/*
 * Robolectric tests of the start-up path. Launcher1 reads the saved account, password or WeChat id
 * and opens either MainActivity or LoginActivity, and SplashActivity moves to MainActivity on a
 * timer. Each test starts the AppServer, seeds preferences or server users, then launches and
 * reads the started intent.
 */
package com.torbeza.jiusen

import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import com.torbeza.jiusen.TestApp.app
import com.torbeza.jiusen.TestApp.nextStarted
import com.torbeza.jiusen.TestApp.server
import com.torbeza.jiusen.TestApp.waitUntil
import com.torbeza.jiusen.booksource.model.BookSourceManager
import com.torbeza.jiusen.ui.login.LoginActivity
import com.torbeza.jiusen.util.getPrefString
import com.torbeza.jiusen.util.putPrefString
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class StartTest {
    @Before
    fun startServer() {
        server.host()
    }

    private fun launch() {
        // Building Launcher1 alone does not route anywhere. Advancing the paused clock three
        // seconds lets its timed work run before the started intent is read.
        Robolectric.buildActivity(Launcher1::class.java).setup()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
    }

    @Test
    fun savedAccountLogsInAndOpensMain() {
        server.addUser("13800000001", "secret1", "读者一")
        app.putPrefString("account", "13800000001")
        app.putPrefString("password", "secret1")
        launch()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        // Auto-login must place the server's token for this user on the application object.
        assertEquals(server.user("13800000001").token, MyApplication.getInstance().token)
        // A successful login goes on to load book sources; the test waits until the manager holds
        // two or more.
        waitUntil { BookSourceManager.GetInstance().getBookSourceList().size >= 2 }
    }

    @Test
    fun noSavedAccountOpensLogin() {
        launch()
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun savedWechatUserWithoutWechatOpensLogin() {
        // Robolectric's package manager lists no WeChat app, so a saved WeChat id falls back to
        // login with a toast.
        app.putPrefString("wxopenid", "wx_abc")
        launch()
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        assertEquals("用户没有安装微信", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun wrongPasswordShowsServerMessage() {
        server.addUser("13800000002", "secret2", "读者二")
        app.putPrefString("account", "13800000002")
        app.putPrefString("password", "wrong-pass")
        launch()
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        // showedToast searches every toast shown, not only the latest, so a later toast can't hide
        // the server's message.
        assertTrue(ShadowToast.showedToast("账号或密码错误"))
    }

    @Test
    fun secondStartKeepsTheTokenThatLoginSaved() {
        server.addUser("13800000003", "secret3", "读者三")
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.edit_phone).setText("13800000003")
        login.findViewById<EditText>(R.id.edit_pwd).setText("secret3")
        login.findViewById<View>(R.id.btn_login).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        // The second launch finds the token that the manual login saved and goes straight to main.
        launch()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertEquals(server.user("13800000003").token, app.getPrefString("token"))
    }

    @Test
    fun splashOpensMainAfterTwoSecondsAndSwallowsBack() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        // A true result means the key was consumed, so back does not close the splash.
        assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_BACK, KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)))
        // At 1.9 s nothing has started yet; a further 0.2 s starts main, which brackets a
        // two-second delay.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900))
        assertEquals(null, shadowOf(app).peekNextStartedActivity())
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertTrue(splash.isFinishing)
    }
}
