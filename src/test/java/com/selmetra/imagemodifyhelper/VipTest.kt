/*
 * Exercises the VIP pay sheet opened through the router: which pay ways the config enables, a
 * UnionPay purchase through the ChinaPay screen, and closing the sheet. While the test is
 * registered on the default EventBus, onPaid counts each PaySuccessEvent in paid. payByUnionPay
 * checks that one payment creates exactly one server order, then hands the ChinaPay screen's
 * result back to the sheet by hand. Only an order marked paid before that answer leads to a
 * purchase.
 */
package com.selmetra.imagemodifyhelper

import android.app.Activity
import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import com.elletra.mod_vip.R
import com.elletra.mod_vip.ui.PayWayDialogActivity
import com.lanrotro.basicmodule.event.pay.PaySuccessEvent
import com.lanrotro.basicmodule.manager.SpUser
import com.lanrotro.basicmodule.router.RouterHelper
import com.selmetra.mod_main.module.main.MainActivity
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import com.chinapay.mobilepayment.activity.MainActivity as ChinaPayActivity

@RunWith(RobolectricTestRunner::class)
class VipTest {
    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server
    /**
     * Starts at 0 in each test instance; the purchase test expects exactly 1 at the end.
     */
    private var paid = 0

    @Subscribe
    fun onPaid(event: PaySuccessEvent) {
        paid++
    }

    @Before
    fun setUp() {
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        EventBus.getDefault().unregister(this)
        // Puts ChinaPayActivity.setCompletes back to false, so a test that turned it on does not
        // carry it into the next test.
        ChinaPayActivity.setCompletes(false)
    }

    private fun sheet(): PayWayDialogActivity {
        // The sheet needs a stored user; without one the same route opens the login choice
        // instead.
        storedTourist()
        RouterHelper.start("/vip/PayWayDialogActivity")
        return opened(PayWayDialogActivity::class.java).also { activity ->
            waitUntil("the pay config") { activity.findViewById<TextView>(R.id.tv_money).text.isNotEmpty() }
        }
    }

    /** Pays by UnionPay; before the payment screen answers, whatever the test wants happens. */
    private fun payByUnionPay(sheet: PayWayDialogActivity, beforeAnswer: (String) -> Unit = {}) {
        // The order count before paying, so the check after the tap can prove that exactly one
        // order was added.
        val orders = server.orders.size
        settle(700)
        sheet.findViewById<View>(R.id.ll_yinlian).performClick()
        sheet.findViewById<View>(R.id.tv_pay).performClick()
        var launched: android.content.Intent? = null
        waitUntil("the payment screen") {
            shadowOf(sheet).nextStartedActivityForResult?.intent
                ?.takeIf { it.component?.className == ChinaPayActivity::class.java.name }?.also { launched = it } != null
        }
        assertEquals(orders + 1, server.orders.size)
        // Goods ids are "G" followed by a number, so the newest order has the largest number after
        // the first character; for example, G10002 beats G10001.
        beforeAnswer(server.orders.values.maxByOrNull { it.goodsId.substring(1).toLong() }!!.goodsId)
        val payment = start(ChinaPayActivity::class.java, launched).get()
        // The payment screen's result code and result intent are fed back to the sheet as its
        // activity result.
        shadowOf(sheet).receiveResult(launched, shadowOf(payment).resultCode, shadowOf(payment).resultIntent)
        settle(500)
    }

    @Test
    fun theSheetShowsThePriceAndOnlyTheEnabledWays() {
        // Only upacp has show 1, so UnionPay alone is visible and starts checked.
        server.setContent("pay_config", """{"price": "9.9", "wechat": {"show": 0}, "alipay": {"show": 0}, "upacp": {"show": 1}}""")
        val sheet = sheet()
        assertEquals("9.9", sheet.findViewById<TextView>(R.id.tv_money).text.toString())
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.ll_wechat_pay).visibility)
        assertEquals(View.GONE, sheet.findViewById<View>(R.id.ll_alipay).visibility)
        assertEquals(View.VISIBLE, sheet.findViewById<View>(R.id.ll_yinlian).visibility)
        assertTrue(sheet.findViewById<CheckBox>(R.id.cb_yinlian).isChecked)
        assertFalse(sheet.findViewById<CheckBox>(R.id.cb_wechat_pay).isChecked)
    }

    @Test
    fun unionPayGoesThroughTheStandInAndOnlyAPaidOrderPostsPaySuccess() {
        val main = start(MainActivity::class.java).get()
        val sheet = sheet()
        payByUnionPay(sheet)
        // With setCompletes still false, the first attempt ends with the toast "未支付".
        assertEquals("未支付", ShadowToast.getTextOfLatestToast())

        // With setCompletes(true) the payment screen completes, but the server order is still
        // unpaid. The sheet therefore shows "订单未支付", posts no PaySuccessEvent and stays open.
        ChinaPayActivity.setCompletes(true)
        payByUnionPay(sheet)
        waitUntil("the order's state") { ShadowToast.getTextOfLatestToast() == "订单未支付" }
        assertEquals(0, paid)
        assertFalse(sheet.isFinishing)

        // Marking the newest order paid before the answer is the only attempt here that leads to
        // PaySuccessEvent.
        payByUnionPay(sheet) { goodsId -> server.markPaid(goodsId) }
        waitUntil("the purchase") { sheet.isFinishing }
        assertEquals(1, paid)
        assertEquals("购买成功", ShadowToast.getTextOfLatestToast())
        // The stored user_type reaches 1 only after the profile is reloaded from the server, where
        // marking the order paid raised it.
        waitUntil("the drawer to reload the profile") { SpUser.getUserInfo().user_type == 1 }
        // The main screen started first stays open through the purchase.
        assertFalse(main.isFinishing)
    }

    @Test
    fun closeSlidesTheSheetAway() {
        val sheet = sheet()
        sheet.findViewById<View>(R.id.iv_close).performClick()
        settle(100)
        assertTrue(sheet.isFinishing)
    }
}
