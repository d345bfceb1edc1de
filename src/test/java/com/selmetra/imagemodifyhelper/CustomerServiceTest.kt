/*
 * Reaches the customer service screen through the main screen's drawer, with a tourist user stored
 * before each test. It checks the QQ text and what the backend recorded for a feedback.
 * fromTheDrawer returns only once the QQ text has arrived, so each test starts on a loaded screen.
 */
package com.selmetra.imagemodifyhelper

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.selmetra.mod_main.R
import com.selmetra.mod_main.module.customerservice.CustomerServiceActivity
import com.selmetra.mod_main.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustomerServiceTest {
    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    @Before
    fun setUp() {
        // A user is stored before MainActivity starts, so the drawer's screens find one.
        storedTourist()
    }

    private fun fromTheDrawer(): CustomerServiceActivity {
        start(MainActivity::class.java).get().findViewById<View>(R.id.ll_customer_feedback).performClick()
        return opened(CustomerServiceActivity::class.java).also { screen ->
            waitUntil("the QQ info") { screen.findViewById<TextView>(R.id.tv_qq).text.isNotEmpty() }
        }
    }

    @Test
    fun theScreenShowsTheQqInfoAndSendsFeedbackWithAPhone() {
        val screen = fromTheDrawer()
        // The number and remark come from the backend's data, joined by the newline the activity
        // puts between them.
        assertEquals("客服QQ：123456789\n工作日 9:00-18:00 在线", screen.findViewById<TextView>(R.id.tv_qq).text.toString())
        screen.findViewById<EditText>(R.id.et_content).setText("卡顿")
        screen.findViewById<EditText>(R.id.et_phone).setText("13800138000")
        screen.findViewById<View>(R.id.tv_send).performClick()
        waitUntil("the answer") { ShadowToast.getTextOfLatestToast() == "反馈已提交，感谢您的支持" }
        // single() also fails if the feedback reached the backend more than once.
        val taken = server.feedbacks.single()
        assertEquals("卡顿", taken["content"])
        assertEquals("13800138000", taken["phone"])
    }

    @Test
    fun feedbackTheBackendRefusesShowsItsMessage() {
        val screen = fromTheDrawer()
        // With nothing typed, the toast shows the refusal message and the backend records no
        // feedback.
        screen.findViewById<View>(R.id.tv_send).performClick()
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "请填写反馈内容" }
        assertTrue(server.feedbacks.isEmpty())
    }
}
