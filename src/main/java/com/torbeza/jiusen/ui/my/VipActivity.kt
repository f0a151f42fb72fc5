/*
 * Shows the VIP purchase screen. The title and button label are set from the "isrenew" extra, and
 * the pay rules are then fetched on a background thread. Worker threads report back only through
 * mHandle message codes, so every toast and view change runs on the main thread. Code 3 gives the
 * open button a click handler that shows VipOpenDialog. onResume sends code 4, which dismisses
 * that dialog and hides the button, once the "isVip" preference written by PayActivity reads "1".
 */
package com.torbeza.jiusen.ui.my

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.TextView
import android.widget.Toast

import com.torbeza.jiusen.MyApplication
import com.torbeza.jiusen.R
import com.torbeza.jiusen.base.BaseBindingActivity
import com.torbeza.jiusen.bean.UserInfo
import com.torbeza.jiusen.bean.VipPay
import com.torbeza.jiusen.databinding.ActivityVipBinding
import com.torbeza.jiusen.util.GsonUtils
import com.torbeza.jiusen.util.LogUtils
import com.torbeza.jiusen.util.getPrefString
import com.torbeza.jiusen.util.gone
import com.torbeza.jiusen.util.putPrefString
import com.torbeza.jiusen.web.http.MainHttpUtils

import org.json.JSONObject

class VipActivity : BaseBindingActivity<ActivityVipBinding, VipViewModel>() {

    override fun getViewBinding(): ActivityVipBinding {
        return ActivityVipBinding.inflate(layoutInflater)
    }

    private val TAG = "VipActivity"
    var isRenew = false

    /**
     * InitView runs first, so isRenew is set before the fetch can make the button clickable.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        InitView()
        //获取支付规则
        HttpGetPayRule()
    }

    fun InitView(){
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvTitle.text = getString(R.string.vip_title)
        // isRenew defaults to false. It later becomes the 1 or 0 "isrenew" argument passed to the
        // dialog.
        isRenew = intent.getBooleanExtra("isrenew", false)
        if(isRenew){
            findViewById<TextView>(R.id.vip_btn_open).setText(R.string.vip_open_renew)
        }else{
            findViewById<TextView>(R.id.vip_btn_open).setText(R.string.vip_open)
        }
    }

    /**
     * Holds the most recent dialog shown from the button. It stays null until the first click, so
     * message 4 is ignored before then.
     */
    var vipDialog : VipOpenDialog?=null
    /**
     * mHandle is created during activity construction, so this Handler is bound to the main
     * thread's looper. Codes: 1 shows the fetch-failure toast, 2 shows the server text in obj, 3
     * attaches the click handler, and 4 dismisses the dialog and hides the button.
     */
    private val mHandle = object :Handler(){
        override fun handleMessage(msg: Message) {
            when(msg.what){
                1-> Toast.makeText(applicationContext, resources.getString(R.string.payrule_http_fail), Toast.LENGTH_SHORT).show()
                2-> Toast.makeText(applicationContext, msg.obj.toString(), Toast.LENGTH_SHORT).show()
                3->{
                    // The listener is attached only after the rules have loaded, so the button
                    // does nothing until then. The "activity" extra becomes the fragment tag and
                    // is null when absent.
                    findViewById<TextView>(R.id.vip_btn_open).setOnClickListener {
                        val activity = intent.getStringExtra("activity")
                        val activity_from = activity
                        vipDialog = VipOpenDialog()
                        val bundle = Bundle()
                        // For example, isRenew true is passed as 1.
                        bundle.putInt("isrenew", if(isRenew){1}else{0})
                        vipDialog!!.arguments = bundle
                        vipDialog!!.show(supportFragmentManager,activity_from)
                    }
                }
                4 -> {
                    // On a screen where no dialog has been created yet, the button is left
                    // visible.
                    if(vipDialog!=null){
                        vipDialog!!.dismiss()
                        findViewById<TextView>(R.id.vip_btn_open).gone()
                    }
                }
            }
        }
    }

    /**
     * This runs on every return to the screen, including coming back from the payment flow. An
     * empty value or any value other than "1" sends nothing.
     */
    override fun onResume() {
        super.onResume()
        val isVip = applicationContext.getPrefString("isVip", "")
        if(!TextUtils.isEmpty(isVip)) {
            if("1"==isVip){
                mHandle.sendEmptyMessage(4)
            }
        }
    }

    //获取充值规则
    private fun HttpGetPayRule(){
        // Only code 1 with non-empty, parsable data stores the rules and sends 3. Other codes
        // toast the server's "msg". A null result or an exception sends 1, the failure toast, and
        // empty data returns silently.
        Thread{
            try {
                val mtoken = applicationContext.getPrefString("token", "")
                // An empty token only logs an error and sends no message, so no toast appears and
                // the button gets no click handler.
                if(!TextUtils.isEmpty(mtoken)) {
                    val result = MainHttpUtils.getInstance().GetPayRule(mtoken)
                    if (result == null) {
                        mHandle.sendEmptyMessage(1)
                        return@Thread;
                    }
                    val obj = JSONObject(result)
                    val code = obj.getInt("code")
                    if(code==1){
                        if(TextUtils.isEmpty(obj.getString("data"))){
                            return@Thread;
                        }
                        var vipPay: VipPay? = GsonUtils.parseJObject<VipPay>(obj.getString("data"), VipPay::class.java)
                        if(vipPay==null){
                            return@Thread;
                        }
                        // The rules are stored in MyApplication before 3 is sent, so they are
                        // already there when the button becomes clickable.
                        MyApplication.getInstance().AddPayRules(vipPay.cash_rule)
                        mHandle.sendEmptyMessage(3)
                    }else{
                        // Message.obtain takes a pooled message. Code 2 carries the server's "msg"
                        // text in obj.
                        val msg = Message.obtain()
                        msg.obj = obj.getString("msg")
                        msg.what = 2
                        mHandle.sendMessage(msg)
                    }
                } else {
                    LogUtils.e(TAG, "token is null ")
                }
            }catch (e: Exception){
                e.printStackTrace();
                // JSON errors, such as a missing "code" or "msg" field, also end here and show the
                // generic failure toast.
                mHandle.sendEmptyMessage(1)
            }
        }.start()
    }

    private fun HttpUserInfo(){
        Thread{
            try {
                //查询是否vip

                val result = MainHttpUtils.getInstance().GetUserInfo(MyApplication.getInstance().getToken())
                if(result==null){
                    return@Thread
                }
                val obj = JSONObject(result)
                val code = obj.getInt("code")
                if(code==1){
                    if(TextUtils.isEmpty(obj.getString("data"))){
                        return@Thread;
                    }
                    var userInfo: UserInfo? = GsonUtils.parseJObject<UserInfo>(obj.getString("data"), UserInfo::class.java)
                    if (userInfo != null) { applicationContext.putPrefString("isVip", userInfo.is_vip.toString()) }
                }else{
                    val msg = Message.obtain()
                    msg.obj = obj.getString("msg")
                    msg.what = 2
                    mHandle.sendMessage(msg)
                }
            }catch (e: Exception){
                e.printStackTrace();
            }
        }.start()
    }

}
