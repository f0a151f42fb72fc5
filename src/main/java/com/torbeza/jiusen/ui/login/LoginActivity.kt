/*
 * Signs a user in with phone number and password, or starts a WeChat authorization request. After
 * a successful sign-in it caches the account details in preferences and starts background loads of
 * search history, bookshelf and page ad settings. Login checks input on the UI thread and stores
 * the trimmed values in phoneNum and pwd, which HttpLogin then reads on a worker thread, so Login
 * must run first. Each worker reports back by posting a message code to mHandle, which runs on the
 * main thread. Code 1 is what chains the follow-up loads and the navigation away from this screen.
 */
package com.torbeza.jiusen.ui.login

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Toast
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.torbeza.jiusen.MainActivity
import com.torbeza.jiusen.MyApplication
import com.torbeza.jiusen.R
import com.torbeza.jiusen.base.VMBaseBindingActivity
import com.torbeza.jiusen.bean.H5AdBean
import com.torbeza.jiusen.bean.UserInfo
import com.torbeza.jiusen.booksource.data.entities.Book
import com.torbeza.jiusen.booksource.data.entities.BookSource
import com.torbeza.jiusen.booksource.model.BookManager
import com.torbeza.jiusen.booksource.model.BookSourceManager
import com.torbeza.jiusen.booksource.model.SearchBookManager
import com.torbeza.jiusen.databinding.ActivityLoginBinding
import com.torbeza.jiusen.util.GsonUtils
import com.torbeza.jiusen.util.LogUtils
import com.torbeza.jiusen.util.ValidatePhoneUtil
import com.torbeza.jiusen.util.getPrefString
import com.torbeza.jiusen.util.getViewModel
import com.torbeza.jiusen.util.putPrefString
import com.torbeza.jiusen.web.http.MainHttpUtils
import org.json.JSONArray
import org.json.JSONObject
import java.security.SecureRandom

class LoginActivity : VMBaseBindingActivity<ActivityLoginBinding, LoginViewModel>() {
    private val TAG = "LoginActivity"
    private var phoneNum: String? = null
    private var pwd: String? = null
    /**
     * Taken from the launching intent's "book_info" extra. When it is non-empty, a successful
     * login only finishes this screen instead of starting MainActivity, so the user returns to
     * whatever opened it.
     */
    private var bookInfo: String? = null
    private val edit_phone get() = binding.editPhone
    private val edit_pwd get() = binding.editPwd
    private val btn_login get() = binding.btnLogin
    private val btn_register get() = binding.btnRegister
    private val btn_forget_pwd get() = binding.btnForgetPwd
    private val login_ll_back get() = binding.loginLlBack
    private val iv_weixin get() = binding.ivWeixin
    /**
     * Wires the text watcher, the button listeners and the WeChat entry point; no request is sent
     * until a button is tapped.
     */
    override fun onActivityCreated(state: Bundle?) {
        // The same watcher is attached to both fields, so any edit recomputes the button state
        // from both current texts, not just from the field being edited. For example, a typed
        // phone number with an empty password keeps the login button disabled.
        val MyTextWatcher: TextWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                val phoneNum: String = edit_phone.getText().toString()
                val pwd: String = edit_pwd.getText().toString()
                // The raw, untrimmed text is checked here, so a field holding only spaces counts
                // as filled; Login trims it and rejects it later.
                btn_login.setEnabled(!TextUtils.isEmpty(phoneNum) && !TextUtils.isEmpty(pwd))
            }

            override fun afterTextChanged(s: Editable) {}
        }
        bookInfo = intent.getStringExtra("book_info")
        edit_phone.addTextChangedListener(MyTextWatcher)
        edit_pwd.addTextChangedListener(MyTextWatcher)
        btn_login.setOnClickListener{
            //登录
            Login()
        }
        btn_register.setOnClickListener{
            val intent = Intent(applicationContext, RegisterActivity::class.java)
            startActivity(intent)
        }
        btn_forget_pwd.setOnClickListener{
            val intent = Intent(applicationContext, RetrievePasswordActivity::class.java)
            startActivity(intent)
        }
        login_ll_back.setOnClickListener{
            finish()
        }
        val api: IWXAPI
        // 微信
        api = WXAPIFactory.createWXAPI(this@LoginActivity, "YOUR_WECHAT_APP_ID", true)
        iv_weixin.setOnClickListener(object :View.OnClickListener{
            override fun onClick(v: View?) {
                // When the check fails, no request is built and a toast tells the user WeChat is
                // missing.
                if (isWXAppInstalledAndSupported()) {
                    val req = SendAuth.Req()
                    req.scope = "snsapi_userinfo"
                    // The state is the app id string followed by a random number from 0 to 99. It
                    // is stored on the application object before sendReq, so the value outlives
                    // this activity.
                    req.state = "YOUR_WECHAT_APP_ID" + SecureRandom().nextInt(100)
                    MyApplication.getInstance().setWxLoginState(req.state)
                    api.sendReq(req)
                } else {
                    Toast.makeText(this@LoginActivity, "用户没有安装微信", Toast.LENGTH_SHORT).show()
                }
            }

        })
    }

    /**
     * 判断微信是否安装
     */
    private fun isWXAppInstalledAndSupported(): Boolean {
        // Builds a separate IWXAPI with no app id and registers the app id on it. The result
        // reflects only isWXAppInstalled; no API support level is checked.
        val mWeixinAvi: Boolean
        // IWXAPI这个是微信接口
        val msgApi = WXAPIFactory.createWXAPI(this, null)
        // 将该app注册到微信
        msgApi.registerApp("YOUR_WECHAT_APP_ID")
        mWeixinAvi = msgApi.isWXAppInstalled
        return mWeixinAvi
    }

    /**
     * Checks run in this order: phone empty, phone format, password empty, password length. The
     * first failure shows an error on its field, moves focus there and returns. Only when all four
     * pass does HttpLogin start, and it reads the phoneNum and pwd values written here.
     */
    private fun Login() {
        // The predicate strips leading and trailing spaces and control characters, e.g. "
        // 13800000000 " becomes "13800000000" before validation.
        phoneNum = edit_phone.getText().toString().trim({ it <= ' ' }) //去掉首尾空格
        if (TextUtils.isEmpty(phoneNum)) {
            edit_phone.setError(getResources().getString(R.string.login_input_phone))
            edit_phone.requestFocus()
            return
        }
        if (!ValidatePhoneUtil.validateMobileNumber(phoneNum)) {
            edit_phone.setError(getResources().getString(R.string.login_phone_error))
            edit_phone.requestFocus()
            return
        }
        pwd = edit_pwd.getText().toString().trim({ it <= ' ' })
        if (TextUtils.isEmpty(pwd)) {
            edit_pwd.setError(getResources().getString(R.string.login_input_pwd))
            edit_pwd.requestFocus()
            return
        }
        // The length is counted after trimming, and 6 to 16 characters inclusive pass. A
        // 5-character "abc12" and any 17-character string are rejected.
        if (pwd!!.length < 6 || pwd!!.length > 16) {
            edit_pwd.setError(getResources().getString(R.string.invalid_password))
            edit_pwd.requestFocus()
            return
        }
        HttpLogin()
    }

    /**
     * Runs the login request on a new plain thread. A null response, empty data, an unparsable
     * user object or any thrown exception ends in message 0, the generic failure toast. A code
     * other than 1 sends message 2 with the server's "msg" text. Success stores the user fields
     * and then sends message 1.
     */
    private fun HttpLogin() {
        Thread(Runnable {
            try {
                val jsonData = MainHttpUtils.getInstance().Login(phoneNum, pwd)
                if (jsonData == null) {
                    mHandle!!.sendEmptyMessage(0)
                    return@Runnable
                }
                val jsonObject = JSONObject(jsonData)
                // getInt throws if "code" is missing or not numeric. The catch below turns that
                // into message 0.
                val code = jsonObject.getInt("code")
                if (code == 1) {
                    val json = jsonObject.getString("data")
                    if (TextUtils.isEmpty(json)) {
                        mHandle!!.sendEmptyMessage(0)
                        return@Runnable
                    }
                    val userInfo: UserInfo = GsonUtils.parseJObject(json, UserInfo::class.java) ?: run {
                        mHandle!!.sendEmptyMessage(0)
                        return@Runnable
                    }
                    LogUtils.d(TAG, "登录信息：" + userInfo.toString())
                    phoneNum?.let {
                        applicationContext.putPrefString("account", it)
                    }
                    pwd?.let {
                        applicationContext.putPrefString("password", it)
                    }
                    // The token is stored before message 1 is sent because HttpGetSearchKey and
                    // HttpGetBookMark, started by that message, read it back from preferences and
                    // skip their requests if it is empty. An empty token leaves any previously
                    // stored value unchanged.
                    if (!TextUtils.isEmpty(userInfo.token)) {
                        applicationContext.putPrefString("token", userInfo.token)
                    }
                    if (!TextUtils.isEmpty(phoneNum)) {
                        applicationContext.putPrefString("account", java.lang.String.valueOf(phoneNum))
                    }
                    if (!TextUtils.isEmpty(pwd)) {
                        applicationContext.putPrefString("password", java.lang.String.valueOf(pwd))
                    }
                    if (!TextUtils.isEmpty(userInfo.user_nickname)) {
                        applicationContext.putPrefString("user_nickname", userInfo.user_nickname)
                    }
                    if (!TextUtils.isEmpty((userInfo.is_vip).toString())) {
                        applicationContext.putPrefString("isVip", java.lang.String.valueOf(userInfo.is_vip))
                    }
                    if (!TextUtils.isEmpty(userInfo.is_vip_endtime)) {
                        applicationContext.putPrefString("vip_endtime", userInfo.is_vip_endtime)
                    }
                    if (!TextUtils.isEmpty(java.lang.String.valueOf(userInfo.id))) {
                        applicationContext.putPrefString("userId", java.lang.String.valueOf(userInfo.id))
                    }
                    // All preference writes above finish before this message, so the handler's
                    // follow-up loads see the new values.
                    mHandle!!.sendEmptyMessage(1)
                } else {
                    val msg = Message.obtain()
                    msg.obj = jsonObject.getString("msg")
                    msg.what = 2
                    mHandle!!.sendMessage(msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mHandle!!.sendEmptyMessage(0)
            }
        }).start()
    }

    /**
     * Fetches book sources and hands the data text to BookSourceManager to import. A null or empty
     * import result sends message 3, and a server code other than 1 sends message 2. A null
     * response, empty data or an exception ends silently, with no message.
     */
    private fun HttpGetBookSource() {
        Thread(Runnable {
            try {
                val jsonData = MainHttpUtils.getInstance().GetBookSource()
                if (jsonData == null) {
                    return@Runnable
                }
                val jsonObject = JSONObject(jsonData)
                val code = jsonObject.getInt("code")
                if (code == 1) {
                    val json = jsonObject.getString("data")
                    if (TextUtils.isEmpty(json)) {
                        return@Runnable
                    }
                    val bookSourceList: List<BookSource>? = BookSourceManager.GetInstance()
                        .importBookSourceFromJson(json)
                    if (bookSourceList == null || bookSourceList.size == 0) {
                        mHandle!!.sendEmptyMessage(3)
                        return@Runnable
                    }
                    BookSourceManager.GetInstance().AddBookSources(bookSourceList)
                } else {
                    val msg = Message.obtain()
                    msg.obj = jsonObject.getString("msg")
                    msg.what = 2
                    mHandle!!.sendMessage(msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }).start()
    }

    /**
     * Skips the request and only logs when no token is stored. Otherwise it parses the data as a
     * JSON array of strings and adds them to SearchBookManager's history. Only a server error code
     * reaches the user, as message 2.
     */
    private fun HttpGetSearchKey() {
        Thread(Runnable {
            try {
                val token = applicationContext.getPrefString("token", "")
                if (!TextUtils.isEmpty(token)) {
                    val jsonData = MainHttpUtils.getInstance().GetSearchKeys(token)
                    if (jsonData == null) {
                        return@Runnable
                    }
                    val jsonObject = JSONObject(jsonData)
                    val code = jsonObject.getInt("code")
                    if (code == 1) {
                        val json = jsonObject.getString("data")
                        if (TextUtils.isEmpty(json)) {
                            return@Runnable
                        }
                        val strings: List<String> =
                            GsonUtils.parseJArray(json, String::class.java)
                        val searchBookManager: SearchBookManager = SearchBookManager.GetInstance()
                        searchBookManager.AddHistoryKeys(strings)
                    } else {
                        val msg = Message.obtain()
                        msg.obj = jsonObject.getString("msg")
                        msg.what = 2
                        mHandle!!.sendMessage(msg)
                    }
                } else {
                    LogUtils.e(TAG, "token is null")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }).start()
    }

    /**
     * Expects data to be an object whose "lists" field holds an array of book objects. Each entry
     * becomes a Book added through BookManager, and a server code other than 1 is shown through
     * message 2.
     */
    private fun HttpGetBookMark() {
        Thread(Runnable {
            try {
                val token = applicationContext.getPrefString("token", "")
                if (!TextUtils.isEmpty(token)) {
                    val jsonData = MainHttpUtils.getInstance().GetBooks(1, token)
                    if (jsonData == null) {
                        return@Runnable
                    }
                    val jsonObject = JSONObject(jsonData)
                    val code = jsonObject.getInt("code")
                    if (code == 1) {
                        val json = jsonObject.getString("data")
                        if (TextUtils.isEmpty(json)) {
                            return@Runnable
                        }
                        val dataObject = JSONObject(json)
                        // getString returns the array's JSON text, which JSONArray then parses
                        // again.
                        val jsonArray = JSONArray(dataObject.getString("lists"))
                        val len = jsonArray.length()
                        // Each Book gets group 1 and an order equal to its list position, so the
                        // first entry has order 0. A missing key in any entry throws and stops the
                        // loop, but books added before that entry stay added.
                        for (i in 0 until len) {
                            val jobj: JSONObject = jsonArray[i] as JSONObject
                            val book = Book()
                            book.name=jobj.getString("name")
                            book.bookUrl=jobj.getString("url")
                            book.tocUrl=jobj.getString("chapter_url")
                            book.latestChapterTitle=jobj.getString("final_refresh_data")
                            book.coverUrl=jobj.getString("cover_url")
                            book.author=jobj.getString("author")
                            book.intro=jobj.getString("introduce")
                            book.origin=jobj.getString("origin")
                            book.originName=jobj.getString("origin_name")
                            book.charset=jobj.getString("charset")
                            book.group=1
                            book.durChapterTitle=
                                jobj.getString("dur_chapter_title")
                            book.durChapterIndex=jobj.getInt("dur_chapter_index")
                            book.durChapterPos=jobj.getInt("dur_chapter_pos")
                            book.order=i
                            BookManager.GetInstance().AddBook(book)
                        }
                    } else {
                        val msg = Message.obtain()
                        msg.obj = jsonObject.getString("msg")
                        msg.what = 2
                        mHandle!!.sendMessage(msg)
                    }
                } else {
                    LogUtils.e(TAG, "token is null")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }).start()
    }

    /**
     * Parses the data into an H5AdBean and stores it on the application object. Empty data, a null
     * response and exceptions change nothing; a server code other than 1 is shown through message
     * 2.
     */
    private fun HttpGetPageAd() {
        Thread(Runnable {
            try {
                val jsonData = MainHttpUtils.getInstance().GetPageViewAdH5()
                if (jsonData == null) {
                    return@Runnable
                }
                val jsonObject = JSONObject(jsonData)
                val code = jsonObject.getInt("code")
                if (code == 1) {
                    if (TextUtils.isEmpty(jsonObject.getString("data"))) {
                        return@Runnable
                    }
                    MyApplication.getInstance()
                        .setPageH5(GsonUtils.parseJObject(jsonObject.getString("data"), H5AdBean::class.java))
                } else {
                    val msg = Message.obtain()
                    msg.obj = jsonObject.getString("msg")
                    msg.what = 2
                    mHandle!!.sendMessage(msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }).start()
    }

    /**
     * Created while the activity is initialized on the main thread, so the no-argument Handler
     * binds to the main looper. Worker threads post here, which lets toasts and finish() run on
     * the UI thread. Code 0 is the generic login failure, 1 is login success and 2 shows server
     * text; codes 3 to 6 show the book source and history key toasts.
     */
    private val mHandle: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> Toast.makeText(
                    applicationContext,
                    resources.getString(R.string.login_http_fail),
                    Toast.LENGTH_SHORT
                ).show()
                // The three loads run on their own threads, so they keep going after finish()
                // below. They touch no views of this screen and read the token through
                // applicationContext.
                1 -> {
                    //加载远程搜索历史
                    HttpGetSearchKey()
                    //加载远程书架
                    HttpGetBookMark()
                    //获取H5配置信息
                    HttpGetPageAd()
                    // Only a launch without book_info goes to MainActivity; otherwise finish()
                    // alone returns to the caller.
                    if (TextUtils.isEmpty(bookInfo)) {
                        val intent = Intent(applicationContext, MainActivity::class.java)
                        // NEW_TASK together with CLEAR_TASK removes the existing task, so
                        // MainActivity becomes its root and Back does not return to this login
                        // screen.
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                        startActivity(intent)
                    }
                    finish()
                }
                // obj is the server's "msg" string that a worker placed in the message.
                2 -> Toast.makeText(applicationContext, msg.obj.toString(), Toast.LENGTH_SHORT)
                    .show()
                3 -> Toast.makeText(
                    applicationContext,
                    resources.getString(R.string.booksource_http_fail),
                    Toast.LENGTH_SHORT
                ).show()
                4 -> Toast.makeText(
                    applicationContext,
                    resources.getString(R.string.booksource_http_success),
                    Toast.LENGTH_SHORT
                ).show()
                5 -> Toast.makeText(
                    applicationContext,
                    resources.getString(R.string.booksource_history_key_fail),
                    Toast.LENGTH_SHORT
                ).show()
                6 -> Toast.makeText(
                    applicationContext,
                    resources.getString(R.string.booksource_history_key_success),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    /**
     * This is a getter, so getViewModel is called again on every access rather than once.
     */
    override val viewModel: LoginViewModel
        get() = getViewModel(LoginViewModel::class.java)

    /**
     * Inflates the layout binding that the view getters above, such as edit_phone and btn_login,
     * read from.
     */
    override fun getViewBinding(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

}
