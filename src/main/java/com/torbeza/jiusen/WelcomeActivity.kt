/*
 * Runs the splash screen: after a three-second delay it starts downloading book sources and tries
 * to log in silently, with a stored WeChat openid or else a stored account and password, and opens
 * LoginActivity when neither is present. Each network call runs on its own plain thread and parses
 * a JSON reply whose code field equals 1 on success. Results go back as numbered messages to
 * mHandle, which acts on them on the main thread. Login results are written into the shared
 * MyApplication instance. Only after message 1 arrives are the search keys, bookshelf and page ad
 * fetched with the token stored there, while MainActivity opens at once.
 */
package com.torbeza.jiusen

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.webkit.WebView
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.torbeza.jiusen.base.BaseActivity
import com.torbeza.jiusen.bean.H5AdBean
import com.torbeza.jiusen.bean.UserInfo
import com.torbeza.jiusen.booksource.data.entities.Book
import com.torbeza.jiusen.booksource.model.BookManager
import com.torbeza.jiusen.booksource.model.BookSourceManager
import com.torbeza.jiusen.booksource.model.SearchBookManager
import com.torbeza.jiusen.ui.login.LoginActivity
import com.torbeza.jiusen.util.getPrefString
import com.torbeza.jiusen.util.putPrefString
import com.torbeza.jiusen.util.GsonUtils
import com.torbeza.jiusen.web.http.MainHttpUtils

import org.jetbrains.anko.startActivity
import org.json.JSONArray
import org.json.JSONObject

/**
 * Open so it can be subclassed; the layout passed to BaseActivity must contain the view with id
 * root_view, which init looks up.
 */
open class WelcomeActivity : BaseActivity(R.layout.activity_welcome) {

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        // The flag is set when the launching intent only brought an existing task to the front, so
        // this splash instance closes without running init and the login flow is not repeated.
        if (intent.flags and Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT != 0) {
            finish()
            return
        } else {
            init()
        }

    }

    private fun init() {
        val splash = findViewById<ConstraintLayout>(R.id.root_view)
        // The callback is posted to the root view, so it runs on the main thread 3000 ms later;
        // startMainActivity therefore always runs on the main thread.
        splash.postDelayed({ startMainActivity() }, 3000)
    }


    private fun startMainActivity() {
        //第一步取账号密码，然后登录，登录成功后取书架和书籍信息
        val wv = WebView(applicationContext)
        // Book sources are fetched on their own thread at the same time as the login below; the
        // two have no ordering between them, and a failure here never blocks login.
        HttpGetBookSource()  //先取书源
        val wxopenid = applicationContext.getPrefString("wxopenid")
        // A stored WeChat openid takes precedence: when one exists, the account and password
        // preferences are never checked, even if WeChat turns out to be missing.
        if (!wxopenid.isNullOrEmpty()){
            if (isWXAppInstalledAndSupported()) {//判断用户有没有安装微信
                HttpWxLogin() //先尝试自动登录
            } else {
                Toast.makeText(this, "用户没有安装微信", Toast.LENGTH_SHORT)
                    .show()
                startActivity<LoginActivity>()
                finish()
            }

        }else {

            val acc = applicationContext.getPrefString("account")
            val password  = applicationContext.getPrefString("password")
            // Both values must be non-empty; a stored account with an empty password still goes to
            // the login screen.
            if(!acc.isNullOrEmpty() && !password.isNullOrEmpty()) {
                HttpLogin() //先尝试自动登录
            }else{
                startActivity<LoginActivity>()
                finish()
            }
        }
        wv.destroy()

    }

    /**
     * Created on the main thread with no looper argument, so it binds to the main looper and every
     * branch below may touch UI. Codes: 0 login failed, 1 login succeeded, 2 show the server's msg
     * text in obj, 3 book source import produced nothing.
     */
    private val mHandle = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {   //跳转登录页面
                    Toast.makeText(applicationContext, resources.getString(R.string.login_http_fail), Toast.LENGTH_SHORT).show()
                    val intent = Intent(applicationContext, LoginActivity::class.java)
                    startActivity(intent)
                    finish()
                }
                // No finish call is needed here because FLAG_ACTIVITY_CLEAR_TASK removes this
                // activity along with the rest of the old task.
                1 ->//登录成功，跳转书架页面
                {
                    // The three fetches read MyApplication's token, which the login thread
                    // assigned before it sent message 1. They run concurrently with MainActivity
                    // starting, so the shelf may fill in after it appears.
                    HttpGetSearchKey()
                    HttpGetBookMark()
                    HttpGetPageAd()
                    val intent = Intent(applicationContext, MainActivity::class.java)
                    intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK //清除任务栈中已有的activity
                            or Intent.FLAG_ACTIVITY_NEW_TASK)      // 在新的任务栈内启动

                    startActivity(intent)
                }
                // Only shows the text; a login failure sends message 0 right after this one, so
                // the toast is followed by the generic failure toast and the login screen.
                2 -> {
                    Toast.makeText(applicationContext, msg.obj.toString(), Toast.LENGTH_SHORT).show()
                }
                3 -> Toast.makeText(applicationContext, resources.getString(R.string.booksource_http_fail), Toast.LENGTH_SHORT).show()
                else -> {
                }
            }
        }
    }


    //判断微信是否安装
    private fun isWXAppInstalledAndSupported(): Boolean {
        // Only isWXAppInstalled is returned; no API version check is made despite the method name.
        val msgApi = WXAPIFactory.createWXAPI(this, null)
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        return msgApi.isWXAppInstalled
    }

    /**
     * Reads the stored credentials again on the worker thread. A null reply, an empty data field,
     * a non-1 code or any exception, such as a missing key, ends in message 0.
     */
    private fun HttpLogin() {
        val thread = Thread(Runnable {
            try {
                val account = applicationContext.getPrefString("account")
                val password = applicationContext.getPrefString("password")

                val main = MainHttpUtils.getInstance()
                val str = main.Login(account, password)
                if (str == null) {
                    mHandle.sendEmptyMessage(0)
                    return@Runnable
                }
                val obj = JSONObject(str)
                if (obj.getInt("code") == 1) {
                    val data = obj.getString("data")
                    if (TextUtils.isEmpty(data)) {
                        mHandle.sendEmptyMessage(0)
                        return@Runnable
                    }
                    // If parsing yields null, none of the application fields are set, but message
                    // 1 is still sent below.
                    val userInfo = GsonUtils.parseJObject<UserInfo>(data, UserInfo::class.java)
                    userInfo?.let {
                        MyApplication.getInstance().token = it.token
                        MyApplication.getInstance().nickName = it.user_nickname
                        // The stored account string is kept as the phone number, since the reply's
                        // own fields are not used for it.
                        MyApplication.getInstance().phoneNum = account
                        MyApplication.getInstance().userId = it.id
                        MyApplication.getInstance().vip = it.is_vip == 1
                        MyApplication.getInstance().userinfo = it
                        MyApplication.getInstance().login = true
                    }
                    mHandle.sendEmptyMessage(1)
                } else {
                    val msg = Message.obtain()
                    msg.obj = obj.getString("msg")
                    msg.what = 2
                    mHandle.sendMessage(msg)
                    mHandle.sendEmptyMessage(0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mHandle.sendEmptyMessage(0)
            }
        })
        thread.start()
    }

    /**
     * Same flow as HttpLogin, but it authenticates with the stored openid alone and marks the
     * session as a WeChat user.
     */
    private fun HttpWxLogin(){
        val thread = Thread(Runnable {
            try {
                val wxopenid = applicationContext.getPrefString("wxopenid")
                val main = MainHttpUtils.getInstance()
                val str = main.WeiXinLogin(wxopenid,"","")
                if (str == null){
                    mHandle.sendEmptyMessage(0)
                    return@Runnable
                }
                val obj = JSONObject(str)
                if (obj.getInt("code") == 1) {
                    val data = obj.getString("data")
                    if (TextUtils.isEmpty(data)) {
                        mHandle.sendEmptyMessage(0)
                        return@Runnable
                    }
                    val userInfo = GsonUtils.parseJObject<UserInfo>(data, UserInfo::class.java)
                    userInfo?.let {
                        MyApplication.getInstance().token = it.token
                        MyApplication.getInstance().nickName = it.user_nickname
                        MyApplication.getInstance().phoneNum = "微信用户"
                        MyApplication.getInstance().userId = it.id
                        MyApplication.getInstance().vip = it.is_vip == 1
                        MyApplication.getInstance().userinfo = it
                        MyApplication.getInstance().login = true
                        MyApplication.getInstance().wxUser = true
                        // Overwrites the stored openid with the one the server returned, which is
                        // what the next launch will use.
                        applicationContext.putPrefString("wxopenid", it.openid)
                    }
                    mHandle.sendEmptyMessage(1)
                } else {
                    val msg = Message.obtain()
                    msg.obj = obj.getString("msg")
                    msg.what = 2
                    mHandle.sendMessage(msg)
                    mHandle.sendEmptyMessage(0)
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mHandle.sendEmptyMessage(0)
            }
        })
        thread.start()
    }
    /**
     * Unlike login, failures here are mostly silent: a null reply, an empty data field or an
     * exception just ends the thread. Only a non-1 code (message 2) or an import that yields no
     * sources (message 3) is reported.
     */
    private fun HttpGetBookSource() {
        val thread = Thread(Runnable {
            try {
                val main = MainHttpUtils.getInstance()
                val str = main.GetBookSource()
                if (str == null) {
                    return@Runnable
                }
                val obj = JSONObject(str)
                if (obj.getInt("code") == 1) {
                    val data = obj.getString("data")
                    if (TextUtils.isEmpty(data)) {
                        return@Runnable
                    }
                    val bookSources = BookSourceManager.GetInstance().importBookSourceFromJson(data)
                    // Covers both a parse that returns null and a valid but empty list; nothing is
                    // added in either case.
                    if (bookSources == null || bookSources.size == 0) {
                        mHandle.sendEmptyMessage(3)
                        return@Runnable
                    }
                    BookSourceManager.GetInstance().AddBookSources(bookSources)
                } else {
                    val msg = Message.obtain()
                    msg.obj = obj.getString("msg")
                    msg.what = 2
                    mHandle.sendMessage(msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        thread.start()
    }

    private fun HttpGetSearchKey() {
        val thread = Thread(Runnable {
            try {
                val main = MainHttpUtils.getInstance()
                val str = main.GetSearchKeys(MyApplication.getInstance().token)
                if (str == null) {
                    return@Runnable
                }
                val obj = JSONObject(str)
                if (obj.getInt("code") == 1) {
                    val data = obj.getString("data")
                    if (TextUtils.isEmpty(data)) {
                        return@Runnable
                    }
                    // The data field is expected to be a JSON array of strings, which are added to
                    // the search history.
                    val list = GsonUtils.parseJArray<String>(data, String::class.java)
                    SearchBookManager.GetInstance().AddHistoryKeys(list)
                } else {
                    val msg = Message.obtain()
                    msg.obj = obj.getString("msg")
                    msg.what = 2
                    mHandle.sendMessage(msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        thread.start()
    }

    /**
     * Rebuilds the bookshelf from the server and adds each book through BookManager.
     */
    private fun HttpGetBookMark() {
        val thread = Thread(Runnable {
            try {
                val main = MainHttpUtils.getInstance()
                val str = main.GetBooks(1, MyApplication.getInstance().token)
                if (str == null) {
                    return@Runnable
                }
                val obj = JSONObject(str)
                if (obj.getInt("code") == 1) {
                    val data = obj.getString("data")
                    if (TextUtils.isEmpty(data)) {
                        return@Runnable
                    }
                    // Data is itself a JSON object whose lists entry holds the books, so it is
                    // parsed in two steps: object, then array.
                    val jsondata = JSONObject(data)
                    val `object` = jsondata.getString("lists")
                    val array = JSONArray(`object`)
                    for (i in 0 until array.length()) {
                        // Every key below is required; a missing one throws, which stops the loop,
                        // but books already added keep their place.
                        val ob = array.get(i) as JSONObject
                        val book = Book()
                        book.name = ob.getString("name")
                        book.bookUrl = ob.getString("url")
                        book.tocUrl = ob.getString("chapter_url")
                        book.latestChapterTitle = ob.getString("final_refresh_data")
                        book.coverUrl = ob.getString("cover_url")
                        book.author = ob.getString("author")
                        book.intro = ob.getString("introduce")
                        book.origin = ob.getString("origin")
                        book.originName = ob.getString("origin_name")
                        book.charset = ob.getString("charset")
                        // Every downloaded book is placed in group 1.
                        book.group = 1
                        book.durChapterTitle = ob.getString("dur_chapter_title")
                        book.durChapterIndex = ob.getInt("dur_chapter_index")
                        book.durChapterPos = ob.getInt("dur_chapter_pos")
                        // The shelf order follows the server's array index, e.g. the third element
                        // gets order 2.
                        book.order = i
                        BookManager.GetInstance().AddBook(book)
                    }
                } else {
                    val msg = Message.obtain()
                    msg.obj = obj.getString("msg")
                    msg.what = 2
                    mHandle.sendMessage(msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        thread.start()
    }

    /**
     * Stores the parsed ad in MyApplication.pageH5; an empty data field leaves any earlier value
     * untouched.
     */
    private fun HttpGetPageAd() {
        val thread = Thread(Runnable {
            try {
                val main = MainHttpUtils.getInstance()
                val str = main.GetPageViewAdH5()
                if (str == null) {
                    return@Runnable
                }
                val obj = JSONObject(str)
                if (obj.getInt("code") == 1) {
                    if (TextUtils.isEmpty(obj.getString("data"))) {
                        return@Runnable
                    }
                    MyApplication.getInstance().pageH5 = GsonUtils.parseJObject<H5AdBean>(obj.getString("data"), H5AdBean::class.java)
                } else {
                    val msg = Message.obtain()
                    msg.obj = obj.getString("msg")
                    msg.what = 2
                    mHandle.sendMessage(msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        thread.start()
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
