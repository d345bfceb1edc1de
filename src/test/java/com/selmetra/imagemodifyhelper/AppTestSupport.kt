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

/** Runs the main looper until the condition holds; requests finish on OkHttp's threads. */
fun waitUntil(what: String, timeoutMs: Long = 10_000, condition: () -> Boolean) {
    val end = System.currentTimeMillis() + timeoutMs
    while (true) {
        shadowOf(Looper.getMainLooper()).idle()
        if (condition()) return
        assertTrue("timed out waiting for $what", System.currentTimeMillis() < end)
        Thread.sleep(20)
    }
}

/** Runs the main looper for a while, for the requests and posts that are under way. */
fun settle(ms: Long = 1500) {
    val end = System.currentTimeMillis() + ms
    while (System.currentTimeMillis() < end) {
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(20)
    }
}

/** Starts the backend stand-in with its data file and points the app at it. */
fun startBackend(): backend.BackendServer = backend.BackendServer.start(backend.BackendServer.DEFAULT_DATA).also {
    System.setProperty(OkHttpUtils.BASE_URL_PROPERTY, it.baseUrl())
}

/** Points the app's requests at a closed port on this machine: every call fails at once. */
fun backendDown() {
    System.setProperty(OkHttpUtils.BASE_URL_PROPERTY, "http://127.0.0.1:9")
}

fun <T : Activity> start(cls: Class<T>, intent: Intent? = null): ActivityController<T> =
    Robolectric.buildActivity(cls, intent).setup()

/** The activity the app asked to start next, as an intent, or null. */
fun nextStarted(): Intent? = shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).nextStartedActivity

inline fun <reified F> FragmentActivity.shown(): F? =
    supportFragmentManager.fragments.filterIsInstance<F>().firstOrNull()
