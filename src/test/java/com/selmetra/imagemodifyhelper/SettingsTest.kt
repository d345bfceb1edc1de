/*
 * Covers the settings screens against the server from BackendRule: exporting user info by email,
 * hidden account rows and cache clearing, logout, and account cancellation. Tests that need a user
 * call storedTourist(), whose returned record supplies the id to compare with. Afterwards the
 * server's exports and cancelled lists and its users map show what actually reached it. Dialogs
 * are answered through confirm() or by tapping the dialog's own views.
 */
package com.selmetra.imagemodifyhelper

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.galvevel.mod_main.module.dialog.ExportUserInfoDialog
import com.lanrotro.basicmodule.manager.SpUser
import com.selmetra.mod_main.R
import com.selmetra.mod_main.module.main.MainActivity
import com.selmetra.mod_main.module.setting.ExportUserInfoActivity
import com.selmetra.mod_main.module.setting.SettingActivity
import com.umeng.socialize.UMShareAPI
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    private fun settings(): SettingActivity = start(SettingActivity::class.java).get().also { settle(200) }

    @Test
    fun exportSendsTheEmailForTheUserShownFromTheBackendProfile() {
        val user = storedTourist()
        val screen = start(ExportUserInfoActivity::class.java).get()
        // The uid appears only after the profile has been fetched, so the wait compares it with
        // the stored user's id.
        waitUntil("the profile") { screen.findViewById<TextView>(R.id.tv_uid).text.toString() == user.user_id.toString() }
        // A tourist's nickname is "游客" followed by its id.
        assertEquals("游客${user.user_id}", screen.findViewById<TextView>(R.id.tv_nickname).text.toString())

        screen.findViewById<View>(R.id.tv_export).performClick()
        settle(300)
        val dialog = screen.top<ExportUserInfoDialog>()!!.requireView()
        dialog.findViewById<View>(R.id.tv_positive).performClick()
        settle(300)
        // Confirming with an empty email is refused on the screen with a toast, and the empty
        // exports list shows that nothing was sent.
        assertEquals("请输入邮箱地址", ShadowToast.getTextOfLatestToast())
        assertTrue(server.exports.isEmpty())

        dialog.findViewById<EditText>(R.id.et_content).setText("me@example.com")
        settle(700)
        dialog.findViewById<View>(R.id.tv_positive).performClick()
        waitUntil("the export") { screen.isFinishing }
        // Exactly one export must reach the server, carrying the typed address under "email".
        assertEquals(listOf("me@example.com"), server.exports.map { it["email"] })
        assertEquals("导出成功", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun withoutAUserTheAccountRowsAreHiddenAndTheCacheCanBeCleared() {
        // A 4096-byte file in the app's cache dir. The screen must show it as "4.00KB", that is
        // 4096 / 1024 = 4 with two decimals.
        val cache = File(RuntimeEnvironment.getApplication().cacheDir, "old.bin").apply { writeBytes(ByteArray(4096)) }
        val screen = settings()
        val version = screen.findViewById<TextView>(R.id.tv_version)
        assertEquals("版本号：1.0.0", version.text.toString())
        // Nine taps on the version line show no toast; only the tenth tap shows "huawei".
        repeat(9) { version.performClick() }
        assertEquals(null, ShadowToast.getTextOfLatestToast())
        version.performClick()
        assertEquals("huawei", ShadowToast.getTextOfLatestToast())
        // With no user stored, the export, logout and cancel-account rows are all GONE.
        for (id in listOf(R.id.cv_user_info_export, R.id.iv_logout, R.id.cv_destroy_account)) {
            assertEquals(View.GONE, screen.findViewById<View>(id).visibility)
        }
        assertEquals("4.00KB", screen.findViewById<TextView>(R.id.tv_cache_size).text.toString())
        screen.findViewById<View>(R.id.cv_clear_cache).performClick()
        settle(200)
        screen.confirm()
        assertFalse(cache.exists())
        // After the confirm, the file is gone and the size reads "0B".
        assertEquals("0B", screen.findViewById<TextView>(R.id.tv_cache_size).text.toString())
    }

    @Test
    fun logoutClearsTheUserRevokesWechatAndTheDrawerShowsNotLoggedIn() {
        storedTourist()
        val main = start(MainActivity::class.java).get()
        waitUntil("the user header") { main.findViewById<View>(R.id.ll_user_info).visibility == View.VISIBLE }
        UMShareAPI.setAccount(mapOf("uid" to "wx-1", "name" to "微信用户", "iconurl" to ""))
        // Authorizes WeChat once, through a listener that ignores every callback, so that logout
        // has an authorization to revoke.
        UMShareAPI.get(main).getPlatformInfo(main, com.umeng.socialize.bean.SHARE_MEDIA.WEIXIN, object : com.umeng.socialize.UMAuthListener {
            override fun onStart(p: com.umeng.socialize.bean.SHARE_MEDIA) {}
            override fun onComplete(p: com.umeng.socialize.bean.SHARE_MEDIA, a: Int, d: Map<String, String>) {}
            override fun onError(p: com.umeng.socialize.bean.SHARE_MEDIA, a: Int, t: Throwable) {}
            override fun onCancel(p: com.umeng.socialize.bean.SHARE_MEDIA, a: Int) {}
        })

        val screen = settings()
        screen.findViewById<View>(R.id.iv_logout).performClick()
        settle(200)
        screen.confirm()
        assertFalse(SpUser.checkLogin())
        // Logout must also leave UMShareAPI unauthorised.
        assertFalse(UMShareAPI.isAuthorised())
        // The main screen started earlier is still alive and must switch its header to the
        // not-logged-in view.
        assertEquals(View.VISIBLE, main.findViewById<View>(R.id.tv_not_login).visibility)
        assertEquals(View.GONE, main.findViewById<View>(R.id.ll_user_info).visibility)
    }

    @Test
    fun cancelAccountAfterTwoConfirmsRemovesTheUserAndARefusalKeepsIt() {
        val user = storedTourist()
        // The stored token "stale" no longer matches the server's, so the first cancellation must
        // be refused.
        SpUser.saveUserInfo(user.apply { token = "stale" })
        var screen = settings()
        repeat(2) {
            // The cancel row is tapped only on the first pass; each of the two passes then
            // confirms one dialog, so the cancellation takes two confirms.
            if (it == 0) screen.findViewById<View>(R.id.cv_destroy_account).performClick()
            settle(200)
            screen.confirm()
        }
        waitUntil("the refusal") { ShadowToast.getTextOfLatestToast() == "登录已失效，请重新登录" }
        // The refused user is still on the server.
        assertTrue(server.users.containsKey(user.user_id))

        // The asserts below expect this same user_id to be cancelled, so this second call must
        // store that tourist again with a valid token.
        storedTourist()
        screen = settings()
        screen.findViewById<View>(R.id.cv_destroy_account).performClick()
        repeat(2) {
            settle(200)
            screen.confirm()
        }
        waitUntil("the cancel") { screen.isFinishing }
        assertFalse(server.users.containsKey(user.user_id))
        // cancelled holds only this one id, which shows that the refused attempt recorded nothing.
        assertEquals(listOf(user.user_id), server.cancelled)
        assertFalse(SpUser.checkLogin())
    }
}
