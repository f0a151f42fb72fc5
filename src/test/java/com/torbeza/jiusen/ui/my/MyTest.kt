/*
 * Robolectric tests for the My tab and the account screens it leads to: profile and VIP display,
 * clearing the cache, logging out, nickname and password changes, feedback, and the disclaimer and
 * about pages. The logIn helper here adds a server user and writes the matching preferences
 * directly, without the login screen, so each screen sees a logged-in state as soon as it is
 * built. myTab opens MainActivity at position 2, and visibility checks go through shown.
 */
package com.torbeza.jiusen.ui.my

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import com.torbeza.jiusen.MainActivity
import com.torbeza.jiusen.R
import com.torbeza.jiusen.TestApp.app
import com.torbeza.jiusen.TestApp.nextStarted
import com.torbeza.jiusen.TestApp.server
import com.torbeza.jiusen.TestApp.waitUntil
import com.torbeza.jiusen.ui.login.LoginActivity
import com.torbeza.jiusen.util.getPrefString
import com.torbeza.jiusen.util.putPrefBoolean
import com.torbeza.jiusen.util.putPrefString
import com.torbeza.jiusen.web.http.MainHttpConsts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBitmapFactory
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class MyTest {
    @Before
    fun startServer() {
        server.host()
    }

    /**
     * The token is set on the server user and copied into preferences, so requests from the
     * screens match that user. vip is stored as text, "1" or "0", and the end date is fixed so
     * that the shown text can be checked.
     */
    private fun logIn(phone: String, vip: String = "0"): String {
        val user = server.addUser(phone, "pass123", "昵称$phone")
        user.token = "token$phone"
        app.putPrefString("account", phone)
        app.putPrefString("token", user.token)
        app.putPrefString("user_nickname", user.nickname)
        app.putPrefString("isVip", vip)
        app.putPrefString("vip_endtime", "2027-01-01")
        return phone
    }

    private fun myTab() = Robolectric.buildActivity(
        MainActivity::class.java, Intent(app, MainActivity::class.java).putExtra("position", 2)
    ).setup().get()

    private fun MainActivity.shown(id: Int) = findViewById<View>(id).visibility == View.VISIBLE

    @Test
    fun profileShowsTheVipState() {
        logIn("13500000001", vip = "1")
        val vip = myTab()
        assertEquals("昵称13500000001", vip.findViewById<TextView>(R.id.my_tv_nickname).text.toString())
        assertEquals("13500000001", vip.findViewById<TextView>(R.id.my_tv_phone).text.toString())
        assertEquals("2027-01-01到期", vip.findViewById<TextView>(R.id.my_tv_vip_endtime).text.toString())
        // A VIP sees the renew text and not the VIP icon.
        assertTrue(vip.shown(R.id.my_tv_renew))
        assertFalse(vip.shown(R.id.my_iv_vip))
        // isVip is changed and a new tab is built, so the second screen reads the new state.
        app.putPrefString("isVip", "0")
        val plain = myTab()
        assertTrue(plain.shown(R.id.my_iv_vip))
        assertFalse(plain.shown(R.id.my_tv_renew))
        assertFalse(plain.shown(R.id.my_tv_vip_endtime))
        // For this phone user the account row my_menu4 is shown and the exit button hidden.
        // wechatUserLogsOutFromTheMyTab expects my_menu4 hidden.
        assertTrue(plain.shown(R.id.my_menu4))
        assertFalse(plain.shown(R.id.my_btn_exit))
    }

    @Test
    fun loggedOutAccountRowOpensLogin() {
        myTab().findViewById<View>(R.id.my_menu4).performClick()
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun clearCacheEmptiesTheCacheFolders() {
        logIn("13500000002")
        val main = myTab()
        // One file in cacheDir and one chapter file under filesDir/book_cache must both be gone
        // after the clear-cache row is tapped.
        val cached = File(main.cacheDir, "page.tmp").apply { writeText("x") }
        val chapter = File(main.filesDir, "book_cache/书_作者/0.txt").apply { parentFile!!.mkdirs(); writeText("x") }
        main.findViewById<View>(R.id.my_menu5).performClick()
        assertEquals(app.getString(R.string.clear_cache_success), ShadowToast.getTextOfLatestToast())
        assertFalse(cached.exists())
        assertFalse(chapter.exists())
    }

    @Test
    fun wechatUserLogsOutFromTheMyTab() {
        logIn("13500000003")
        app.putPrefString("account", "微信用户")
        app.putPrefString("wxopenid", "wx_x")
        app.putPrefBoolean("", true)
        // The avatar preference points at the about page, which is not an image, and invalid image
        // data is refused. After the pause, no crash file may exist under filesDir.
        app.putPrefString("avatar", MainHttpConsts.About)
        ShadowBitmapFactory.setAllowInvalidImageData(false)
        val main = myTab()
        Thread.sleep(1000)
        assertNull(File(app.filesDir, "crash").list()?.firstOrNull())
        assertFalse(main.shown(R.id.my_menu4))
        main.findViewById<View>(R.id.my_btn_exit).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        // Logging out removes the account, the openid and the token from preferences, and
        // MainActivity is opened again.
        assertNull(app.getPrefString("account"))
        assertNull(app.getPrefString("wxopenid"))
        assertNull(app.getPrefString("token"))
    }

    @Test
    fun accountManagerChangesNicknameAndLogsOut() {
        logIn("13500000004")
        val manager = Robolectric.buildActivity(AccountManagerActivity::class.java).setup().get()
        assertEquals("13500000004", manager.findViewById<TextView>(R.id.accoutmanager_tv_phone).text.toString())
        manager.findViewById<View>(R.id.accountmanager_ll_change_nickname).performClick()
        // The intent captured from the manager screen is used to build the rename screen, so its
        // extras arrive as sent.
        val rename = Robolectric.buildActivity(NameChangeActivity::class.java, nextStarted()).setup().get()
        (rename.findViewById<View>(R.id.name_change_edit_name) as EditText).setText("新名字")
        rename.findViewById<View>(R.id.name_change_tv_save).performClick()
        waitUntil { rename.isFinishing }
        // The new nickname must reach both the server and the stored preference.
        assertEquals("新名字", server.user("13500000004").nickname)
        assertEquals("新名字", app.getPrefString("user_nickname"))
        manager.findViewById<View>(R.id.accountmanager_btn_exit).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        assertNull(app.getPrefString("account"))
        assertNull(app.getPrefString("token"))
    }

    private fun changePassword(old: String, new: String, confirm: String): PasswordChangerActivity {
        val activity = Robolectric.buildActivity(PasswordChangerActivity::class.java).setup().get()
        val button = activity.findViewById<View>(R.id.password_change_btn_change)
        // The change button starts disabled and must be enabled once all three fields have text.
        assertFalse(button.isEnabled)
        (activity.findViewById<View>(R.id.password_edit_oldpwd) as EditText).setText(old)
        (activity.findViewById<View>(R.id.password_edit_newpwd) as EditText).setText(new)
        (activity.findViewById<View>(R.id.password_edit_confirm_pwd) as EditText).setText(confirm)
        assertTrue(button.isEnabled)
        button.performClick()
        return activity
    }

    @Test
    fun passwordChangeChecksTheOldPassword() {
        logIn("13500000005")
        val mismatch = changePassword("pass123", "newpass1", "newpass2")
        // A confirmation mismatch is shown on the field itself.
        assertEquals(app.getString(R.string.register_pwd_confirm_error),
            (mismatch.findViewById<View>(R.id.password_edit_confirm_pwd) as EditText).error.toString())
        changePassword("wrong12", "newpass1", "newpass1")
        waitUntil { ShadowToast.getTextOfLatestToast() == "原密码错误" }
        // A wrong old password leaves the server's password unchanged.
        assertEquals("pass123", server.user("13500000005").pass)
        changePassword("pass123", "newpass1", "newpass1")
        // A successful change opens the login screen and clears the stored token, so the user must
        // log in again.
        assertEquals(LoginActivity::class.java.name, nextStarted().component!!.className)
        assertEquals("newpass1", server.user("13500000005").pass)
        assertNull(app.getPrefString("token"))
    }

    @Test
    fun feedbackNeedsTextAndReachesTheServer() {
        logIn("13500000006")
        val activity = Robolectric.buildActivity(FeedbackActivity::class.java).setup().get()
        // Sending empty feedback is refused with the hint text as a toast.
        activity.findViewById<View>(R.id.feedback_tv_commit).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.feedback_hint) }
        (activity.findViewById<View>(R.id.feedback_edittext) as EditText).setText("希望多些书源")
        activity.findViewById<View>(R.id.feedback_tv_commit).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        // The feedback text reaches the server's record for this user, and MainActivity is opened.
        assertEquals(listOf("希望多些书源"), server.user("13500000006").feedback)
    }

    @Test
    fun disclaimerAndAboutShowTheServersPages() {
        val exemption = Robolectric.buildActivity(ExemptionActivity::class.java).setup().get()
        val page = shadowOf(exemption.findViewById<View>(R.id.exemption_webview) as WebView).lastLoadedUrl
        assertEquals(MainHttpConsts.Exemption, page)
        // The page is fetched directly from the stub server to show that the loaded URL serves the
        // disclaimer text.
        assertTrue(URL(page).readText().contains("免责声明"))
        val about = Robolectric.buildActivity(AboutActivity::class.java).setup().get()
        val holder = about.findViewById<android.view.ViewGroup>(R.id.about_ll_webview)
        // The about WebView is the first child of about_ll_webview.
        val aboutPage = shadowOf(holder.getChildAt(0) as WebView).lastLoadedUrl
        assertEquals(MainHttpConsts.About, aboutPage)
        assertTrue(URL(aboutPage).readText().contains("关于我们"))
        about.findViewById<View>(R.id.about_ll_back).performClick()
        assertTrue(about.isFinishing)
    }
}
