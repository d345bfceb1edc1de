package com.selmetra.mod_main.utils

import android.app.Activity
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.PopupWindow
import com.norsanor.commonmodule.R

object PopupWindowUtils {

    /**
     * view is the anchor and view1 the content; anim is passed straight to animationStyle, with -1
     * as the default.
     */
    fun makePopupWindow(
        cx: Activity,
        view: View,
        view1: View,
        _keyCode: Int,
        xOff: Int = 0,
        yOff: Int = 0,
        anim: Int = -0x1,
        width: Int,
        height: Int
    ): PopupWindow {
        val metrics = DisplayMetrics()
        (cx.getSystemService(Context.WINDOW_SERVICE) as WindowManager).defaultDisplay.getMetrics(metrics)
        val height1 = metrics.heightPixels
        val window = PopupWindow(cx)

        val drawable = cx.resources.getDrawable(R.color.transparent)
        window.setBackgroundDrawable(drawable)
        window.width = width
        window.height = height

        window.contentView = view1
        // Focusable plus outside-touchable lets a tap outside the popup dismiss it.
        window.isFocusable = true
        window.isTouchable = true
        window.isOutsideTouchable = true
        showLocationWithAnimation(window, cx, view, xOff, yOff, anim)
        return window
    }

    private fun showLocationWithAnimation(mPopupWindow: PopupWindow, cx: Activity, anchorView: View, xOff: Int, yOff: Int, anim: Int) {
        mPopupWindow.animationStyle = anim
        val params = cx.window.attributes
        // Dims the whole activity window while the popup is shown; the dismiss listener sets alpha
        // back to 1.
        params.alpha = 0.5f
        cx.window.attributes = params
        val ints = IntArray(2)
        anchorView.getLocationOnScreen(ints)
        mPopupWindow.showAsDropDown(anchorView, xOff, yOff, Gravity.BOTTOM)
        // Any dismissal, whatever its cause, restores full opacity.
        mPopupWindow.setOnDismissListener {
            val params = cx.window.attributes
            params.alpha = 1f
            cx.window.attributes = params
        }
    }
}
