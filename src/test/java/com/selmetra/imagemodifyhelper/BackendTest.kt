/*
 * Checks the app against a backend started for each test by BackendRule. It covers the ad index
 * the splash downloads into SpUser, what a refused token does to the stored user, and that tourist
 * accounts follow the device id. The tourist test calls the repository directly inside runBlocking
 * instead of going through a screen.
 */
package com.selmetra.imagemodifyhelper

import com.lanrotro.basicmodule.db.first.SpFirst
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.manager.AdManager
import com.lanrotro.basicmodule.manager.SpUser
import com.lanrotro.basicmodule.utils.MD5Util
import com.selmetra.mod_main.http.mine.MineRepository
import com.selmetra.mod_main.module.main.MainActivity
import com.selmetra.mod_main.module.main.vm.DrawerViewModel
import com.selmetra.mod_main.module.splash.SplashActivity
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BackendTest {
    @get:Rule
    val backend = BackendRule()
    private val server get() = backend.server

    @Test
    fun splashAdIndexComesFromTheDataFileIntoSpUser() {
        // With consent already stored, the splash skips the agreement dialog and requests the ad
        // index.
        SpFirst.saveIKnow(true)
        val splash = start(SplashActivity::class.java).get()
        waitUntil("the ad config") { SpUser.getAdConfigList().isNotEmpty() }
        // The data file serves five slots, and AdManager.getSortArray returns the stored sdk_sort
        // of the slot with that id.
        assertEquals(listOf(1, 2, 3, 4, 5), SpUser.getAdConfigList().map { it.id })
        assertEquals(arrayListOf(1, 3), AdManager.getSortArray(1))
        waitUntil("the main screen") { splash.isFinishing }
        assertEquals(MainActivity::class.java.name, nextStarted()!!.component!!.className)
    }

    @Test
    fun aRefusedTokenReachesTheErrorPathAndDropsTheUser() {
        // A logged-in user whose token the backend refuses.
        SpUser.saveUserInfo(UserInfoBean().apply { user_id = 42; token = "stale"; is_login = true })
        val model = DrawerViewModel()
        model.getUserInfo()
        waitUntil("the error") { model.showMsg.value != null }
        assertEquals("登录已失效，请重新登录", model.showMsg.value)
        // The refusal also clears the login stored on the device.
        assertFalse(SpUser.checkLogin())
    }

    @Test
    fun theSameDeviceGetsTheSameTouristAndAnotherANewOne() = runBlocking {
        val repository = MineRepository.getInstance()
        // Signs the device id with MD5Util.sign, the way the app builds the request.
        suspend fun tourist(device: String) =
            repository.createTourist(MD5Util.sign(hashMapOf("deviceId" to device))).data()
        val first = tourist("device-a")
        assertEquals(first.user_id, tourist("device-a").user_id)
        assertEquals(first.token, tourist("device-a").token)
        assertNotEquals(first.user_id, tourist("device-b").user_id)
    }
}
