package com.selmetra.imagemodifyhelper

import android.app.Activity
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.lanrotro.basicmodule.http.OkHttpUtils
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/** Runs the main looper, its clock going with the real one, until the condition holds. */
fun waitUntil(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
    // Real time bounds the wait rather than the looper clock, because requests under way finish on
    // other threads.
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        // Each 20 ms of looper time is followed by 20 ms of sleep, which keeps the two clocks
        // roughly in step.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        if (condition()) return
        // The condition is checked before the timeout, so one that already holds passes even with
        // timeoutMs 0.
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}

/** Runs the main looper for ms of its clock (and at least as long in real time, for requests under way). */
fun settle(ms: Long = 1500) {
    // Integer division gives the step count: 1500 gives 75 steps of 20 ms, 30 gives 1, and
    // anything under 20 gives none.
    repeat((ms / 20).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/** Starts the backend stand-in with its data file and points the app at it. */
fun startBackend(): backend.BackendServer = backend.BackendServer.start(backend.BackendServer.DEFAULT_DATA).also {
    // Each call starts its own server, and its URL replaces the one set before.
    System.setProperty(OkHttpUtils.BASE_URL_PROPERTY, it.baseUrl())
}

/** The backend stand-in for each test of a class, stopped after it. */
class BackendRule : org.junit.rules.ExternalResource() {
    lateinit var server: backend.BackendServer

    override fun before() {
        server = startBackend()
    }

    /**
     * ExternalResource calls this after each test, failed ones included.
     */
    override fun after() = server.stop()
}

/**
 * Registers the external-storage documents provider stand-in over a fresh folder, with the game's
 * config folder in it, as the device has it once the game is installed. Returns that config folder.
 */
fun externalStorage(): java.io.File {
    // A new temp folder on every call keeps files from earlier tests out of sight.
    val root = java.nio.file.Files.createTempDirectory("storage").toFile()
    System.setProperty(com.android.externalstorage.ExternalStorageProvider.ROOT_PROPERTY, root.path)
    val app = org.robolectric.RuntimeEnvironment.getApplication()
    val info = android.content.pm.ProviderInfo().apply {
        authority = com.android.externalstorage.ExternalStorageProvider.AUTHORITY
        name = com.android.externalstorage.ExternalStorageProvider::class.java.name
        packageName = app.packageName
        exported = true
        grantUriPermissions = true
        readPermission = android.Manifest.permission.MANAGE_DOCUMENTS
        writePermission = android.Manifest.permission.MANAGE_DOCUMENTS
    }
    Robolectric.buildContentProvider(com.android.externalstorage.ExternalStorageProvider::class.java).create(info)
    // Registering under PROVIDER_INTERFACE lets queries for document providers find this one.
    shadowOf(app.packageManager).addResolveInfoForIntent(
        Intent(android.provider.DocumentsContract.PROVIDER_INTERFACE),
        android.content.pm.ResolveInfo().apply { providerInfo = info })
    // The device prefix is cut off, so the config folder lands under the temp root at the same
    // relative path.
    return java.io.File(root, com.selmetra.mod_main.constant.PubgContents.pubgmdUCiniFilesPath.removePrefix("/storage/emulated/0/"))
        .also { it.mkdirs() }
}

/** What the user does in the system picker: grants the Android/data folder. */
fun grantAndroidData() {
    // The permission is taken directly on androidDataTreeUri, so the app sees the grant without
    // any picker step.
    org.robolectric.RuntimeEnvironment.getApplication().contentResolver.takePersistableUriPermission(
        com.lanrotro.basicmodule.utils.Util.androidDataTreeUri,
        Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
}

/** The dialog fragment of this type added last and still showing. */
inline fun <reified F : androidx.fragment.app.DialogFragment> FragmentActivity.top(): F? =
    supportFragmentManager.fragments.filterIsInstance<F>().lastOrNull { it.isAdded && !it.isRemoving && it.dialog?.isShowing == true }

/** Taps row i of the list in an OperateDialog. */
fun androidx.fragment.app.DialogFragment.tapRow(i: Int) =
    requireDialog().findViewById<androidx.recyclerview.widget.RecyclerView>(com.selmetra.mod_main.R.id.rv_list).tapRow(i)

/** Lays the list out and taps row i, on the view with this id in it or on the row itself. */
fun androidx.recyclerview.widget.RecyclerView.tapRow(i: Int, viewId: Int = android.view.View.NO_ID) {
    // The list is laid out at exactly 1080 wide and at most 4000 tall. A row below that height has
    // no view holder, and the !! throws.
    measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
        android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.AT_MOST))
    layout(0, 0, 1080, measuredHeight)
    val row = findViewHolderForAdapterPosition(i)!!.itemView
    (if (viewId == android.view.View.NO_ID) row else row.findViewById(viewId)).performClick()
}

/** Opens the screen the app asked to start last, as the system would. */
fun <T : Activity> opened(cls: Class<T>): T {
    var intent: Intent? = null
    // This waits for any started activity. If a different one is started first, the assertion
    // below fails.
    waitUntil("${cls.simpleName} to be started") { nextStarted()?.also { intent = it } != null }
    assertTrue(intent!!.component!!.className == cls.name)
    return start(cls, intent).get()
}

/** A tourist made by the backend and stored as MainActivity stores it. */
fun storedTourist(device: String = "test-device"): com.lanrotro.basicmodule.entity.UserInfoBean {
    // The request runs on the test thread through runBlocking, with the map signed by MD5Util.sign
    // before it is sent.
    val tourist = kotlinx.coroutines.runBlocking {
        com.selmetra.mod_main.http.mine.MineRepository.getInstance().createTourist(
            com.lanrotro.basicmodule.utils.MD5Util.sign(hashMapOf("deviceId" to device))).data()
    }
    val user = com.lanrotro.basicmodule.entity.UserInfoBean().apply {
        // The user is stored as a tourist who is not logged in, with the backend's user_id and
        // token.
        is_tourist = true
        is_login = false
        user_id = tourist.user_id
        token = tourist.token
    }
    com.lanrotro.basicmodule.manager.SpUser.saveUserInfo(user)
    return user
}

/** Taps the positive button of the confirm dialog on top. */
fun FragmentActivity.confirm() {
    top<com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog>()!!.requireView()
        .findViewById<android.view.View>(com.lanrotro.basicmodule.R.id.tv_positive).performClick()
    // This lets the click take effect before the caller's next step.
    settle(300)
}

/** Points the app's requests at a closed port on this machine: every call fails at once. */
fun backendDown() {
    System.setProperty(OkHttpUtils.BASE_URL_PROPERTY, "http://127.0.0.1:9")
}

/**
 * setup() runs create, start, postCreate, resume and visible, so the returned activity is already
 * on screen.
 */
fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
    Robolectric.buildActivity(cls, intent).setup()

/** The activity the app asked to start next, as an intent, or null. */
fun nextStarted(): Intent? = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity

/**
 * Unlike top, this returns the first match and does not check that it is added or showing.
 */
inline fun <reified F> FragmentActivity.shown(): F? =
    supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()

/** The user has agreed to the terms (the ad SDKs are started) and the backend gave these ad slots. */
fun consentGivenWithSlots(slots: String) {
    com.lanrotro.basicmodule.db.first.SpFirst.saveIKnow(true)
    // Both listener methods are empty, so the result of the SDK init does not affect the test.
    com.lanrotro.basicmodule.base.app.ApplicationHelper.initApplicationLazy(
        org.robolectric.RuntimeEnvironment.getApplication(),
        object : com.lanrotro.advertisement.channel.gromore.TTInitListener {
            override fun onInitSuccess() {}
            override fun onInitFailed(code: Int, msg: String?) {}
        })
    // The slots are parsed from JSON as AdBean rows, so "[]" stores none.
    com.lanrotro.basicmodule.manager.SpUser.setAdConfig(
        com.lanrotro.basicmodule.utils.GsonUtils.getObjectList(slots, com.miririo.lib_repository.bean.AdBean::class.java))
}
