/*
 * Checks that a preset chosen on the main screen writes, deletes or leaves alone the game's ini
 * files in the folder returned by externalStorage(). Every test but the notice test goes through
 * choose: tap a card, then tap a row of the OperateDialog that the card opens. Tests that call
 * grantAndroidData can write directly. Without it, the confirm after a choice starts an
 * ACTION_OPEN_DOCUMENT_TREE picker whose answer decides the write. A written file must equal the
 * preset text, a newline, then PubgContents.backUpIni.
 */
package com.selmetra.imagemodifyhelper

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import com.selmetra.mod_main.R
import com.selmetra.mod_main.constant.HighPhonePubgContents
import com.selmetra.mod_main.constant.PubgContents
import com.selmetra.mod_main.constant.UnLockPubgContents
import com.selmetra.mod_main.module.dialog.OperateDialog
import com.selmetra.mod_main.module.dialog.SeeVideoUnlockDialog
import com.selmetra.mod_main.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {
    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server
    /**
     * Set again in setUp before every test from externalStorage(), so each test starts from its
     * own folder value.
     */
    private lateinit var gameFolder: File

    @Before
    fun setUp() {
        gameFolder = externalStorage()
    }

    private fun mainScreen(): MainActivity = start(MainActivity::class.java).get().also { settle(300) }

    /**
     * button is the card's view id and row is the index tapped in the OperateDialog. The !! fails
     * the test if the card opened no such dialog.
     */
    private fun MainActivity.choose(button: Int, row: Int) {
        findViewById<View>(button).performClick()
        settle(300)
        top<OperateDialog>()!!.tapRow(row)
        settle(300)
    }

    @Test
    fun highEndFirstPresetWritesUserCustomIniWithTheBackUpSection() {
        grantAndroidData()
        mainScreen().choose(R.id.cl_high_phone, 0)
        // Row 0 of the high-end card writes HDR_Steel_Gun, a newline and backUpIni into
        // UserCustom.ini.
        assertEquals(HighPhonePubgContents.HDR_Steel_Gun + "\n" + PubgContents.backUpIni,
            File(gameFolder, "UserCustom.ini").readText())
        assertEquals("修改成功，请重启游戏", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aWriteThatFailsIsNotReportedAsDoneWithTheGrantOrAfterAskingForIt() {
        // The game's config folder is a plain file: the provider can create nothing in it.
        gameFolder.deleteRecursively()
        gameFolder.writeText("")
        val main = mainScreen()
        main.choose(R.id.cl_high_phone, 0)
        main.confirm()
        val picker = shadowOf(main).nextStartedActivityForResult
        // The picker is answered RESULT_OK with Util.androidDataTreeUri, as a granted folder would
        // be.
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(com.lanrotro.basicmodule.utils.Util.androidDataTreeUri))
        settle(300)
        // A null latest toast means no success message appeared after the grant, even though the
        // write had been asked for.
        assertNull(ShadowToast.getTextOfLatestToast())

        // The second choice runs with the grant already given; because the folder is still a file,
        // it must stay silent too.
        main.choose(R.id.cl_high_phone, 0)
        assertNull(ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutTheGrantTheFolderIsAskedForAndARefusalWritesNothing() {
        val main = mainScreen()
        main.choose(R.id.cl_high_phone, 0)
        main.confirm()
        val picker = shadowOf(main).nextStartedActivityForResult
        // Without a grant, the confirm asks for a folder through the document-tree picker.
        assertEquals(Intent.ACTION_OPEN_DOCUMENT_TREE, picker.intent.action)
        shadowOf(main).receiveResult(picker.intent, Activity.RESULT_CANCELED, null)
        settle(300)
        // A cancelled picker leaves UserCustom.ini uncreated.
        assertFalse(File(gameFolder, "UserCustom.ini").exists())

        // The refusal is not remembered: the next choice asks again, and this time an accepted
        // grant writes the file.
        main.choose(R.id.cl_high_phone, 0)
        main.confirm()
        val again = shadowOf(main).nextStartedActivityForResult
        shadowOf(main).receiveResult(again.intent, Activity.RESULT_OK, Intent().setData(com.lanrotro.basicmodule.utils.Util.androidDataTreeUri))
        settle(300)
        assertEquals(HighPhonePubgContents.HDR_Steel_Gun + "\n" + PubgContents.backUpIni,
            File(gameFolder, "UserCustom.ini").readText())
    }

    @Test
    fun resetSoundQualityDeletesUserSettingsIni() {
        grantAndroidData()
        // UserSettings.ini is seeded beside EnjoyCJZC.ini so the reset can be shown to remove one
        // file and keep the other.
        File(gameFolder, "UserSettings.ini").writeText("[SoundQuality]\n")
        File(gameFolder, "EnjoyCJZC.ini").writeText("[FansSwitcher]\n")
        mainScreen().choose(R.id.ll_one_key_reset, 3)
        assertFalse(File(gameFolder, "UserSettings.ini").exists())
        // Row 3 of the reset card deletes only UserSettings.ini; EnjoyCJZC.ini must keep its
        // content unchanged.
        assertEquals("[FansSwitcher]\n", File(gameFolder, "EnjoyCJZC.ini").readText())
    }

    @Test
    fun oneKeyUnlockOfSuperSoundWritesUserSettingsIni() {
        grantAndroidData()
        // Row 5 of the unlock card writes into UserSettings.ini and must not create
        // UserCustom.ini.
        mainScreen().choose(R.id.ll_one_key_unlock, 5)
        assertEquals(UnLockPubgContents.Unlock_Super_Sound_Quality + "\n" + PubgContents.backUpIni,
            File(gameFolder, "UserSettings.ini").readText())
        assertFalse(File(gameFolder, "UserCustom.ini").exists())
    }

    @Test
    fun withSlot3OnTheChoicePlaysTheRewardVideoThenWritesAfterTheConfirm() {
        grantAndroidData()
        // Two ad slots, ids 3 and 4, are switched on with is_show 1.
        consentGivenWithSlots("""[{"id": 3, "is_show": 1, "sdk_sort": [3], "ks_code": ["8000000003"]},
            {"id": 4, "is_show": 1, "sdk_sort": [3], "ks_code": ["8000000004"]}]""")
        val main = mainScreen()
        main.choose(R.id.cl_high_phone, 0)
        // The first video's close asks for a second one; the rewarded second leads to the confirm.
        repeat(2) {
            main.top<SeeVideoUnlockDialog>()!!.requireView().findViewById<View>(R.id.tv_see_video).performClick()
            settle(500)
        }
        // Watching the videos writes nothing by itself; the file appears only after the confirm
        // that follows.
        assertFalse(File(gameFolder, "UserCustom.ini").exists())
        main.confirm()
        assertEquals(HighPhonePubgContents.HDR_Steel_Gun + "\n" + PubgContents.backUpIni,
            File(gameFolder, "UserCustom.ini").readText())
    }

    @Test
    fun theNoticeLineShowsTheBackendsNoticeAndTheDrawerButtonOpensTheDrawer() {
        val main = mainScreen()
        main.findViewById<View>(R.id.iv_drawer).performClick()
        settle(100)
        val drawer = main.findViewById<androidx.drawerlayout.widget.DrawerLayout>(R.id.m_drawer_layout)
        // The host draws no frames: run the drawer's slide as drawing would.
        repeat(30) {
            drawer.computeScroll()
            settle(20)
        }
        // DrawerLayout reports a drawer as open only once it has settled fully open, which is why
        // the slide is stepped through above.
        assertTrue(drawer.isDrawerOpen(androidx.core.view.GravityCompat.START))
        // The notice line stays hidden until the server's notice arrives, and its text must then
        // match that notice exactly.
        waitUntil("the notice") { main.findViewById<TextView>(R.id.tv_notify).visibility == View.VISIBLE }
        assertEquals("本工具所有功能免费使用，修改前请先备份游戏设置。", main.findViewById<TextView>(R.id.tv_notify).text.toString())
    }
}
