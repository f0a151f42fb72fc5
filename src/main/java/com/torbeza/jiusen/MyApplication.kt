/*
 * Holds process-wide state: a static handle to the one Application instance, session fields for
 * the user, a cookie map keyed by URL and the current pay rules. onCreate publishes the instance
 * first, then sets up crash handling, analytics, the event bus, the ad SDK and logging. It also
 * calls applyDayNight, which refreshes the reading background, rebuilds theme colours from
 * preferences, sets the AppCompat night mode and posts a RECREATE event. The same path runs again
 * when the system reports a definite night-mode change. Clear resets the cached book data, pay
 * rules, cookies and login flags.
 */
package com.torbeza.jiusen

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import android.graphics.Color
import androidx.appcompat.app.AppCompatDelegate
import com.jeremyliao.liveeventbus.LiveEventBus
import com.orhanobut.logger.AndroidLogAdapter
import com.orhanobut.logger.Logger
import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure
import com.torbeza.jiusen.bean.H5AdBean
import com.torbeza.jiusen.bean.PayRule
import com.torbeza.jiusen.bean.UserInfo
import com.torbeza.jiusen.booksource.bean.Cookie
import com.torbeza.jiusen.booksource.model.BookChapterManager
import com.torbeza.jiusen.booksource.model.BookManager
import com.torbeza.jiusen.booksource.model.SearchBookManager
import com.torbeza.jiusen.help.AppConfig
import com.torbeza.jiusen.help.CrashHandler
import com.torbeza.jiusen.help.ReadBookConfig
import com.torbeza.jiusen.lib.theme.ThemeStore
import com.torbeza.jiusen.util.ColorUtils
import com.torbeza.jiusen.util.getCompatColor
import com.torbeza.jiusen.util.getPrefInt
import com.torbeza.jiusen.util.putPrefBoolean
import com.torbeza.jiusen.util.putPrefInt
import com.torbeza.jiusen.util.putPrefString
import com.weaction.ddsdk.base.DdSdkHelper

class MyApplication : Application() {
    companion object{
        /**
         * Assigned only at the start of onCreate; reading it earlier, for example from
         * attachBaseContext, throws UninitializedPropertyAccessException.
         */
        @JvmStatic
        @get:JvmName("instance")
        lateinit var instance: MyApplication
            private set;

        /**
         * Gives Java callers a static MyApplication.getInstance(); the same lateinit rule applies.
         */
        @JvmStatic
        fun getInstance(): MyApplication = instance


        /**
         * 版本信息
         */
        const val versionCode = 0
        val versionName: String? = null
        const val MaxThreadCount = 15
        /**
         * Goes through instance on every read, so it also needs onCreate to have run.
         */
        val appResources: Resources
            get() = instance.resources
    }

    @JvmField var token: String? = null
    @JvmField var phoneNum: String? = null
    @JvmField var nickName: String? = null
    @JvmField var userId = 0
    @JvmField var vip = false
    /**
     * Starts as true; only Clear or setLogin changes it.
     */
    @JvmField var login = true
    @JvmField var wxUser = false
    /**
     * Clear restores this same literal, so the two must stay in step.
     */
    @JvmField var wxLoginState = "wandousoushuwxstate"
    /**
     * Not assigned in this class; reading it before some caller sets it throws.
     */
    lateinit var userinfo: UserInfo

    @JvmField var pageH5: H5AdBean? = null

    fun getToken(): String? {
        return token
    }

    fun setToken(token: String?) {
        this.token = token
    }

    fun getPhoneNum(): String? {
        return phoneNum
    }

    fun setPhoneNum(phoneNum: String?) {
        this.phoneNum = phoneNum
    }

    fun getNickName(): String? {
        return nickName
    }

    fun setNickName(nickName: String?) {
        this.nickName = nickName
    }

    fun isVip(): Boolean {
        return vip
    }

    fun setVip(vip: Boolean) {
        this.vip = vip
    }

    fun isLogin(): Boolean {
        return login
    }

    fun setLogin(login: Boolean) {
        this.login = login
    }

    fun isWxUser(): Boolean {
        return wxUser
    }

    fun setWxUser(wxUser: Boolean) {
        this.wxUser = wxUser
    }

    fun getWxLoginState(): String {
        return wxLoginState
    }

    fun setWxLoginState(wxLoginState: String) {
        this.wxLoginState = wxLoginState
    }

    fun getPageH5(): H5AdBean? {
        return pageH5
    }

    fun setPageH5(pageH5: H5AdBean?) {
        this.pageH5 = pageH5
    }


    override fun onCreate() {
        super.onCreate()
        // Set before anything else, so the SDK setup and applyDayNight below can reach instance.
        instance = this
        CrashHandler().init(this)

        //友盟统计
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "com.torbeza.jiusen", UMConfigure.DEVICE_TYPE_PHONE, "")
        // AUTO mode has the analytics SDK track activity pages without manual page calls.
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        applyDayNight()
        // lifecycleObserverAlwaysActive(true) delivers events to observers whose lifecycle owner
        // is not active, and autoClear(false) keeps event channels after their observers leave.
        LiveEventBus.config()
            .setContext(this)
            .lifecycleObserverAlwaysActive(true)
            .autoClear(false)

        //广告SDk
        DdSdkHelper.init("YOUR_DDSDK_ID_1", "YOUR_DDSDK_ID_2", "YOUR_DDSDK_APP_KEY", this, false)


        //添加日志工具
        Logger.addLogAdapter(AndroidLogAdapter())
    }

    /**
     * Only forwards to super; instance is not set yet at this point.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
    }

    //阅读相关
    private val cookieList: HashMap<String?, Cookie> = HashMap<String?, Cookie>()
    /**
     * Keyed by cookie.url, so a second cookie for the same URL replaces the first; a null url is
     * allowed as a HashMap key.
     */
    fun AddCookie(cookie: Cookie) {
        cookieList[cookie.url] = cookie
    }

    /**
     * Returns null when nothing is stored for url.
     */
    fun GetCookie(url: String?): Cookie? {
        return cookieList[url]
    }

    fun RemoveCookie(url: String?) {
        cookieList.remove(url)
    }

    /**
     * toList copies the values, so later map changes do not show in the returned list.
     */
    fun GetCookieList(): List<Cookie> {
        return cookieList.values.toList()
    }

    fun ClearCookie() {
        cookieList.clear()
    }

    /**
     * 支付规则
     */
    private val mPayRules: MutableList<PayRule> = ArrayList()
    /**
     * Replaces rather than appends: passing an empty list leaves no rules.
     */
    fun AddPayRules(payRule: List<PayRule>) {
        mPayRules.clear()
        mPayRules.addAll(payRule)
    }

    /**
     * Returns the backing list itself, so callers see later AddPayRules or Clear changes.
     */
    fun getPayRuleList(): List<PayRule> {
        return mPayRules
    }

    /**
     * 微信
     */
    fun setWxUser(openid: String) {
        // Unlike setWxUser(Boolean), this overload also writes the flag and openid to preferences,
        // so they outlive the process; Clear resets only the in-memory flag.
        wxUser = true
        putPrefBoolean("isWxUser", true)
        putPrefString("openid", openid)
    }

    /**
     * Picks one palette in priority order: e-ink over night, night over day. Night and day colours
     * come from preferences with resource defaults and are forced to full alpha with withAlpha(…,
     * 1.0f) before ThemeStore applies them.
     */
    fun applyTheme() {
        if (AppConfig.isEInkMode) {
            ThemeStore.editTheme(this)
                .coloredNavigationBar(true)
                .primaryColor(Color.WHITE)
                .accentColor(Color.BLACK)
                .backgroundColor(Color.WHITE)
                .bottomBackground(Color.WHITE)
                .apply()
        } else if (AppConfig.isNightTheme) {
            var primary = getPrefInt("colorPrimaryNight", getCompatColor(R.color.md_blue_grey_600))
            var accent = getPrefInt("colorAccentNight", getCompatColor(R.color.colorPrimary))
            var background = getPrefInt("colorBackgroundNight", getCompatColor(R.color.md_grey_900))
            // A night background must be dark: a stored light colour is replaced by md_grey_900
            // and written back, so the preference is corrected for next time.
            if (ColorUtils.isColorLight(background)) {
                background = getCompatColor(R.color.md_grey_900)
                putPrefInt("colorBackgroundNight", background)
            }
            val bBackground = getPrefInt("colorBottomBackgroundNight", getCompatColor(R.color.md_grey_850))
            ThemeStore.editTheme(this)
                .coloredNavigationBar(true)
                .primaryColor(ColorUtils.withAlpha(primary, 1.0f))
                .accentColor(ColorUtils.withAlpha(accent, 1.0f))
                .backgroundColor(ColorUtils.withAlpha(background, 1.0f))
                .bottomBackground(ColorUtils.withAlpha(bBackground, 1.0f))
                .apply()
        } else {
            var primary = getPrefInt("colorPrimary", getCompatColor(R.color.colorPrimary))
            var accent = getPrefInt("colorAccent", getCompatColor(R.color.colorPrimaryDark))
            var background = getPrefInt("colorBackground", getCompatColor(R.color.md_grey_100))
            // Mirror of the night rule: a stored dark day background falls back to md_grey_100 and
            // is saved.
            if (!ColorUtils.isColorLight(background)) {
                background = getCompatColor(R.color.md_grey_100)
                putPrefInt("colorBackground", background)
            }
            val bBackground = getPrefInt("colorBottomBackground", getCompatColor(R.color.md_grey_200))
            ThemeStore.editTheme(this)
                .coloredNavigationBar(true)
                .primaryColor(ColorUtils.withAlpha(primary, 1.0f))
                .accentColor(ColorUtils.withAlpha(accent, 1.0f))
                .backgroundColor(ColorUtils.withAlpha(background, 1.0f))
                .bottomBackground(ColorUtils.withAlpha(bBackground, 1.0f))
                .apply()
        }
    }

    /**
     * Reading background, theme colours and night mode are all updated before RECREATE is posted,
     * so listeners that rebuild screens see the new settings.
     */
    fun applyDayNight() {
        ReadBookConfig.upBg()
        applyTheme()
        initNightMode()
        LiveEventBus.get<String>("RECREATE").post("")
    }

    private fun initNightMode() {
        AppCompatDelegate.setDefaultNightMode(
            if (AppConfig.isNightTheme) AppCompatDelegate.MODE_NIGHT_YES
            else AppCompatDelegate.MODE_NIGHT_NO
        )
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // Masks uiMode down to the night bits; UI_MODE_NIGHT_UNDEFINED matches neither branch and
        // is ignored. applyDayNight then follows AppConfig.isNightTheme, not this mode.
        val mode = newConfig.uiMode and Configuration.UI_MODE_NIGHT_MASK
        if (mode == Configuration.UI_MODE_NIGHT_YES || mode == Configuration.UI_MODE_NIGHT_NO
        ) {
            applyDayNight()
        }
    }

    /**
     * Leaves token, phoneNum, nickName, userId and vip unchanged; only the listed caches and the
     * three flags are reset.
     */
    fun Clear() {
        BookManager.GetInstance().clear()
        SearchBookManager.GetInstance().clear()
        BookChapterManager.GetInstance().clear()
        mPayRules.clear()
        ClearCookie()
        login = false
        wxUser = false
        wxLoginState = "wandousoushuwxstate"
    }
}
