/*
 * Drives the login screens end to end under Robolectric against the server held by the BackendRule
 * rule. It covers four cases: a phone login reached from the choice screen, refusal of bad numbers
 * and of a wrong code, a WeChat sign-in that must bind a phone number, and the pay-sheet route
 * when no one is stored. While each test runs, the instance is registered on the default EventBus,
 * so onLogin collects every LoginStatusEvent into events. signIn is the shared step: it asks for a
 * code, reads the code back from the server's smsCodes map and submits it.
 */
package com.selmetra.imagemodifyhelper

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.manager.SpUser
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.peldelia.mod_login.R
import com.peldelia.mod_login.ui.LoginByPhoneActivity
import com.peldelia.mod_login.ui.LoginChoiceActivity
import com.selmetra.mod_main.module.main.MainActivity
import com.umeng.socialize.UMShareAPI
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class LoginTest {
    @get:Rule
    val backend = BackendRule()
    /**
     * This is a getter, so every use reads the rule's server when the test body runs. A plain
     * initializer would run at construction, which comes before JUnit applies the rule.
     */
    private val server get() = backend.server
    /**
     * JUnit builds a new instance for each test method, so this list starts empty every time.
     */
    private val events = mutableListOf<LoginStatusEvent>()

    @Subscribe
    fun onLogin(event: LoginStatusEvent) {
        events.add(event)
    }

    @Before
    fun setUp() {
        // Without this registration onLogin is never called, and events.single() in the first test
        // throws.
        EventBus.getDefault().register(this)
    }

    @After
    fun tearDown() {
        // Unregistering stops the default EventBus from holding this instance into later tests.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Types text into the EditText with the given id on the phone screen; signIn uses it for both
     * the number and the code.
     */
    private fun LoginByPhoneActivity.field(id: Int, text: String) = findViewById<EditText>(id).setText(text)

    /** Requests a code for the number and types in what the backend sent, or the given code. */
    private fun LoginByPhoneActivity.signIn(phone: String, code: String? = null) {
        field(R.id.et_phone, phone)
        findViewById<View>(R.id.tv_get_code).performClick()
        // The code is known only once the server has stored it under this number, so the step
        // waits for that entry before reading it.
        waitUntil("the SMS code") { server.smsCodes.containsKey(phone) }
        settle(200)
        // An explicit code replaces the one the server stored; the wrong-code test passes "not-it"
        // to force a mismatch.
        field(R.id.et_code, code ?: server.smsCodes.getValue(phone))
        findViewById<View>(R.id.tv_confirm).performClick()
    }

    @Test
    fun phoneLoginFromTheChoiceSavesTheUserPostsTheEventAndClosesBothScreens() {
        val choice = start(LoginChoiceActivity::class.java).get()
        choice.findViewById<CheckBox>(R.id.cb_privacy).isChecked = true
        choice.findViewById<View>(R.id.tv_phone).performClick()
        var login: Intent? = null
        // The choice screen starts the phone screen for a result. The intent is kept so that the
        // result can later be delivered back against it.
        waitUntil("the phone screen") { shadowOf(choice).nextStartedActivityForResult?.intent?.also { login = it } != null }
        assertEquals(LoginByPhoneActivity::class.java.name, login!!.component!!.className)
        // Starting with the captured intent gives the phone screen whatever extras the choice
        // screen put in.
        val screen = start(LoginByPhoneActivity::class.java, login).get()
        assertEquals(screen.getString(R.string.login), screen.findViewById<TextView>(R.id.tv_confirm).text.toString())
        screen.signIn("13800138000")
        waitUntil("the login") { screen.isFinishing }
        // Once a code has been sent, the get-code button's text starts with "已发送(".
        assertTrue(screen.findViewById<TextView>(R.id.tv_get_code).text.startsWith("已发送("))
        assertEquals(33, shadowOf(screen).resultCode)
        // The result code 33 that the phone screen set is handed to the choice screen by hand,
        // with the same intent; receiving it makes the choice screen finish too.
        shadowOf(choice).receiveResult(login, 33, null)
        assertTrue(choice.isFinishing)
        assertTrue(SpUser.getUserInfo().is_login)
        // The saved token must be the server's token for the single user with this number; if a
        // second user had that number, single() would fail.
        assertEquals(server.users.values.single { it.mobile == "13800138000" }.token, SpUser.getUserInfo().token)
        assertTrue(events.single().isLogin)
    }

    @Test
    fun badNumbersAreRefusedBeforeAnySmsAndAWrongCodeLogsNobodyIn() {
        val screen = start(LoginByPhoneActivity::class.java).get()
        screen.findViewById<View>(R.id.tv_get_code).performClick()
        // An empty number is refused on the screen with a toast.
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast())
        screen.field(R.id.et_phone, "12345678901")
        screen.findViewById<View>(R.id.tv_get_code).performClick()
        // "12345678901" has eleven digits but is still refused. The check below that smsCodes is
        // empty shows that neither refusal sent anything to the server.
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast())
        settle(200)
        assertTrue(server.smsCodes.isEmpty())

        screen.signIn("13800138000", code = "not-it")
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "验证码错误" }
        assertFalse(screen.isFinishing)
        // A refused code stores no user, so checkLogin stays false.
        assertFalse(SpUser.checkLogin())
    }

    @Test
    fun wechatSignInOfAnUnboundAccountBindsAPhoneAndTheDrawerShowsTheUser() {
        // The name "微信用户" given to the WeChat account here is what the drawer must show at the
        // end.
        UMShareAPI.setAccount(mapOf("uid" to "wx-openid-1", "name" to "微信用户", "iconurl" to ""))
        val choice = start(LoginChoiceActivity::class.java).get()
        choice.findViewById<View>(R.id.iv_wechat).performClick()
        settle(200)
        // Before the privacy box is ticked, a tap on WeChat only opens a CommonDialog and creates
        // no user on the server.
        assertNotNull(choice.top<CommonDialog>())
        assertTrue(server.users.isEmpty())

        choice.findViewById<CheckBox>(R.id.cb_privacy).isChecked = true
        choice.findViewById<View>(R.id.iv_wechat).performClick()
        var bind: Intent? = null
        waitUntil("the bind screen") { shadowOf(choice).nextStartedActivityForResult?.intent?.also { bind = it } != null }
        // The bind screen comes through the router, so its extras sit in the "therouter_bundle"
        // bundle, where type must be 0.
        assertEquals(0, bind!!.getBundleExtra("therouter_bundle")!!.getInt("type"))
        val phone = start(LoginByPhoneActivity::class.java, bind).get()
        phone.signIn("13900139000")
        waitUntil("the binding") { phone.isFinishing }
        // Exactly one user exists, and it now carries the bound number.
        assertEquals("13900139000", server.users.values.single().mobile)
        // The phone screen's own result code is passed on unchanged; only the choice screen's
        // finishing is checked afterwards.
        shadowOf(choice).receiveResult(bind, shadowOf(phone).resultCode, null)
        assertTrue(choice.isFinishing)

        val main = start(MainActivity::class.java).get()
        // A fresh main screen reads the saved user. The test passes only once the drawer header
        // shows the WeChat name.
        waitUntil("the user header") { main.findViewById<TextView>(com.selmetra.mod_main.R.id.tv_name).text.toString() == "微信用户" }
    }

    @Test
    fun withNeitherUserNorTouristThePaySheetRouteOpensTheLoginChoice() {
        // This test stores neither a user nor a tourist before routing to the pay sheet, and the
        // route must open the login choice instead.
        RouterHelper.start("/vip/PayWayDialogActivity")
        opened(LoginChoiceActivity::class.java)
    }
}
