/*
 * Runs the app from its launcher intent and records the screen a user would end up on. It starts
 * SplashActivity, then keeps opening whatever the current screen started while that screen is
 * finishing. It stops at a screen that stays open or at one that started nothing. The last
 * screen's class and visible texts are printed, showing dialog fragments included, and all their
 * windows are drawn into one PNG.
 */
package com.selmetra.imagemodifyhelper

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.selmetra.mod_main.module.splash.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.FileOutputStream

/**
 * The README's start: the launcher activity with the backend and storage stand-ins; prints the visible
 * texts of the screen it reaches and writes target/start.png. Run: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val server = startBackend()
        externalStorage()
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        var screen: Activity = Robolectric.buildActivity(SplashActivity::class.java, launcher).setup().get()
        settle()
        // Ends on a screen that does not finish, or on one that finishes without starting another.
        while (screen.isFinishing) {
            val next = nextStarted() ?: break
            @Suppress("UNCHECKED_CAST")
            val cls = Class.forName(next.component!!.className) as Class<Activity>
            screen = Robolectric.buildActivity(cls, next).setup().get()
            settle()
        }
        // A dialog has its own window, so its decor view is a separate root read and drawn besides
        // the activity's.
        val roots = listOf(screen.window.decorView) + ((screen as? FragmentActivity)?.supportFragmentManager?.fragments
            ?.filterIsInstance<DialogFragment>()?.mapNotNull { it.dialog?.window?.decorView } ?: emptyList())
        println("SCREEN ${screen.javaClass.simpleName}")
        roots.forEach { texts(it).forEach { t -> println("TEXT $t") } }
        val base = roots.first()
        // coerceAtLeast(1) keeps createBitmap from throwing on a zero size when the decor view was
        // never laid out.
        val shot = Bitmap.createBitmap(base.width.coerceAtLeast(1), base.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        val canvas = Canvas(shot)
        roots.forEach { root ->
            canvas.save()
            // Centers each root on the activity's window, so a 600 px wide dialog over a 1080 px
            // window starts at x = (1080 - 600) / 2 = 240.
            canvas.translate((base.width - root.width) / 2f, (base.height - root.height) / 2f)
            root.draw(canvas)
            canvas.restore()
        }
        FileOutputStream("target/start.png").use { shot.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("SHOT target/start.png")
        server.stop()
    }

    /**
     * Unlike AdTest's helper, this one skips views that are not shown and texts that are blank.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOfNotNull(view.text?.toString()?.takeIf { it.isNotBlank() })
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
