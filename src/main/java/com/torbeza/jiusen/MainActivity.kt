/*
 * Hosts three fragments in a ViewPager kept in step with a bottom navigation bar, and opens the
 * third tab only when an "account" preference is saved. Back presses first return to page 0, then
 * exit when pressed twice within 2 seconds. On create and on each resume, background threads fetch
 * book sources and app version info over HTTP. They report to the main thread through mHandle
 * message codes: 1 means version data arrived, 2 a version failure, 6 a server message and 7 a
 * book-source failure. A server version code above the installed one starts a forced download
 * through DownloadManager, and its progress is stored in currProgress.
 */
package com.torbeza.jiusen

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.view.KeyEvent
import android.view.MenuItem
import android.widget.ProgressBar
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager

import com.azhon.appupdate.config.UpdateConfiguration
import com.azhon.appupdate.listener.OnButtonClickListener
import com.azhon.appupdate.listener.OnDownloadListenerAdapter
import com.azhon.appupdate.manager.DownloadManager
import com.azhon.appupdate.utils.ApkUtil
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.torbeza.jiusen.bean.AppVersionBean
import com.torbeza.jiusen.booksource.model.BookSourceManager
import com.torbeza.jiusen.help.AppConfig
import com.torbeza.jiusen.help.BookHelp
import com.torbeza.jiusen.lib.theme.ATH
import com.torbeza.jiusen.lib.theme.getPrimaryColor
import com.torbeza.jiusen.lib.theme.ThemeStore
import com.torbeza.jiusen.ui.bookmail.BookMailFragment
import com.torbeza.jiusen.ui.bookshelf.BookShelfFragment
import com.torbeza.jiusen.ui.login.LoginActivity
import com.torbeza.jiusen.ui.my.MyFragment
import com.torbeza.jiusen.util.ColorUtils
import com.torbeza.jiusen.util.getPrefString
import com.torbeza.jiusen.util.GsonUtils
import com.torbeza.jiusen.util.LogUtils
import com.torbeza.jiusen.web.http.MainHttpUtils
import com.weaction.ddsdk.util.ToastUtil

import java.util.ArrayList

import org.jetbrains.anko.startActivity
import org.json.JSONObject

class MainActivity : FragmentActivity(), BottomNavigationView.OnNavigationItemSelectedListener,
    BottomNavigationView.OnNavigationItemReselectedListener,
    ViewPager.OnPageChangeListener, OnButtonClickListener {

    /**
     * Assigned in onCreate and dereferenced with !! afterwards, so touching it before onCreate
     * throws.
     */
    var bottomNavigationView: BottomNavigationView? = null
    /**
     * Written by the version-check thread and read on the main thread in mHandle case 1; it must
     * hold an integer string there.
     */
    private var androidVersion: String? = null
    private var androidDownUrl: String? = null

    var progressBar: ProgressBar? = null

    /**
     * Time of the last back press that showed the exit toast; starting at 0 makes the first press
     * always show the toast.
     */
    private var exitTime: Long = 0

    private var mViewPager: ViewPager? = null
    /**
     * Page index used by the back handling; it is set only in onNavigationItemSelected and
     * onKeyUp.
     */
    private var pagePosition: Int = 0
    private var fullScreen = true
    /**
     * Last download percentage computed in listenerAdapter.downloading.
     */
    var currProgress :Int? = 0
    /**
     * List order defines pager indices: 0 book mail, 1 bookshelf, 2 my. onPageSelected relies on
     * the menu items having the same order.
     */
    private val mFragmentList = ArrayList<Fragment>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Theme setup runs before setContentView because setTheme must take effect before the
        // layout is inflated.
        initStatusBar()
        setContentView(R.layout.activity_main)

        bottomNavigationView = findViewById(R.id.nav_view)
        // A null tint list lets the menu icons keep their own colors.
        bottomNavigationView!!.itemIconTintList = null
        mViewPager = findViewById(R.id.view_pager_main)

        // onResume also calls this, so on first launch two fetches run.
        HttpGetBookSource()

        val bookMailFragment = BookMailFragment()
        val bookShelfFragment = BookShelfFragment()
        val myFragment = MyFragment()
        mFragmentList.add(bookMailFragment)
        mFragmentList.add(bookShelfFragment)
        mFragmentList.add(myFragment)

        // The adapter reads mFragmentList, so the list has to be filled before the adapter is
        // attached.
        val appAdapter = TabFragmentPageAdapter(supportFragmentManager)
        mViewPager!!.adapter = appAdapter
        mViewPager!!.addOnPageChangeListener(this)
        // The optional "position" extra picks the starting page and defaults to 0.
        mViewPager!!.currentItem = intent.getIntExtra("position", 0)
        bottomNavigationView!!.setOnNavigationItemSelectedListener(this)
        bottomNavigationView!!.setOnNavigationItemReselectedListener(this)
    }

    /**
     * Returns the prebuilt instances from mFragmentList instead of creating new ones.
     */
    private inner class TabFragmentPageAdapter(fm: FragmentManager) :
        FragmentPagerAdapter(fm) {

        override fun getItem(position: Int): Fragment {
            return mFragmentList[position]
        }

        override fun getCount(): Int {
            return mFragmentList.size
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    /**
     * Keeps the bottom bar highlight in sync with the page shown, including pages reached by
     * swiping.
     */
    override fun onPageSelected(position: Int) {
        val item = bottomNavigationView!!.menu.getItem(position)
        item.isChecked = true
    }


    override fun onPageScrollStateChanged(state: Int) {

    }

    /**
     * Clears the application-wide state and the removed-book cache when the activity is torn down.
     */
    override fun onDestroy() {
        super.onDestroy()
        MyApplication.getInstance().Clear()
        BookHelp.clearRemovedCache()
    }


    /**
     * Returns false, so the bar does not mark the item selected itself; the highlight comes from
     * onPageSelected once the pager moves. A rejected "my" tab therefore stays unhighlighted.
     */
    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            R.id.navigation_bookmail -> {
                mViewPager!!.currentItem = 0
                pagePosition = 0
            }
            R.id.navigation_bookshelf -> {
                mViewPager!!.currentItem = 1
                pagePosition = 1
            }
            R.id.navigation_my -> {
                // An empty saved account means no login: the user sees a toast and LoginActivity,
                // and the current page stays.
                val token = this.applicationContext.getPrefString("account", "")
                if (!TextUtils.isEmpty(token)) {
                    mViewPager!!.currentItem = 2
                    pagePosition = 2
                } else {
                    Toast.makeText(this, "请登录", Toast.LENGTH_SHORT).show()
                    startActivity<LoginActivity>()
                }

            }
        }

        return false
    }


    /**
     * Registering this empty listener makes a tap on the already selected item do nothing, instead
     * of calling onNavigationItemSelected again.
     */
    override fun onNavigationItemReselected(item: MenuItem) {
    }

    /**
     * Position must be 0 to 2; other values throw IndexOutOfBoundsException from the list.
     */
    public fun getFragment(position: Int): Fragment {
        //这里position就是fragment对应的位置了，0，1，2代表第一个fragment，第二个，第三个了。
        return mFragmentList[position]
    }


    private fun initStatusBar() {
        //初始化主题和系统栏
        initTheme()
        setupSystemBar()
    }


    /**
     * Picks the Light or Dark style from the lightness of the primary color and tints the window
     * background to match.
     */
    private fun initTheme() {
        //判断主题色是否为浅色
        if (ColorUtils.isColorLight(getPrimaryColor(this))) {
            setTheme(R.style.AppTheme_Light)
        } else
            setTheme(R.style.AppTheme_Dark)
        ATH.applyBackgroundTint(window.decorView)
    }


    /**
     * isInMultiWindowMode exists only from API 24 (N), so the version check short-circuits before
     * it on older devices.
     */
    fun isInMultiWindow(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.N
                && isInMultiWindowMode
    }

    /**
     * Full screen is skipped in multi-window mode; the status and navigation bar colors are set
     * either way.
     */
    private fun setupSystemBar() {
        if (fullScreen && !isInMultiWindow()) {
            ATH.fullScreen(this)
        }
        ATH.setStatusBarColorAuto(this, fullScreen)
        ATH.setLightStatusBar(this, false)
        upNavigationBarColor()
    }

    /**
     * With immNavigationBar the theme's navigation bar color is used as is; otherwise a darkened
     * version is used.
     */
    fun upNavigationBarColor() {
        if (AppConfig.immNavigationBar) {
            ATH.setNavigationBarColorAuto(this, ThemeStore.navigationBarColor(this))
        } else {
            val bgColor = ColorUtils.darkenColor(ThemeStore.navigationBarColor(this))
            ATH.setNavigationBarColorAuto(this, bgColor)
        }
    }

    /**
     * Example: exitTime is 0 and a press comes at t=10000, so the gap is over 2000; the toast
     * shows and exitTime becomes 10000. A press at 11500 (gap 1500) finishes and ends the process,
     * while a press at 12500 (gap 2500) would only show the toast again.
     */
    override fun onKeyUp(keyCode: Int, event: KeyEvent?): Boolean {

        if (event != null && keyCode == KeyEvent.KEYCODE_BACK) {

            //判断是否是当前首页
            if (pagePosition != 0) {
                mViewPager!!.currentItem = 0
                pagePosition = 0

                return true
            }

            //判断两次的点击时间间隔是否在2秒以内
            if (System.currentTimeMillis() - exitTime > 2000) {
                val toast = Toast.makeText(this, R.string.double_click_exit, Toast.LENGTH_SHORT)
                toast.show()
                exitTime = System.currentTimeMillis()
            } else {
                //退出当前activity
                finish()
                //退出该进程
                System.exit(0)
            }
            return true
        }

        return super.onKeyUp(keyCode, event)
    }

    /**
     * Both fetches rerun each time the activity returns to the foreground.
     */
    override fun onResume() {
        super.onResume()

        HttpGetBookSource()
        checkAppVersionData()
    }


    /**
     * Runs on a new thread. Only code 1 with non-empty data posts message 1, and any other code
     * posts 2. A null response, empty data or an exception posts nothing.
     */
    private fun checkAppVersionData() {
        Thread(object : Runnable {
            override fun run() {
                try {
                    val str = MainHttpUtils.getInstance().GetAppUpdate()
                    if (str == null) {
                        return
                    }
                    val jsonObject = JSONObject(str)
                    val errcode = jsonObject.getInt("code")
                    if (errcode == 1) {
                        val value = jsonObject.getString("data")
                        if (TextUtils.isEmpty(value)) {
                            return
                        }
                        val bean = GsonUtils.parseJObject(value, AppVersionBean::class.java)
                        androidVersion = bean.android_version
                        androidDownUrl = bean.android_version_download
                        LogUtils.d("版本号", "版本号：" + androidVersion + ",:" + androidDownUrl)
                        // The version comparison and update start are left to the handler so they
                        // run on the main thread.
                        mHandle.sendEmptyMessage(1)
                    } else {
                        mHandle.sendEmptyMessage(2)

                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
        }).start()
    }

    /**
     * Sets up a forced-update dialog and download. toInt throws NumberFormatException if the
     * version string is not an integer.
     */
    private fun appUpdate(androidVersion: String, androidVersionDownload: String) {
        val configuration = UpdateConfiguration()
            .setEnableLog(true)
            .setJumpInstallPage(true)
            .setDialogImage(R.drawable.ic_dialog)
            .setDialogButtonColor(ContextCompat.getColor(this, R.color.colorAccent))      //设置对话框按钮的颜色
            .setDialogProgressBarColor(ContextCompat.getColor(this, R.color.colorAccent)) //设置对话框进度条颜色
            .setDialogButtonTextColor(Color.WHITE)                    //设置提示对话框按钮文字的颜色
            .setShowNotification(true)
            .setShowBgdToast(false)
            .setUsePlatform(true)
            .setForcedUpgrade(true)//强制更新
            .setButtonClickListener(this)
            .setOnDownloadListener(listenerAdapter)

        DownloadManager.getInstance(this)
            .setApkName("wandou.apk")
            .setApkUrl(androidVersionDownload)
            .setSmallIcon(R.mipmap.ic_launcher)
            .setShowNewerToast(true)
            .setConfiguration(configuration)
            .setApkVersionCode(androidVersion.toInt())
            .setApkDescription("检测到有新版本更新啦，快去下载体验吧")
            .download()
    }

    /**
     * This property is created with the activity, so it exists before appUpdate can run.
     */
    private val listenerAdapter = object : OnDownloadListenerAdapter() {
        /**
         * 更新中
         *
         * @param max      总进度
         * @param progress 当前进度
         */
        override fun downloading(max: Int, progress: Int) {
            // Example: max 2048 and progress 512 give 0.25 * 100 = 25. With max 0 the double
            // division gives NaN (toInt 0) or Infinity (toInt Int.MAX_VALUE).
            val curr = (progress.toDouble() / max.toDouble() * 100.0).toInt()
            currProgress = curr
            LogUtils.d("下载进度", "进度："+(curr))
        }
    }

    /**
     * 处理UI事件
     * */
    private val mHandle = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                1 -> {
                    // Updates only when the server code is strictly higher, e.g. server 12 against
                    // installed 11; equal or lower codes do nothing.
                    val version = ApkUtil.getVersionCode(this@MainActivity)
                    if (androidVersion!!.toInt() > version)
                        appUpdate(androidVersion.toString(), androidDownUrl.toString())
                }

                2 -> {
                    ToastUtil.show("失败")
                }
                // Shows the server's "msg" text, carried in msg.obj by HttpGetBookSource.
                6->{
                    Toast.makeText(
                        applicationContext,
                        msg.obj.toString(), Toast.LENGTH_SHORT
                    )
                        .show()
                }
                // Shows the generic book-source failure text.
                7->{
                    Toast.makeText(
                        applicationContext,
                        resources.getString(R.string.booksource_http_fail), Toast.LENGTH_SHORT
                    )
                        .show()
                }

            }
        }
    }

    /**
     * Dialog button clicks are only logged.
     */
    override fun onButtonClick(id: Int) {
        LogUtils.e("TAG", id.toString())
    }


    /**
     * Background fetch. A null response, a failed import or an exception posts 7, and a non-1 code
     * posts 6 with the server message. Code 1 with sources stores them, while code 1 with empty
     * data ends silently.
     */
    private fun  HttpGetBookSource(){
        val t = Thread(Runnable {
            try {
                val str = MainHttpUtils.getInstance().GetBookSource()
                if (str == null) {
                    mHandle.sendEmptyMessage(7)
                    return@Runnable
                }
                val jsonObject = JSONObject(str)
                val errcode = jsonObject.getInt("code")
                if (errcode == 1) {
                    LogUtils.d("获取书籍","结果："+ jsonObject.toString())
                    val value = jsonObject.getString("data")
                    if (TextUtils.isEmpty(value)) {
                        return@Runnable
                    }
                    // Parses the "data" JSON string into book sources; a null or empty result is
                    // treated as failure.
                    val  bookSources = BookSourceManager.GetInstance().importBookSourceFromJson(value)
                    if(bookSources == null || bookSources.size == 0){
                        mHandle.sendEmptyMessage(7)
                        return@Runnable
                    }
                    // Hands the parsed sources to the shared BookSourceManager instance.
                    BookSourceManager.GetInstance().AddBookSources(bookSources)

                } else {
                    val msg = Message.obtain()
                    msg.obj = jsonObject.getString("msg")
                    msg.what = 6
                    mHandle.sendMessage(msg)
                    LogUtils.e("获取书籍", "失败了")
                }
            } catch (e: Exception) {
                e.printStackTrace()
                mHandle.sendEmptyMessage(7)
            }
        })
        t.start()
    }
}
