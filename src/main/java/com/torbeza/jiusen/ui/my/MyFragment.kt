/*
 * Shows the user's profile screen and sends each menu tap either to its screen or to
 * LoginActivity, depending on whether the stored account value is empty. onCreateView binds the
 * views, reads account and isVip once and wires the listeners. InitData then fills the texts and
 * toggles visibility from preferences, and runs again on every onResume and every time the
 * fragment is shown. For WeChat users, setImageURL downloads the avatar on a worker thread and
 * hands the bitmap to mHandle, which applies it on the handler's thread. Logout goes through
 * LogoutAccountCleanHelper and then restarts MainActivity.
 */
package com.torbeza.jiusen.ui.my

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.fragment.app.Fragment

import com.torbeza.jiusen.MainActivity
import com.torbeza.jiusen.R
import com.torbeza.jiusen.help.BookHelp
import com.torbeza.jiusen.ui.login.LoginActivity
import com.torbeza.jiusen.ui.widget.image.MyUserPhoto
import com.torbeza.jiusen.util.FileUtils
import com.torbeza.jiusen.util.getPrefBoolean
import com.torbeza.jiusen.util.getPrefString
import com.torbeza.jiusen.util.LogUtils
import com.torbeza.jiusen.util.toast
import com.torbeza.jiusen.util.gone
import com.torbeza.jiusen.util.visible

import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.net.URL

import org.jetbrains.anko.startActivity

/**
 * A simple [Fragment] subclass.
 */
class MyFragment : Fragment() {

    private val TAG = "MyFragment"

    /**
     * Empty or null means signed out; the listeners and InitData use it as the sign-in test.
     */
    private var account: String? = null //用户ID

    private var phoneNum: String? = null//手机号码

    private var nickName: String? = null//用户昵称

    /**
     * Null until InitData runs for a signed-in user, and left unchanged by the signed-out branch
     * of InitData.
     */
    private var isWeChatUser: Boolean? = null //是否微信用户

    /**
     * Compared with the string "1" in InitData; any other value, including empty, counts as not
     * VIP.
     */
    private var isVip: String? = null//用户是否是VIP

    private lateinit var userInfoLinearLayout: LinearLayout //头像父布局

    private lateinit var nickNameTextView: TextView //昵称

    private lateinit var reNewTextView: TextView //续费VIP

    private lateinit var phoneNumTextView: TextView //手机号码

    private lateinit var endTimeTextView: TextView//VIP到期时间

    private lateinit var vipImageView: ImageView     //变成VIP

    private lateinit var tx: MyUserPhoto //头像


    private lateinit var menu1LinearLayout: LinearLayout //我的收藏

    private lateinit var menu2LinearLayout: LinearLayout //反馈

    private lateinit var menu3LinearLayout: LinearLayout //去除广告

    private lateinit var menu4LinearLayout: LinearLayout //账号管理

    private lateinit var menu5LinearLayout: LinearLayout //清理缓存

    private lateinit var menu6LinearLayout: LinearLayout //关于我们

    private lateinit var exitTextView: TextView //退出登录

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_my, container, false)
        //获取用户ID
        account = getPrefString("account", "")

        isVip = getPrefString("isVip", "")

        //我的收藏
        menu1LinearLayout = view.findViewById(R.id.my_menu1)
        menu1LinearLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!TextUtils.isEmpty(account)) {
                    requireActivity().startActivity<BookMarkActivity>()
                } else {
                    requireActivity().startActivity<LoginActivity>()
                }
            }
        })

        //反馈
        menu2LinearLayout = view.findViewById(R.id.my_menu2)
        menu2LinearLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!TextUtils.isEmpty(account)) {
                    requireActivity().startActivity<FeedbackActivity>()
                } else {
                    requireActivity().startActivity<LoginActivity>()
                }
            }
        })

        //去除广告
        menu3LinearLayout = view.findViewById(R.id.my_menu3)
        menu3LinearLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requireActivity().startActivity<ExemptionActivity>()
            }
        })

        //账号管理
        menu4LinearLayout = view.findViewById(R.id.my_menu4)
        menu4LinearLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Null counts the same as false, so taps before InitData still open a screen; for
                // WeChat users the tap does nothing.
                if (isWeChatUser != true) {
                    if (!TextUtils.isEmpty(account)) {
                        requireActivity().startActivity<AccountManagerActivity>()
                    } else {
                        requireActivity().startActivity<LoginActivity>()
                    }
                }
            }
        })

        //清理缓存
        menu5LinearLayout = view.findViewById(R.id.my_menu5)
        menu5LinearLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Clears BookHelp's cache, then deletes the app cache directory; the toast is
                // shown without checking either result.
                BookHelp.clearCache()
                FileUtils.deleteFile(requireActivity().cacheDir.getAbsolutePath())
                this@MyFragment.toast(R.string.clear_cache_success)
            }
        })

        //关于我们
        menu6LinearLayout = view.findViewById(R.id.my_menu6)
        menu6LinearLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                requireActivity().startActivity<AboutActivity>()
            }
        })

        //用户头像父布局
        userInfoLinearLayout = view.findViewById<LinearLayout>(R.id.my_ll_userinfo)
        userInfoLinearLayout.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Only signed-out users get a response here; a tap while signed in is ignored.
                if (TextUtils.isEmpty(account)) {
                    requireActivity().startActivity<LoginActivity>()
                }
            }
        })

        //昵称
        nickNameTextView = view.findViewById(R.id.my_tv_nickname)

        //手机号
        phoneNumTextView = view.findViewById(R.id.my_tv_phone)

        //续费
        reNewTextView = view.findViewById(R.id.my_tv_renew)
        reNewTextView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                // Opens VipActivity in renew mode; unlike the VIP icon, a tap while signed out
                // does nothing.
                if (!TextUtils.isEmpty(account)) {
                    requireActivity().startActivity<VipActivity>("isrenew" to true)
                }
            }
        })

        //VIP到期时间
        endTimeTextView = view.findViewById(R.id.my_tv_vip_endtime)

        //变成VIP
        vipImageView = view.findViewById(R.id.my_iv_vip)
        vipImageView.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                if (!TextUtils.isEmpty(account)) {
                    requireActivity().startActivity<VipActivity>("isrenew" to false)
                } else {
                    requireActivity().startActivity<LoginActivity>()
                }
            }
        })

        tx = view.findViewById(R.id.my_iv_tx)

        exitTextView = view.findViewById(R.id.my_btn_exit)

        return view;
    }

    /**
     * Needs onCreateView to have run first, because it writes to lateinit views, and it uses the
     * account and isVip values captured there.
     */
    private fun InitData() {
        nickName = getPrefString("user_nickname", "")
        // The phone text comes from the account preference, so it always shows the same value as
        // account.
        phoneNum = getPrefString("account", "")
        var vip_endtime: String? = getPrefString("vip_endtime", "")
        if (!TextUtils.isEmpty(account)) {
            nickNameTextView.text = nickName
            phoneNumTextView.text = phoneNum
            isWeChatUser = getPrefBoolean("", false)
            // WeChat users get the downloaded avatar and the logout button but no account
            // management row; other signed-in users get the reverse, with the default avatar.
            if (isWeChatUser as Boolean) {
                var headImg: String? = getPrefString("avatar", "")
                if (!TextUtils.isEmpty(headImg)) {
                    // isEmpty is true for null, so the !! is reached only with a non-empty string.
                    setImageURL(headImg!!)
                } else {
                    LogUtils.e(TAG, "设置头像失败");
                }
                menu4LinearLayout.gone()
                exitTextView.visible()
                // setOnClickListener replaces the previous listener, so repeated InitData calls do
                // not stack handlers.
                exitTextView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        LogoutAccountCleanHelper().cleanAccountInfo()
                        val intent: Intent = Intent(getContext(), MainActivity::class.java)
                        // CLEAR_TASK together with NEW_TASK drops the activities in the current
                        // task, so back navigation cannot return to the signed-in screen.
                        intent.flags=Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                        startActivity(intent)
                    }
                })
            } else {
                menu4LinearLayout.visible()
                exitTextView.gone()
                tx.setImageResource(R.drawable.def_tx)
            }
            // Example: isVip "1" hides the become-VIP icon, calls setIsVip(1), and shows the renew
            // link and the vip_endtime text followed by 到期. "0" or empty shows the icon and hides
            // the renew link and end time.
            if (!TextUtils.isEmpty(isVip) && "1" == isVip) {
                vipImageView.gone()
                tx.setIsVip(1)
                reNewTextView.visible()
                endTimeTextView.visible()
                endTimeTextView.text = vip_endtime + "到期"
            } else {
                vipImageView.visible()
                tx.setIsVip(0)
                reNewTextView.gone()
                endTimeTextView.gone()
            }
        } else {
            // Signed-out state clears the texts and hides the VIP and logout controls; menu4 and
            // the avatar are left as they were.
            nickNameTextView.text = ""
            phoneNumTextView.text = ""
            reNewTextView.gone()
            endTimeTextView.gone()
            exitTextView.gone()
            vipImageView.gone()
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the profile each time the fragment resumes, for example after returning from
        // LoginActivity or VipActivity.
        InitData()
    }

    override fun onHiddenChanged(hidden: Boolean) { //隐藏
        super.onHiddenChanged(hidden)
        // Fragments toggled with FragmentTransaction show and hide do not get onResume, so this
        // refreshes the profile each time the fragment becomes visible again.
        if (!hidden) {
            InitData()
        }
    }

    /**
     * The no-argument Handler constructor binds to the Looper of the thread that constructs the
     * fragment. setImageURL relies on this to touch tx from its worker thread. what 2 toasts the
     * text of msg.obj, and what 4 expects a Bitmap.
     */
    private val mHandle: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                2 -> Toast.makeText(requireContext(), msg.obj.toString(), Toast.LENGTH_SHORT).show()
                4 -> tx.setImageBitmap(msg.obj as Bitmap)
            }
        }
    }

    /**
     * Starts a fresh thread on each call, so every InitData for a WeChat user issues a new
     * download; the result reaches tx only through mHandle.
     */
    fun setImageURL(path: String) {
        val thread: Thread = object : Thread() {
            override fun run() {
                try {
                    val url: URL = URL(path)
                    val conn: HttpURLConnection = url.openConnection() as HttpURLConnection
                    conn.setRequestMethod("GET")
                    // Only the connect phase is bounded, at 10000 ms.
                    conn.setConnectTimeout(10000)
                    // Any response other than 200, or one that is not an image, is dropped without a
                    // message, and the avatar is left as it was.
                    if (conn.getResponseCode() == HttpURLConnection.HTTP_OK) {
                        val `is`: InputStream = conn.getInputStream()
                        // decodeStream returns null when the data cannot be decoded as an image.
                        val bitmap: Bitmap? = BitmapFactory.decodeStream(`is`)
                        val msg: Message = Message.obtain()
                        msg.obj = bitmap
                        msg.what = 4
                        // The pooled Message is sent only with a non-null bitmap, because
                        // handleMessage casts obj to Bitmap for what 4.
                        if (bitmap != null) mHandle.sendMessage(msg)
                        `is`.close()
                    }
                    conn.disconnect()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }
        thread.start()
    }
}
