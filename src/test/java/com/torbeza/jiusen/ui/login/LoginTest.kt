/*
 * Robolectric tests, run against the stub server, for phone login, the WeChat entry screen,
 * registration and password recovery. Before each test, the server is started and freshHistoryKeys
 * is called. login fills the phone and password fields and taps the button. fillCodeForm types a
 * phone, waits for the picture-code image, fills the remaining fields with one password and enters
 * the code the server holds for that phone. Results are read from started intents, stored
 * preferences, field errors, toasts and the server's user records.
 */
package com.torbeza.jiusen.ui.login

import android.view.View
import android.widget.EditText
import android.widget.ImageView
import com.tencent.mm.opensdk.channel.a.a as WxChecksum
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.torbeza.jiusen.MainActivity
import com.torbeza.jiusen.MyApplication
import com.torbeza.jiusen.R
import com.torbeza.jiusen.TestApp.app
import com.torbeza.jiusen.TestApp.freshHistoryKeys
import com.torbeza.jiusen.TestApp.nextStarted
import com.torbeza.jiusen.TestApp.server
import com.torbeza.jiusen.TestApp.waitUntil
import com.torbeza.jiusen.booksource.model.BookManager
import com.torbeza.jiusen.booksource.model.SearchBookManager
import com.torbeza.jiusen.util.getPrefString
import com.torbeza.jiusen.wxapi.WXEntryActivity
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @Before
    fun startServer() {
        server.host()
        freshHistoryKeys()
    }

    /**
     * extra goes into the book_info extra. Null is the normal path to MainActivity, while a value
     * makes the screen close without starting anything, as loginFromBookInfoOnlyCloses shows.
     */
    private fun login(phone: String, pwd: String, extra: String? = null): LoginActivity {
        val intent = android.content.Intent(app, LoginActivity::class.java).putExtra("book_info", extra)
        val activity = Robolectric.buildActivity(LoginActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.edit_phone).setText(phone)
        activity.findViewById<EditText>(R.id.edit_pwd).setText(pwd)
        activity.findViewById<View>(R.id.btn_login).performClick()
        return activity
    }

    @Test
    fun goodLoginStoresTheUserLoadsHisDataAndOpensMain() {
        val user = server.addUser("13700000001", "pass001", "甲")
        user.searchKeys.add("山海")
        // Type 1 holds the user's bookmarks, which login must load into BookManager.
        user.books[1] = mutableListOf(mapOf("name" to "山海行记", "url" to "u1", "chapter_url" to "t1",
            "final_refresh_data" to "第3章", "cover_url" to "", "author" to "林青", "introduce" to "", "origin" to "o",
            "origin_name" to "青竹书屋", "charset" to "", "dur_chapter_title" to "", "dur_chapter_index" to "0",
            "dur_chapter_pos" to "0"))
        login("13700000001", "pass001")
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        // The server's token, id and nickname must end up in preferences under these keys.
        assertEquals(user.token, app.getPrefString("token"))
        assertEquals(user.id.toString(), app.getPrefString("userId"))
        assertEquals("甲", app.getPrefString("user_nickname"))
        // Search keys, bookmarks and pageH5 arrive from separate requests, so all three are
        // awaited together.
        waitUntil {
            SearchBookManager.GetInstance().historyKeyList.value == listOf("山海") &&
                BookManager.GetInstance().GetBookMark("山海行记", "林青") != null &&
                MyApplication.getInstance().pageH5 != null
        }
    }

    @Test
    fun loginFromBookInfoOnlyCloses() {
        server.addUser("13700000002", "pass002", "乙")
        val activity = login("13700000002", "pass002", "book_info")
        waitUntil { activity.isFinishing }
        assertNull(shadowOf(app).nextStartedActivity)
    }

    @Test
    fun fieldChecksShowTheirErrors() {
        // Each call builds a new login screen, so one field's error cannot carry over into the
        // next check.
        fun errorOf(phone: String, pwd: String, field: Int) =
            login(phone, pwd).findViewById<EditText>(field).error?.toString()
        assertEquals(app.getString(R.string.login_input_phone), errorOf("", "pass001", R.id.edit_phone))
        assertEquals(app.getString(R.string.login_phone_error), errorOf("12345", "pass001", R.id.edit_phone))
        assertEquals(app.getString(R.string.login_input_pwd), errorOf("13700000003", "", R.id.edit_pwd))
        // Passwords of 5 and 17 characters both get invalid_password, while the 7-character
        // pass001 passes elsewhere, so accepted lengths lie between them.
        assertEquals(app.getString(R.string.invalid_password), errorOf("13700000003", "12345", R.id.edit_pwd))
        assertEquals(app.getString(R.string.invalid_password), errorOf("13700000003", "12345678901234567", R.id.edit_pwd))
    }

    @Test
    fun refusedLoginShowsTheServersMessage() {
        // No user with this phone exists on the server, so the server's refusal text is what the
        // toast shows.
        login("13700000004", "nobody1")
        waitUntil { ShadowToast.getTextOfLatestToast() == "账号或密码错误" }
    }

    @Test
    fun wechatButtonWithoutWechatKeepsThePhoneLogin() {
        val activity = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        // The Robolectric device has no WeChat installed, so the button only toasts and the login
        // screen stays open.
        activity.findViewById<View>(R.id.iv_weixin).performClick()
        assertEquals("用户没有安装微信", ShadowToast.getTextOfLatestToast())
        assertFalse(activity.isFinishing)
    }

    @Test
    fun requestFromWechatClosesTheEntryScreen() {
        val (content, pkg) = "msg" to "com.tencent.mm"
        // The extras copy what a WeChat message to the app carries. The checksum is computed from
        // the same content, SDK version 1 and package, and the entry screen is expected to finish
        // after handling it.
        val intent = android.content.Intent(app, WXEntryActivity::class.java)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_wxapi_command_type", 3)
            .putExtra("_mmessage_content", content).putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", pkg)
            .putExtra("_mmessage_checksum", WxChecksum.a(content, 1, pkg))
        assertTrue(Robolectric.buildActivity(WXEntryActivity::class.java, intent).setup().get().isFinishing)
    }

    @Test
    fun wechatAuthCodeLogsInAndRemembersTheOpenid() {
        // The auth response below carries the same state that is stored here.
        MyApplication.getInstance().setWxLoginState("state42")
        val entry = Robolectric.buildActivity(WXEntryActivity::class.java).setup().get()
        // onResp is called directly with a successful auth response (errCode 0) instead of coming
        // through WeChat.
        entry.onResp(SendAuth.Resp().apply { errCode = 0; code = "c0de"; state = "state42" })
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        // The stub server turns code c0de into openid wx_c0de and stores the logged-in user under
        // the name wx:wx_c0de.
        assertEquals("wx_c0de", app.getPrefString("wxopenid"))
        assertEquals(server.user("wx:wx_c0de").token, app.getPrefString("token"))
    }

    private fun <T : android.app.Activity> fillCodeForm(cls: Class<T>, phone: String, ids: IntArray, codeId: Int, imageId: Int): T {
        val activity = Robolectric.buildActivity(cls).setup().get()
        activity.findViewById<EditText>(ids[0]).setText(phone)
        // The picture-code image shows after the phone is entered and the server has issued a
        // code, so the code read below exists.
        waitUntil { activity.findViewById<ImageView>(imageId).visibility == View.VISIBLE }
        // ids[0] is the phone. Every other field gets newpass1, so the password and its
        // confirmation match.
        for (id in ids.drop(1)) activity.findViewById<EditText>(id).setText("newpass1")
        activity.findViewById<EditText>(codeId).setText(server.codeOf(phone))
        return activity
    }

    @Test
    fun registerWithThePictureCodeAddsTheAccount() {
        val activity = fillCodeForm(RegisterActivity::class.java, "13700000005",
            intArrayOf(R.id.register_edit_phone, R.id.register_edit_name, R.id.register_edit_pwd, R.id.register_edit_confirm_pwd),
            R.id.register_edit_code, R.id.register_iv_code)
        activity.findViewById<View>(R.id.btn_register).performClick()
        waitUntil { activity.isFinishing }
        assertEquals("newpass1", server.user("13700000005").pass)
        assertEquals(app.getString(R.string.register_register_http_successr), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun registerChecksAndTheServersRefusal() {
        server.addUser("13700000006", "oldpass1", "丙")
        val activity = fillCodeForm(RegisterActivity::class.java, "13700000006",
            intArrayOf(R.id.register_edit_phone, R.id.register_edit_name, R.id.register_edit_pwd, R.id.register_edit_confirm_pwd),
            R.id.register_edit_code, R.id.register_iv_code)
        // A confirmation that differs from the password is flagged on the field with
        // register_pwd_confirm_error.
        val confirm = activity.findViewById<View>(R.id.register_edit_confirm_pwd) as EditText
        confirm.setText("otherpass")
        activity.findViewById<View>(R.id.btn_register).performClick()
        assertEquals(app.getString(R.string.register_pwd_confirm_error), confirm.error.toString())
        confirm.setText("newpass1")
        val code = activity.findViewById<View>(R.id.register_edit_code) as EditText
        // A wrong picture code is refused, and the server's message is shown as a toast.
        code.setText("0")
        activity.findViewById<View>(R.id.btn_register).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        code.setText(server.codeOf("13700000006"))
        activity.findViewById<View>(R.id.btn_register).performClick()
        // With the right code the server still refuses, because this phone was added as a user at
        // the start of the test.
        waitUntil { ShadowToast.getTextOfLatestToast() == "该手机号已注册" }
    }

    @Test
    fun pictureCodeIsAskedForAgainAfterAFailedRequest() {
        for ((cls, ids) in listOf(RegisterActivity::class.java to intArrayOf(R.id.register_edit_phone, R.id.register_iv_code),
                RetrievePasswordActivity::class.java to intArrayOf(R.id.retrieve_edit_phone, R.id.retrieve_iv_code))) {
            val activity = Robolectric.buildActivity(cls).setup().get()
            // down is set after the screen is built, so the code request caused by typing the
            // phone fails. The finally clears it even if the wait fails, so that later tests still
            // reach the server.
            server.down = true
            activity.findViewById<EditText>(ids[0]).setText("13700000009")
            try {
                waitUntil { ShadowToast.getTextOfLatestToast() == app.getString(R.string.register_code_http_error) }
            } finally {
                server.down = false
            }
            // A different phone is typed to ask again. The image appearing shows that a new
            // request succeeded after the failure.
            activity.findViewById<EditText>(ids[0]).setText("13700000010")
            waitUntil { activity.findViewById<ImageView>(ids[1]).visibility == View.VISIBLE }
            // Toasts are reset so that the next screen's wait cannot match this screen's error
            // toast.
            ShadowToast.reset()
        }
    }

    @Test
    fun retrievePasswordWithThePictureCodeResetsIt() {
        server.addUser("13700000007", "oldpass1", "丁")
        val activity = fillCodeForm(RetrievePasswordActivity::class.java, "13700000007",
            intArrayOf(R.id.retrieve_edit_phone, R.id.retrieve_edit_pwd, R.id.retrieve_edit_confirm_pwd),
            R.id.retrieve_edit_code, R.id.retrieve_iv_code)
        activity.findViewById<View>(R.id.btn_retrieve).performClick()
        waitUntil { server.user("13700000007").pass == "newpass1" }
    }

    @Test
    fun retrievePasswordOfAnUnknownPhoneShowsTheRefusal() {
        // No user with this phone was added, so the server refuses the reset.
        val activity = fillCodeForm(RetrievePasswordActivity::class.java, "13700000008",
            intArrayOf(R.id.retrieve_edit_phone, R.id.retrieve_edit_pwd, R.id.retrieve_edit_confirm_pwd),
            R.id.retrieve_edit_code, R.id.retrieve_iv_code)
        activity.findViewById<View>(R.id.btn_retrieve).performClick()
        waitUntil { ShadowToast.getTextOfLatestToast() == "该手机号未注册" }
    }
}
