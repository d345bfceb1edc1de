/*
 * Gives the screen width from the system's display metrics and the full display height from the
 * activity's window manager, both in pixels.
 */
package com.lanrotro.advertisement.utils

import android.app.Activity
import android.content.res.Resources
import android.util.DisplayMetrics

object ScreenUtil {
    fun getScreenWidth(): Int = Resources.getSystem().displayMetrics.widthPixels

    /** The whole display's height, bars included. */
    @Suppress("DEPRECATION")
    fun getRealHeight(activity: Activity): Int {
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getRealMetrics(metrics)
        return metrics.heightPixels
    }
}
