package com.lanrotro.basicmodule.utils.statusbar

import android.graphics.Color
import android.view.View
import android.view.Window
import android.view.WindowManager

object StatusNavigationBar {

    /** Lets the content draw under a transparent status bar. */
    fun setStatusBarTransparency(window: Window) {
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.decorView.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
        window.statusBarColor = Color.TRANSPARENT
    }

    /** Dark status bar icons, for a light screen behind them. */
    fun change2LightStatusBar(window: Window) {
        val decor = window.decorView
        decor.systemUiVisibility = decor.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
    }
}
