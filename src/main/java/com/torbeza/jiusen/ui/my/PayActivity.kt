/*
 * Loads a payment page for a chosen rule in a WebView, and refreshes the user's VIP status once
 * the screen closes. The page URL is built from MainHttpConsts.VipPay, the stored "userId"
 * preference and the "ruleId" extra. onDestroy tears the WebView down first and then starts
 * HttpUserInfo. HttpUserInfo runs on a background thread and, when the server answers with code 1,
 * writes the "isVip" and "vip_endtime" preferences and opens MainActivity with position 2.
 * VipActivity.onResume reads that "isVip" value when it is shown again.
 */
package com.torbeza.jiusen.ui.my

import android.os.Bundle
import android.text.TextUtils
import android.webkit.WebView
import android.webkit.WebViewClient

import com.torbeza.jiusen.MainActivity
import com.torbeza.jiusen.R
import com.torbeza.jiusen.base.BaseBindingActivity
import com.torbeza.jiusen.bean.UserInfo
import com.torbeza.jiusen.databinding.ActivityPayBinding
import com.torbeza.jiusen.util.GsonUtils
import com.torbeza.jiusen.util.LogUtils
import com.torbeza.jiusen.util.getPrefString
import com.torbeza.jiusen.util.putPrefString
import com.torbeza.jiusen.web.http.MainHttpConsts
import com.torbeza.jiusen.web.http.MainHttpUtils

import org.jetbrains.anko.startActivity
import org.json.JSONObject

class PayActivity : BaseBindingActivity<ActivityPayBinding,PayViewModel>() {

    override fun getViewBinding(): ActivityPayBinding {
         return ActivityPayBinding.inflate(layoutInflater)
    }
    lateinit var webView: WebView
    private val TAG = "PayActivity"
     override fun onActivityCreated(savedInstanceState: Bundle?) {
         webView = findViewById(R.id.pay_webview)
         // Setting a plain WebViewClient keeps link navigation inside this WebView instead of
         // handing it to an external browser.
         webView.settings.javaScriptEnabled = true
         webView.webViewClient = WebViewClient()

         // ruleId falls back to 0 when the caller passes no extra. For example, userId "42" and
         // ruleId 3 give VipPay + "?user=42&cash_rule_id=3".
         val ruleId  = intent.getIntExtra("ruleId", 0)
         val purl = MainHttpConsts.VipPay + "?user=" + applicationContext.getPrefString("userId", "") + "&cash_rule_id=" + ruleId
         webView.loadUrl(purl)
         LogUtils.d("支付","链接："+purl)
     }

    /**
     * The token is read on the worker thread. A null result, empty "data" or an unparsable user
     * silently ends the thread. A code other than 1 does nothing, and JSON errors are only
     * printed.
     */
    private fun HttpUserInfo(){
        Thread{
            try {
                val mtoken = applicationContext.getPrefString("token", "")
                if(!TextUtils.isEmpty(mtoken)) {
                    val result = MainHttpUtils.getInstance().GetUserInfo(mtoken)
                    if (result == null) {
                        return@Thread;
                    }
                    val obj = JSONObject(result)
                    val code = obj.getInt("code")
                    if(code==1){
                        if(TextUtils.isEmpty(obj.getString("data"))){
                            return@Thread;
                        }
                        var userInfo: UserInfo? = GsonUtils.parseJObject<UserInfo>(obj.getString("data"), UserInfo::class.java)
                        if(userInfo==null){
                            return@Thread;
                        }
                        // is_vip is stored in its string form, which VipActivity.onResume compares
                        // against "1".
                        applicationContext.putPrefString("isVip", userInfo.is_vip.toString())
                        applicationContext.putPrefString("vip_endtime", userInfo.is_vip_endtime)

                        // The extra "position" to 2 is handed to MainActivity together with the
                        // launch.
                        startActivity<MainActivity>("position" to 2)
                    }
                } else {
                    LogUtils.e(TAG, "token is null")
                }
            }catch (e: Exception){
                e.printStackTrace();
            }
        }.start()
    }

    /**
     * The WebView is released before the refresh starts, so the VIP preferences are re-read from
     * the server after the payment page has closed.
     */
    override fun onDestroy() {
        super.onDestroy()
        webView.stopLoading();
        webView.removeAllViews();
        webView.destroy();

        HttpUserInfo()
    }
}
