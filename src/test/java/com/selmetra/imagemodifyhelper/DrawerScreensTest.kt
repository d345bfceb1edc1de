/*
 * Opens the drawer's screens on a device whose game config folder exists and whose Android/data
 * folder is granted, then checks what lands in that folder's .ini files. Processor screens list
 * presets, and a tapped preset is written to UserCustom.ini with PubgContents.backUpIni after it.
 * The tool and exclusive code screens write only after a confirm dialog. The GFX screen is checked
 * only for its labels. With ad slots stored, a preset first shows two watch-video prompts and then
 * a confirm.
 */
package com.selmetra.imagemodifyhelper

import android.os.Build
import android.view.View
import android.widget.RadioButton
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.lanrotro.basicmodule.router.RouterHelper
import com.selmetra.mod_main.R
import com.selmetra.mod_main.constant.PubgContents
import com.selmetra.mod_main.constant.ToolPubgContents
import com.selmetra.mod_main.module.dialog.SeeVideoUnlockDialog
import com.selmetra.mod_main.module.exclusive_code.ExclusiveCodeActivity
import com.selmetra.mod_main.module.gfx.GfxActivity
import com.selmetra.mod_main.module.main.MainActivity
import com.selmetra.mod_main.module.processor.ProcessorActivity
import com.selmetra.mod_main.module.tool.ToolActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class DrawerScreensTest {
    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server
    private lateinit var gameFolder: File

    @Before
    fun setUp() {
        // A fresh storage folder for each test, so a file one test wrote cannot satisfy another.
        gameFolder = externalStorage()
        // Grants the Android/data tree the app writes through, as the system picker would.
        grantAndroidData()
    }

    /**
     * Lets the drawer's data arrive before the test taps into it.
     */
    private fun main(): MainActivity = start(MainActivity::class.java).get().also { settle(300) }

    /**
     * Counts adapter items, which exist before the list is laid out.
     */
    private fun rows(list: RecyclerView) = list.adapter!!.itemCount

    private fun processorFromDrawer(item: Int): ProcessorActivity {
        main().findViewById<View>(item).performClick()
        return opened(ProcessorActivity::class.java).also { settle(300) }
    }

    @Test
    fun drawerShowsTheDeviceAndItsQualcommListWritesTheTappedPreset() {
        val main = main()
        assertEquals(Build.BRAND, main.findViewById<TextView>(R.id.tv_brand).text.toString())
        assertEquals(Build.MODEL, main.findViewById<TextView>(R.id.tv_model).text.toString())
        val processor = processorFromDrawer(R.id.fl_qcom)
        val list = processor.findViewById<RecyclerView>(R.id.rv_list)
        // The Qualcomm list has two presets, and row 1 is the second.
        waitUntil("the presets") { rows(list) == 2 }
        list.tapRow(1, R.id.tv_title)
        settle(300)
        // Row 1 writes Preset=2 in this layout: the section header, the CVar line, a blank line,
        // then the backup content.
        assertEquals("[UserCustom DeviceProfile]\n+CVars=r.Snapdragon.Preset=2\n\n" + PubgContents.backUpIni,
            File(gameFolder, "UserCustom.ini").readText())
    }

    @Test
    fun eachProcessorTypeListsItsOwnPresetsAndWithAdsOnTheTapStillWritesItsCode() {
        // With slots 3 and 4 stored, the tap raises a watch-video prompt twice before the confirm
        // dialog appears.
        consentGivenWithSlots("""[{"id": 3, "is_show": 1, "sdk_sort": [3], "ks_code": ["8000000003"]},
            {"id": 4, "is_show": 1, "sdk_sort": [3], "ks_code": ["8000000004"]}]""")
        val processor = processorFromDrawer(R.id.fl_unicorn)
        val list = processor.findViewById<RecyclerView>(R.id.rv_list)
        // The list behind fl_unicorn has a single Kirin preset.
        waitUntil("the Kirin presets") { rows(list) == 1 }
        list.tapRow(0, R.id.tv_title)
        settle(300)
        repeat(2) {
            // Each tap dismisses the prompt and runs its video, and settle lets the next prompt or
            // the confirm appear.
            processor.top<SeeVideoUnlockDialog>()!!.requireView().findViewById<View>(R.id.tv_see_video).performClick()
            settle(500)
        }
        processor.confirm()
        assertEquals("[UserCustom DeviceProfile]\n+CVars=r.Kirin.Preset=3\n\n" + PubgContents.backUpIni,
            File(gameFolder, "UserCustom.ini").readText())
    }

    @Test
    fun lowSoundFromTheToolsWritesUserSettingsIniAfterTheConfirm() {
        main().findViewById<View>(R.id.ll_tool).performClick()
        val tool = opened(ToolActivity::class.java)
        tool.findViewById<View>(R.id.tv_low_voice).performClick()
        settle(300)
        // Nothing is written before the confirm.
        assertFalse(File(gameFolder, "UserSettings.ini").exists())
        tool.confirm()
        // Only the start is checked, so more may follow the Low_Sound content.
        assertTrue(File(gameFolder, "UserSettings.ini").readText().startsWith(ToolPubgContents.Low_Sound))
    }

    @Test
    fun anExclusiveCodeLandsInTheFileItNames() {
        main().findViewById<View>(R.id.ll_exclusive_code).performClick()
        val exclusive = opened(ExclusiveCodeActivity::class.java)
        val list = exclusive.findViewById<RecyclerView>(R.id.rv_list)
        waitUntil("the codes") { rows(list) == 2 }
        // Row 0 writes EnjoyCJZC.ini and row 1 writes UserCustom.ini, and each code lands only in
        // its own file.
        list.tapRow(0, R.id.fl_item)
        settle(300)
        exclusive.confirm()
        assertEquals("[FansSwitcher]\n+CVars=r.PUBGLDR=1\n\n" + PubgContents.backUpIni, File(gameFolder, "EnjoyCJZC.ini").readText())
        assertFalse(File(gameFolder, "UserCustom.ini").exists())

        list.tapRow(1, R.id.fl_item)
        settle(700)
        exclusive.confirm()
        assertTrue(File(gameFolder, "UserCustom.ini").readText().startsWith("[UserCustom DeviceProfile]\n+CVars=r.Exclusive.Preset=1\n"))
    }

    /** Opens the row's popup and picks the option; the row's click ignores taps close together. */
    private fun GfxActivity.pick(row: Int, option: Int) {
        findViewById<View>(row).performClick()
        settle(700)
        // latestPopupWindow is the popup that the row's click has just shown.
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<View>(option).performClick()
        settle(100)
    }

    @Test
    fun gfxShowsTheGameVersionsAndItsPopupsSetTheirRowsLabel() {
        // The GFX screen is opened by its route, not from the drawer.
        RouterHelper.start("/my/GfxActivity")
        val gfx = opened(GfxActivity::class.java)
        // The version labels come from the backend, so the test waits for them.
        waitUntil("the versions") { gfx.findViewById<RadioButton>(R.id.rb_1).text.toString() == "国服1.26.13" }
        assertEquals("国际服3.1.0", gfx.findViewById<RadioButton>(R.id.rb_2).text.toString())

        gfx.pick(R.id.cv_resolving_power, R.id.tv_1280)
        assertEquals("1280", gfx.findViewById<TextView>(R.id.tv_resolution).text.toString())

        gfx.pick(R.id.cv_shadow_qualtity, R.id.tv_3)
        assertEquals("高", gfx.findViewById<TextView>(R.id.tv_shadow_qualtity).text.toString())
        assertEquals("", gfx.findViewById<TextView>(R.id.tv_shadow).text.toString())

        // Setting the distance keeps the quality picked before, and tv_shadow stays empty.
        gfx.pick(R.id.cv_shadow_distance, R.id.tv_2)
        assertEquals("中", gfx.findViewById<TextView>(R.id.tv_shadow_distance).text.toString())
        assertEquals("高", gfx.findViewById<TextView>(R.id.tv_shadow_qualtity).text.toString())
        assertEquals("", gfx.findViewById<TextView>(R.id.tv_shadow).text.toString())
    }
}
