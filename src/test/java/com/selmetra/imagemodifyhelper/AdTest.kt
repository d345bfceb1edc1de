/*
 * Robolectric tests of the ad flows, each against a fresh backend from BackendRule whose ad_index
 * content is set to three slots before the test. Splash tests agree to the terms, or preset
 * consent, then wait for an ad label inside the splash container. The rest drive interstitials,
 * the reward video behind the sponsor button and the splash shown on return from the background.
 * Failure switches on TTAdSdk steer the fallback between networks, and tearDown turns them off so
 * no later test inherits them.
 */
package com.selmetra.imagemodifyhelper

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.startup.InitializationProvider
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.lanrotro.advertisement.bean.AdLocalBean
import com.lanrotro.advertisement.callback.InsertAdCallBack
import com.lanrotro.advertisement.chain.AdChainHelper
import com.lanrotro.advertisement.config.AdType
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.norsanor.commonmodule.dialog.AgreeDialog
import com.selmetra.mod_main.R
import com.selmetra.mod_main.module.main.MainActivity
import com.selmetra.mod_main.module.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AdTest {
    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    /**
     * Slots 1 and 4 list two networks in sdk_sort with a code for each, while slot 5 lists one.
     * The splash tests wait on slot 1 at first start and on slot 5 after the return from
     * background.
     */
    private val slots = """[
        {"id": 1, "is_show": 1, "sdk_sort": [1, 3], "gromore_code": ["102000001"], "ks_code": ["8000000001"]},
        {"id": 4, "is_show": 1, "sdk_sort": [1, 3], "gromore_code": ["102000004"], "ks_code": ["8000000004"]},
        {"id": 5, "is_show": 1, "sdk_sort": [3], "ks_code": ["8000000005"]}]"""

    @Before
    fun setUp() {
        server.setContent("ad_index", slots)
    }

    @After
    fun tearDown() {
        TTAdSdk.setLoadsFail(false)
        TTAdSdk.setRendersFail(false)
    }

    /**
     * Collects the text of every TextView under the view, depth first and hidden ones included, so
     * a wait can find an ad's label anywhere in a container.
     */
    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** First start: agree, then the splash ad of slot 1 fills flContainer. */
    private fun agreeAndWaitForSplashAd(word: String): SplashActivity {
        val splash = start(SplashActivity::class.java).get()
        // Tapping agree stores the consent, and only after that does the splash go on to load its
        // ad.
        splash.shown<AgreeDialog>()!!.requireView()
            .findViewById<TextView>(com.norsanor.commonmodule.R.id.tv_agree).performClick()
        waitUntil("the splash ad") { texts(splash.mBinding.flContainer).contains(word) }
        return splash
    }

    @Test
    fun splashAdShowsAfterConsentAndClosingItOpensTheMainScreen() {
        val splash = agreeAndWaitForSplashAd("GroMore 开屏广告 跳过")
        assertFalse(splash.isFinishing)
        // The container's first child is the ad's view, and clicking it here ends the ad, which
        // finishes the splash and starts MainActivity.
        splash.mBinding.flContainer.getChildAt(0).performClick()
        assertTrue(splash.isFinishing)
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun whenGroMoreHasNoAdTheNextNetworkInTheSortShowsItsAd() {
        // With loads failing for the first network in the sort, the splash falls through to the
        // next network, whose label differs.
        TTAdSdk.setLoadsFail(true)
        val splash = agreeAndWaitForSplashAd("快手 开屏广告 跳过")
        splash.mBinding.flContainer.getChildAt(0).performClick()
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun whenGroMoresSplashFailsToRenderTheNextNetworkShowsItsAd() {
        // The load succeeds but rendering fails, and the same fallback to the next network must
        // happen.
        TTAdSdk.setRendersFail(true)
        agreeAndWaitForSplashAd("快手 开屏广告 跳过")
    }

    @Test
    fun comingBackFromAClickedSplashAdOpensTheMainScreenAndOnlyThen() {
        // Consent is stored directly, so no dialog appears and the splash asks for its ad at once.
        consentGivenWithSlots(slots)
        val controller = start(SplashActivity::class.java)
        val splash = controller.get()
        waitUntil("the splash ad") { texts(splash.mBinding.flContainer).contains("GroMore 开屏广告 跳过") }
        // A pause and resume with no ad click must not leave the splash, so nothing is started.
        controller.pause().resume()
        assertNull(nextStarted())
        // What the ad's click callback does, before its landing page covers the splash.
        splash.canJumpImmediately = true
        // After the flag is set, the next resume starts MainActivity and finishes the splash.
        controller.pause().resume()
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
        assertTrue(splash.isFinishing)
    }

    @Test
    fun groMoreAndGdtInterstitialsTellTheirCallerTheyShowed() {
        // An empty slot list, since here the types and codes are passed straight to showInsertAd
        // rather than read from the config.
        consentGivenWithSlots("[]")
        val activity = Robolectric.buildActivity(androidx.fragment.app.FragmentActivity::class.java).setup().get()
        // Each pair gives one network type and an AdLocalBean with a single code: first position
        // for GroMore, fourth for GDT. The loop waits for onAdShow before trying the next type.
        for ((type, codes) in listOf(AdType.TYPE_GRO_MORE to AdLocalBean(arrayListOf("102000002"), null, null, null, null),
                AdType.TYPE_GDT to AdLocalBean(null, null, null, arrayListOf("9000000002"), null))) {
            // Reset for each type, so every wait needs its own show.
            var shown = false
            AdChainHelper.showInsertAd(activity, object : InsertAdCallBack {
                override fun onAdShow() {
                    shown = true
                }

                override fun onAdClicked() {}

                override fun onError(errorMessage: String) {}
            }, arrayListOf(type), codes)
            waitUntil("the interstitial of type $type to report its show") { shown }
        }
    }

    @Test
    fun sponsorButtonPlaysTheRewardVideoAndComesBackToTheMainScreen() {
        consentGivenWithSlots(slots)
        val main = start(MainActivity::class.java).get()
        val sponsor = main.findViewById<View>(R.id.iv_money)
        assertEquals(View.VISIBLE, sponsor.visibility)
        sponsor.performClick()
        // Gives the confirm dialog that the sponsor button opens time to be added before it is
        // looked up.
        settle(300)
        main.shown<CommonDialog>()!!.requireView()
            .findViewById<View>(com.lanrotro.basicmodule.R.id.tv_positive).performClick()
        waitUntil("the video to be rewarded and closed") {
            // The reward is only observable through this log line under the KLog tag, which
            // ShadowLog captures.
            ShadowLog.getLogsForTag("KLog").any { it.msg == "groMore激励视频奖励领取成功" }
        }
        // Coming back from the video leaves the main screen open.
        assertFalse(main.isFinishing)
    }

    @Test
    fun theMainScreenShowsTheInterstitialOfSlot2() {
        // A single slot 2 whose ylh_code list is empty and whose ks_code holds one code.
        consentGivenWithSlots("""[{"id": 2, "is_show": 1, "sdk_sort": [4, 3], "ylh_code": [], "ks_code": ["8000000002"]}]""")
        start(MainActivity::class.java)
        // Tag and message must match the app's log call exactly.
        waitUntil("the interstitial") { ShadowLog.getLogsForTag("插评广告").any { it.msg == "插屏广告曝光" } }
    }

    @Test
    fun backFromTheBackgroundOnTheMainScreenShowsTheHotSplash() {
        consentGivenWithSlots(slots)
        // A device creates the manifest's providers at start; this host creates them on demand.
        Robolectric.setupContentProvider(InitializationProvider::class.java, "com.selmetra.imagemodifyhelper.androidx-startup")
        val controller = start(MainActivity::class.java)
        settle(300)
        // Stopping puts the app in the background, and two seconds of looper time pass before
        // start brings it back.
        controller.pause().stop()
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2))
        controller.start()
        var hot: android.content.Intent? = null
        waitUntil("the hot splash") {
            // nextStarted pops each intent, so other intents are dropped and the first
            // SplashActivity one is kept.
            nextStarted()?.takeIf { it.component?.className == SplashActivity::class.java.name }?.also { hot = it } != null
        }
        // Route extras travel inside the therouter_bundle bundle, where isHot marks this return
        // from the background.
        assertTrue(hot!!.getBundleExtra("therouter_bundle")!!.getBoolean("isHot"))
        // Starts the hot splash with that same intent, as the system would.
        val splash = start(SplashActivity::class.java, hot).get()
        waitUntil("the slot 5 ad") { texts(splash.mBinding.flContainer).contains("快手 开屏广告 跳过") }
    }
}
