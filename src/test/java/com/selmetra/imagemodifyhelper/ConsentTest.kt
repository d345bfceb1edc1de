/*
 * Tests the terms dialogs on a first start while every request fails, because backendDown runs
 * before each test. The first dialog's text holds two clickable links whose pages open in
 * H5Activity. Agreeing stores the consent through SpFirst and lets the splash go on to
 * MainActivity, and a second start shows no dialog. Disagreeing swaps in a second dialog with its
 * own privacy link and agree button.
 */
package com.selmetra.imagemodifyhelper

import android.text.Spanned
import android.text.style.ClickableSpan
import android.webkit.WebView
import android.widget.TextView
import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.db.first.SpFirst
import com.lanrotro.basicmodule.web.H5Activity
import com.norsanor.commonmodule.dialog.AgreeAgainDialog
import com.norsanor.commonmodule.dialog.AgreeDialog
import com.selmetra.mod_main.module.main.MainActivity
import com.selmetra.mod_main.module.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ConsentTest {

    @Before
    fun setUp() = backendDown()

    private fun links(dialog: AgreeDialog): List<ClickableSpan> {
        // The links are spans in the content text, not views, so they are found through the
        // Spanned.
        val text = dialog.requireView().findViewById<TextView>(com.norsanor.commonmodule.R.id.tv_content).text as Spanned
        // The first test destructures these as the user agreement, then privacy, so it relies on
        // this order.
        return text.getSpans(0, text.length, ClickableSpan::class.java).toList()
    }

    /** Opens the H5 page the app asked for and gives the URL its WebView loaded. */
    private fun openedPage(): String? {
        var intent: android.content.Intent? = null
        // nextStarted pops the intent, so each call sees only the page started by the click before
        // it.
        waitUntil("the page to open") { nextStarted()?.also { intent = it } != null }
        assertEquals(H5Activity::class.java.name, intent!!.component!!.className)
        val page = start(H5Activity::class.java, intent).get()
        assertFalse(page.isFinishing)
        // The loaded URL is read from the WebView's shadow, which records the last URL passed to
        // it.
        return shadowOf(page.findViewById<WebView>(R.id.web_view)).lastLoadedUrl
    }

    @Test
    fun firstStartAsksConsentThenGoesOnAndSecondStartDoesNot() {
        val splash = start(SplashActivity::class.java).get()
        val dialog = splash.shown<AgreeDialog>()!!
        // The dialog is on screen while no consent is stored yet.
        assertFalse(SpFirst.isKnow())

        val (user, privacy) = links(dialog)
        user.onClick(dialog.requireView())
        assertEquals("https://api.agreement-host.example/?s=V1.Agreement.User", openedPage())
        privacy.onClick(dialog.requireView())
        assertEquals("https://api.agreement-host.example/?s=V1.Agreement.Privacy", openedPage())

        dialog.requireView().findViewById<TextView>(com.norsanor.commonmodule.R.id.tv_agree).performClick()
        assertTrue(SpFirst.isKnow())
        // The ad index request fails (backend down), so the splash goes on to the main screen.
        waitUntil("main screen") { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)

        // Consent is now stored, so this start shows no dialog and goes straight on.
        val again = start(SplashActivity::class.java).get()
        assertNull(again.shown<AgreeDialog>())
        waitUntil("main screen on the second start") { again.isFinishing }
    }

    @Test
    fun disagreeShowsSecondDialogWhoseLinksAndAgreeWork() {
        val splash = start(SplashActivity::class.java).get()
        splash.shown<AgreeDialog>()!!.requireView()
            .findViewById<TextView>(com.norsanor.commonmodule.R.id.tv_disagree).performClick()
        // Runs the pending fragment transactions, so the swap of dialogs is done before the
        // checks.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertNull(splash.shown<AgreeDialog>())
        val again = splash.shown<AgreeAgainDialog>()
        assertNotNull(again)
        val view = again!!.requireView()

        view.findViewById<TextView>(com.norsanor.commonmodule.R.id.tv_privacy_agreement).performClick()
        assertEquals("https://api.agreement-host.example/?s=V1.Agreement.Privacy", openedPage())
        // Opening the privacy page does not count as agreeing.
        assertFalse(SpFirst.isKnow())

        view.findViewById<TextView>(com.norsanor.commonmodule.R.id.tv_agree).performClick()
        assertTrue(SpFirst.isKnow())
        waitUntil("main screen") { splash.isFinishing }
    }
}
