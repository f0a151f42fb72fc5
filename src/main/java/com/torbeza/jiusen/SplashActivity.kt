/*
 * Shows a splash image, schedules a switch to MainActivity two seconds later, and meanwhile
 * fetches the default book sources on a worker thread. The worker parses the JSON reply and either
 * stores the imported sources through BookSourceManager or reports a server message or an import
 * failure to mHandle. mHandle turns message codes into a navigation or a toast on the main thread.
 * The back key is swallowed while the splash shows.
 */
package com.torbeza.jiusen

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.Toast
import com.torbeza.jiusen.base.BaseBindingActivity
import com.torbeza.jiusen.booksource.model.BookSourceManager
import com.torbeza.jiusen.databinding.ActivitySplashBinding
import com.torbeza.jiusen.util.LogUtils
import com.torbeza.jiusen.util.gone
import com.torbeza.jiusen.util.visible
import com.torbeza.jiusen.web.http.MainHttpUtils
import com.weaction.ddsdk.ad.DdSdkSplashAd
import com.weaction.ddsdk.util.ToastUtil
import org.json.JSONObject

class SplashActivity : BaseBindingActivity<ActivitySplashBinding, SplashViewModel>() {
    companion object {
        private const val TAG = "SplashActivity"
    }

    /**
     * Created while the activity is constructed on the main thread, so handleMessage runs there
     * and the worker thread only posts to it. Code 0 opens MainActivity, 2 shows the text in obj,
     * and 3 shows the book-source failure string.
     */
    private val mHandle: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                0 -> {
                    val intent = Intent(this@SplashActivity.getApplicationContext(), MainActivity::class.java)
                    // NEW_TASK with CLEAR_TASK starts MainActivity as the root of a fresh task, so
                    // the splash leaves the back stack; finish() then closes this instance.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    this@SplashActivity.startActivity(intent)
                    this@SplashActivity.finish()
                }
                2 -> Toast.makeText(
                    this@SplashActivity.getApplicationContext(),
                    msg.obj.toString(),
                    Toast.LENGTH_SHORT
                ).show()
                3 -> Toast.makeText(
                    this@SplashActivity.getApplicationContext(),
                    this@SplashActivity.getResources().getString(R.string.booksource_http_fail),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        //设置为不显示广告
        val iv_splash_bg: ImageView = findViewById(R.id.iv_splash_bg)
        iv_splash_bg.visible()
        // Navigation is time-based: after 2000 ms MainActivity opens whether or not the
        // book-source request has finished.
        mHandle!!.sendEmptyMessageDelayed(0, 2000)
        //默认书源
        HttpGetBookSource()
    }


    //默认书源
    private fun HttpGetBookSource() {
        // The network call stays off the main thread. Any exception, including a JSON parse error,
        // is only printed, so a failure means nothing is saved and no toast appears.
        val thread: Thread = object : Thread() {
            override fun run() {
                try {
                    val result = MainHttpUtils.getInstance().GetBookSource()
                    // A null reply ends quietly, with no toast.
                    if (result == null) {
                        return
                    }

                    //json解析
                    val obj = JSONObject(result)
                    val code = obj.getInt("code")
                    // Only code 1 counts as success; any other code sends the reply's msg field to
                    // the handler as message 2.
                    if (code == 1) {
                        val data = obj.getString("data")
                        // Empty data also ends quietly.
                        if (TextUtils.isEmpty(data)) {
                            return
                        }

                        //获取书源
                        val sourceList = BookSourceManager.GetInstance()
                            .importBookSourceFromJson(data)
                        // A null or empty import sends message 3, which shows the failure toast.
                        if (sourceList == null || sourceList.size == 0) {
                            mHandle!!.sendEmptyMessage(3)
                            return
                        }
                        ToastUtil.show("baoc")
                        //保存数据
                        BookSourceManager.GetInstance().AddBookSources(sourceList)
                    } else {
                        // Message.obtain reuses a pooled Message; obj carries the text that the
                        // what == 2 branch shows.
                        val msg = Message.obtain()
                        msg.obj = obj.getString("msg")
                        msg.what = 2
                        mHandle!!.sendMessage(msg)
                    }

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        thread.start()
    }

    private fun loadAd() {
        val iv_splash_bg: ImageView = findViewById(R.id.iv_splash_bg)
        iv_splash_bg.gone()
        val ddSplashAd = DdSdkSplashAd()
        ddSplashAd.show(
            findViewById<FrameLayout>(R.id.fl_content),
            this,
            object : DdSdkSplashAd.CountdownCallback {
                override fun show() {
                    LogUtils.d(TAG, "显示了")
                }

                override fun click() {
                    LogUtils.d(TAG, "点击了")
                }

                override fun error(msg: String) {
                    LogUtils.e(TAG, "加载失败了 $msg")
                }

                override fun finishCountdown() {
                    LogUtils.d(TAG, "关闭了广告")
                    val intent = Intent(
                        this@SplashActivity.getApplicationContext(),
                        MainActivity::class.java
                    )
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                    startActivity(intent)
                    finish()
                }
            })
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true on ACTION_DOWN consumes back, so the splash cannot be left early;
            // other keys fall through to the default handling.
            if (event?.getAction() == KeyEvent.ACTION_DOWN) {
                return true
            }
            return super.onKeyDown(keyCode, event)
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * Inflates the splash layout binding with the activity's own inflater.
     */
    override fun getViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

}
