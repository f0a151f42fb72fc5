/*
 * Handles the result of a WeChat authorization request. onCreate and onNewIntent pass the incoming
 * intent to the SDK, which calls back onResp or onReq. On success, a background thread trades the
 * auth code for user info via MainHttpUtils, checks the returned wx_state against the
 * application's wxLoginState, and saves the profile into preferences. Worker threads report
 * through mHandle: message 0 shows a failure toast and closes, 1 starts three more background
 * fetches and opens MainActivity in a cleared task, and 2 toasts a server message. The follow-up
 * fetches read the saved token, so they rely on the login thread having stored it first.
 */
package com.torbeza.jiusen.wxapi

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.torbeza.jiusen.MainActivity
import com.torbeza.jiusen.MyApplication
import com.torbeza.jiusen.R
import com.torbeza.jiusen.bean.H5AdBean
import com.torbeza.jiusen.bean.UserInfo
import com.torbeza.jiusen.booksource.data.entities.Book
import com.torbeza.jiusen.booksource.model.BookManager
import com.torbeza.jiusen.booksource.model.SearchBookManager
import com.torbeza.jiusen.util.getPrefString
import com.torbeza.jiusen.util.putPrefBoolean
import com.torbeza.jiusen.util.putPrefString
import com.torbeza.jiusen.util.GsonUtils
import com.torbeza.jiusen.util.LogUtils
import com.torbeza.jiusen.web.http.MainHttpUtils
import org.json.JSONArray
import org.json.JSONObject

/**
 * Implements IWXAPIEventHandler so that handleIntent can dispatch the SDK's onReq and onResp
 * callbacks to this activity.
 */
class WXEntryActivity : AppCompatActivity(), IWXAPIEventHandler {
    /**
     * Created in onCreate; onNewIntent dereferences it with !!, so it relies on onCreate having
     * run first.
     */
    private var api: IWXAPI? = null
    private val TAG = "WXEntryActivity"
    private var resp: BaseResp? = null
    /**
     * The no-argument Handler binds to the Looper of the thread creating it, here the main thread
     * during field setup, so worker threads post results here and toasts and activity starts
     * happen on the UI thread.
     */
    private val mHandle: Handler = @SuppressLint("HandlerLeak")

    object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                // Login failure: a null result, empty data, a null or mismatched user, or any
                // exception in the login thread ends up here.
                0 -> {
                    Toast.makeText(
                        applicationContext, resources.getString(R.string.login_http_fail),
                        Toast.LENGTH_SHORT
                    ).show()
                    finish()
                }
                // The token is already in preferences when this runs, so these fetches can read
                // it; each runs on its own thread and none is awaited before MainActivity starts.
                1 -> {
                    HttpGetSearchKey()
                    HttpGetBookMark()
                    HttpGetPageAd()
                    val intent = Intent(applicationContext, MainActivity::class.java)
                    // NEW_TASK with CLEAR_TASK discards the existing back stack, including this
                    // activity, so MainActivity becomes the task root.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                    startActivity(intent)
                }
                // obj carries the server's msg text.
                2 -> Toast.makeText(applicationContext, msg.obj.toString(), Toast.LENGTH_SHORT)
                    .show()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // handleIntent parses the callback intent and calls onReq or onResp on this handler.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WX_APP_ID", true)
        api!!.handleIntent(intent, this)
    }

    override fun onResp(resp: BaseResp) {
        this.resp = resp
        // Denied, cancelled and any other error code close the screen without a message.
        when (resp.errCode) {
            BaseResp.ErrCode.ERR_AUTH_DENIED -> finish()
            BaseResp.ErrCode.ERR_USER_CANCEL -> finish()
            BaseResp.ErrCode.ERR_OK -> {
                // The cast assumes every successful response here is an auth response; a different
                // type would throw ClassCastException on the UI thread.
                val code = (resp as SendAuth.Resp).code
                // The network call runs off the main thread, and results return only through
                // mHandle.
                Thread {
                    try {
                        // Sends the application's wxLoginState, the same value compared with
                        // userInfo.wx_state below.
                        val result =
                            MainHttpUtils.getInstance().WeiXinLogin("", code, MyApplication.getInstance().wxLoginState)
                        if (result == null) {
                            mHandle.sendEmptyMessage(0)
                            return@Thread
                        }
                        val jsonObject = JSONObject(result)
                        // Code 1 means success; any other code forwards msg as a what=2 toast.
                        if (jsonObject.getInt("code") == 1) {
                            val data = jsonObject.getString("data")
                            if (TextUtils.isEmpty(data)) {
                                mHandle.sendEmptyMessage(0)
                                return@Thread
                            }
                            val userInfo = GsonUtils.parseJObject(data, UserInfo::class.java)
                            // Rejects the response unless the returned wx_state equals the
                            // application's current wxLoginState, tying the reply to this app's
                            // own login request.
                            if (null == userInfo || MyApplication.getInstance().wxLoginState != userInfo.wx_state) {
                                mHandle.sendEmptyMessage(0)
                                return@Thread
                            }
                            // openid is always written. The optional fields below are written only
                            // when non-empty, so a missing field leaves the earlier stored value
                            // in place.
                            applicationContext.putPrefString("wxopenid", userInfo.openid)
                            if (!TextUtils.isEmpty(userInfo.token)) {
                                applicationContext.putPrefString("token", userInfo.token)
                            }
                            if (!TextUtils.isEmpty(userInfo.user_nickname)) {
                                applicationContext.putPrefString("user_nickname", userInfo.user_nickname)
                            }
                            applicationContext.putPrefString("account", "微信用户")
                            applicationContext.putPrefBoolean("", true)
                            if (!TextUtils.isEmpty(userInfo.is_vip.toString())) {
                                applicationContext.putPrefString(
                                    "isVip",
                                    userInfo.is_vip.toString()
                                )
                            }
                            if (!TextUtils.isEmpty(userInfo.avatar)) {
                                applicationContext.putPrefString("avatar", userInfo.avatar)
                            }
                            if (!TextUtils.isEmpty(userInfo.is_vip_endtime)) {
                                applicationContext.putPrefString("vip_endtime", userInfo.is_vip_endtime)
                            }
                            if (!TextUtils.isEmpty(userInfo.id.toString())) {
                                applicationContext.putPrefString(
                                    "userId",
                                    userInfo.id.toString()
                                )
                            }
                            // Sent only after every preference write, so the handler's follow-up
                            // fetches see the new token.
                            mHandle.sendEmptyMessage(1)
                        } else {
                            val msg = Message.obtain()
                            msg.obj = jsonObject.getString("msg")
                            msg.what = 2
                            mHandle.sendMessage(msg)
                            finish()
                        }
                    } catch (e: Exception) {
                        // Missing JSON keys, bad JSON and network exceptions all count as a login
                        // failure.
                        e.printStackTrace()
                        mHandle.sendEmptyMessage(0)
                    }
                }.start()
            }
            else -> finish()
        }
    }

    /**
     * Requests sent from WeChat to this app are not handled; the screen just closes.
     */
    override fun onReq(req: BaseReq) {
        finish()
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Replaces the stored intent so later getIntent calls see the new one, then lets the SDK
        // dispatch it.
        setIntent(intent)
        api!!.handleIntent(intent, this)
    }

    /**
     * Fetches the server-side search history and hands it to SearchBookManager; it does nothing
     * when there is no token or the result is null.
     */
    private fun HttpGetSearchKey() {
        Thread {
            try {
                val token = applicationContext.getPrefString("token", "")
                if (TextUtils.isEmpty(token)) {
                    LogUtils.e(TAG, "token is null")
                    return@Thread
                }
                val result = MainHttpUtils.getInstance().GetSearchKeys(token)
                if (result == null) {
                    return@Thread
                }
                val Jobj = JSONObject(result)
                if (Jobj.getInt("code") == 1) {
                    val data = Jobj.getString("data")
                    if (TextUtils.isEmpty(data)) {
                        return@Thread
                    }
                    // data is expected to be a JSON array of strings.
                    val list = GsonUtils.parseJArray(data, String::class.java)
                    val Manager = SearchBookManager.GetInstance()
                    Manager.AddHistoryKeys(list)
                } else {
                    val msg = Message.obtain()
                    msg.obj = Jobj.getString("msg")
                    msg.what = 2
                    mHandle.sendMessage(msg)
                }
            } catch (e: Exception) {
                // Failures here are only logged; login has already succeeded, so no failure
                // message is sent.
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * Downloads the bookshelf and adds each entry to BookManager as a Book; it returns silently
     * when there is no token, the result is null, or data is empty.
     */
    private fun HttpGetBookMark() {
        Thread {
            try {
                //获取token
                val token = applicationContext.getPrefString("token", "")
                if (TextUtils.isEmpty(token)) {
                    LogUtils.e(TAG, "token is null")
                    return@Thread
                }
                // Requests page 1 only.
                val result = MainHttpUtils.getInstance().GetBooks(1, token)
                if (result == null) {
                    return@Thread
                }
                val Jobj = JSONObject(result)
                if (Jobj.getInt("code") == 1) {
                    val data = Jobj.getString("data")
                    if (TextUtils.isEmpty(data)) {
                        return@Thread
                    }
                    // getString returns the text of the lists value even when it is a nested
                    // array, and JSONArray parses that text again.
                    val listData = JSONObject(data)
                    val bookmark = listData.getString("lists")
                    val lists = JSONArray(bookmark)
                    val len = lists.length()
                    for (i in 0 until len) {
                        // getString and getInt throw on a missing key, which ends the loop; books
                        // added before that stay added.
                        val `object` = lists[i] as JSONObject
                        val book = Book()
                        book.name = `object`.getString("name")
                        book.bookUrl = `object`.getString("url")
                        book.tocUrl = `object`.getString("chapter_url")
                        book.latestChapterTitle = `object`.getString("final_refresh_data")
                        book.coverUrl = `object`.getString("cover_url")
                        book.author = `object`.getString("author")
                        book.intro = `object`.getString("introduce")
                        book.origin = `object`.getString("origin")
                        book.originName = `object`.getString("origin_name")
                        book.charset = `object`.getString("charset")
                        // Every synced book goes into group 1, and order keeps the server's
                        // sequence: the third entry gets order 2.
                        book.group = 1
                        book.durChapterTitle = `object`.getString("dur_chapter_title")
                        book.durChapterIndex = `object`.getInt("dur_chapter_index")
                        book.durChapterPos = `object`.getInt("dur_chapter_pos")
                        book.order = i
                        BookManager.GetInstance().AddBook(book)
                    }
                } else {
                    val msg = Message.obtain()
                    msg.obj = Jobj.getString("msg")
                    msg.what = 2
                    mHandle.sendMessage(msg)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }.start()
    }

    /**
     * Loads the H5 page ad config into MyApplication.pageH5; unlike the other fetches it needs no
     * token.
     */
    private fun HttpGetPageAd() {
        Thread {
            try {
                val result = MainHttpUtils.getInstance().GetPageViewAdH5()
                if (result == null) {
                    return@Thread
                }
                val Jobj = JSONObject(result)
                if (Jobj.getInt("code") == 1) {
                    val data = Jobj.getString("data")
                    if (TextUtils.isEmpty(data)) {
                        return@Thread
                    }
                    MyApplication.getInstance().pageH5 = GsonUtils.parseJObject(
                        Jobj.getString("data"),
                        H5AdBean::class.java
                    )
                } else {
                    val msg = Message.obtain()
                    msg.obj = Jobj.getString("msg")
                    msg.what = 2
                    mHandle.sendMessage(msg)
                }
            } catch (e: Exception) {
                // Errors are only logged, and pageH5 keeps its previous value.
                e.printStackTrace()
            }
        }.start()
    }
}
