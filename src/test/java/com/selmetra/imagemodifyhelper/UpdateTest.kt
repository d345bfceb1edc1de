/*
 * Checks the update dialog that MainActivity shows from the server's "update" content. Type 2
 * gives a dialog that cannot be closed and whose button downloads the file and hands it on in an
 * install intent; type 1 gives a closable dialog; type 0 gives none. mainWithUpdate replaces that
 * content before each start.
 */
package com.selmetra.imagemodifyhelper

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.lanrotro.basicmodule.R
import com.lanrotro.update_app.UpdateDialogFragment
import com.selmetra.mod_main.module.main.MainActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.io.File

@RunWith(RobolectricTestRunner::class)
class UpdateTest {
    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    private fun mainWithUpdate(type: Int): MainActivity {
        // The URL points at update.apk under the server's /download/ path, so the forced-update
        // test can compare the download with the file on disk.
        server.setContent("update", """{"type": $type, "url": "${server.baseUrl()}/download/update.apk", "remark": "修复已知问题"}""")
        return start(MainActivity::class.java).get().also { settle(500) }
    }

    @Test
    fun aForcedUpdateShowsItsNotesCannotBeClosedAndInstallsTheDownload() {
        val main = mainWithUpdate(2)
        val dialog = main.top<UpdateDialogFragment>()!!
        val view = dialog.requireView()
        assertEquals("修复已知问题", view.findViewById<TextView>(R.id.tv_update_info).text.toString())
        assertFalse(dialog.isCancelable)
        assertEquals(View.GONE, view.findViewById<View>(R.id.iv_close).visibility)

        view.findViewById<View>(R.id.tv_update).performClick()
        var install: Intent? = null
        // The install is the started intent with ACTION_VIEW; any other started intent is skipped
        // while waiting.
        waitUntil("the install intent") {
            nextStarted()?.takeIf { it.action == Intent.ACTION_VIEW }?.also { install = it } != null
        }
        assertEquals("application/vnd.android.package-archive", install!!.type)
        val served = File("stubs/backend/update.apk").readBytes()
        val downloaded = RuntimeEnvironment.getApplication().contentResolver.openInputStream(install!!.data!!)!!.use { it.readBytes() }
        // The bytes read through the intent's content URI must equal the served file exactly, so a
        // truncated or altered download fails.
        assertArrayEquals(served, downloaded)
    }

    @Test
    fun anOptionalUpdateCanBeClosedAndNoUpdateShowsNothing() {
        val dialog = mainWithUpdate(1).top<UpdateDialogFragment>()!!
        assertTrue(dialog.isCancelable)
        dialog.requireView().findViewById<View>(R.id.iv_close).performClick()
        settle(200)
        // The close button removes the fragment, so isAdded turns false.
        assertFalse(dialog.isAdded)

        // A second main screen in the same test, given type 0, shows no update dialog.
        assertNull(mainWithUpdate(0).top<UpdateDialogFragment>())
    }
}
