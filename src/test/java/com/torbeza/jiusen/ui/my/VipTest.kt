/*
 * Robolectric tests of the VIP screen against the test server. They check that the open button's
 * dialog lists the pay rules and hands the chosen rule's id to PayActivity. They check that a
 * resume after the user becomes VIP closes the dialog and hides the button. They also check that
 * closing the pay page leads to MainActivity and stores the VIP state the server reports. Each
 * test logs in with its own mobile number, and dialogOf is the shared step that opens the dialog.
 */
package com.torbeza.jiusen.ui.my

import android.content.Intent
import android.view.View
import android.webkit.WebView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.torbeza.jiusen.MainActivity
import com.torbeza.jiusen.MyApplication
import com.torbeza.jiusen.R
import com.torbeza.jiusen.TestApp.app
import com.torbeza.jiusen.TestApp.logIn
import com.torbeza.jiusen.TestApp.nextStarted
import com.torbeza.jiusen.TestApp.rows
import com.torbeza.jiusen.TestApp.server
import com.torbeza.jiusen.TestApp.waitUntil
import com.torbeza.jiusen.util.getPrefString
import com.torbeza.jiusen.util.putPrefString
import com.torbeza.jiusen.web.http.MainHttpConsts
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class VipTest {
    @Before
    fun startServer() {
        server.host()
    }

    /**
     * Clicks the open button, then waits for a VipOpenDialog whose view exists. single() fails the
     * test if no dialog or more than one is attached.
     */
    private fun dialogOf(activity: VipActivity): VipOpenDialog {
        activity.findViewById<View>(R.id.vip_btn_open).performClick()
        waitUntil { activity.supportFragmentManager.fragments.any { it is VipOpenDialog && it.view != null } }
        return activity.supportFragmentManager.fragments.filterIsInstance<VipOpenDialog>().single()
    }

    @Test
    fun rulesShowAndTheDialogPaysTheChosenOne() {
        logIn("13100000001")
        val controller = Robolectric.buildActivity(VipActivity::class.java).setup()
        val activity = controller.get()
        // Waits for the three rules that cashrule/index serves and for the button's listener. The
        // rules are ids 1, 2 and 3, at 18, 48 and 168 yuan for 1, 3 and 12 months.
        waitUntil { MyApplication.getInstance().getPayRuleList().size == 3 && activity.findViewById<View>(R.id.vip_btn_open).hasOnClickListeners() }
        val dialog = dialogOf(activity)
        val view = dialog.requireView()
        val rows = view.findViewById<RecyclerView>(R.id.vip_recyclerview_rule).rows()
        assertEquals(listOf("1个月", "3个月", "12个月"), rows.map { it.findViewById<TextView>(R.id.tv_payrule_time).text.toString() })
        // Before any row is clicked, the first rule shows: 18 yuan for 1 month.
        assertEquals("支付18元，开通1个月会员", view.findViewById<TextView>(R.id.pay_info).text.toString())
        // Row 1 is the 3-month rule with id 2, so the text turns to 48 yuan and PayActivity must
        // get ruleId 2.
        rows[1].performClick()
        assertEquals("支付48元，开通3个月会员", view.findViewById<TextView>(R.id.pay_info).text.toString())
        view.findViewById<View>(R.id.vip_open).performClick()
        val pay = nextStarted()
        assertEquals(PayActivity::class.java.name, pay.component!!.className)
        assertEquals(2, pay.getIntExtra("ruleId", 0))
    }

    @Test
    fun vipOnResumeClosesTheDialogAndHidesTheButton() {
        logIn("13100000002")
        val controller = Robolectric.buildActivity(VipActivity::class.java).setup()
        val activity = controller.get()
        waitUntil { activity.findViewById<View>(R.id.vip_btn_open).hasOnClickListeners() }
        dialogOf(activity)
        // The flag is written while the activity is paused, so it is the resume that must notice
        // it.
        controller.pause()
        app.putPrefString("isVip", "1")
        controller.resume()
        waitUntil { activity.findViewById<View>(R.id.vip_btn_open).visibility == View.GONE }
        assertTrue(activity.supportFragmentManager.fragments.none { it is VipOpenDialog })
    }

    /**
     * Opens PayActivity for one rule and checks that the web view loaded VipPay with the stored
     * userId and the rule id. Destroying the activity is expected to start MainActivity at
     * position 2.
     */
    private fun payAndClose(ruleId: Int) {
        val intent = Intent(app, PayActivity::class.java).putExtra("ruleId", ruleId)
        val controller = Robolectric.buildActivity(PayActivity::class.java, intent).setup()
        val page = shadowOf(controller.get().findViewById<View>(R.id.pay_webview) as WebView).lastLoadedUrl
        assertEquals("${MainHttpConsts.VipPay}?user=${app.getPrefString("userId")}&cash_rule_id=$ruleId", page)
        // The test server's vippay.php page always answers 订单未支付, so this only confirms that the
        // page was served.
        assertTrue(URL(page).readText().contains("订单未支付"))
        controller.pause().stop().destroy()
        val main = nextStarted()
        assertEquals(MainActivity::class.java.name, main.component!!.className)
        assertEquals(2, main.getIntExtra("position", 0))
    }

    @Test
    fun closingThePayPageReadsTheVipStateFromTheServer() {
        val user = logIn("13100000003")
        // The expected pay URL is built from this pref, so it has to be set before payAndClose.
        app.putPrefString("userId", user.id.toString())
        payAndClose(2)
        // A new server user has isVip 0, so the first close stores "0".
        assertEquals("0", app.getPrefString("isVip"))
        // markVip sets is_vip to 1 and the end date on the server, so the second close must read
        // both back from it.
        server.markVip("13100000003", "2027-03-01")
        payAndClose(2)
        assertEquals("1", app.getPrefString("isVip"))
        assertEquals("2027-03-01", app.getPrefString("vip_endtime"))
    }
}
