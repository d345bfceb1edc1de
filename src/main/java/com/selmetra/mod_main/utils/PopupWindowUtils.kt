/*
 * Builds a focusable drop-down PopupWindow with a transparent background, shows it under an anchor
 * view right away, and dims the host activity while the popup is open. makePopupWindow sets the
 * size and touch flags, then hands off to showLocationWithAnimation. That method sets the
 * animation, lowers the window alpha, shows the popup and installs the dismiss listener that
 * restores full alpha.
 */
package com.selmetra.mod_main.utils

import android.app.Activity
import android.view.Gravity
import android.view.View
import android.widget.PopupWindow
import com.norsanor.commonmodule.R

object PopupWindowUtils {

    /**
     * anim is passed straight to animationStyle, with -1 as the default; the background colour is
     * not used, the popup's background is always transparent.
     */
    fun makePopupWindow(
        cx: Activity,
        anchorView: View,
        contentView: View,
        backgroundColor: Int,
        xOff: Int = 0,
        yOff: Int = 0,
        anim: Int = -1,
        width: Int,
        height: Int
    ): PopupWindow {
        val window = PopupWindow(cx)

        val drawable = cx.resources.getDrawable(R.color.transparent)
        window.setBackgroundDrawable(drawable)
        window.width = width
        window.height = height

        window.contentView = contentView
        window.isFocusable = true
        window.isTouchable = true
        // A touch outside the popup dismisses it, which fires the listener that undoes the
        // dimming.
        window.isOutsideTouchable = true
        showLocationWithAnimation(window, cx, anchorView, xOff, yOff, anim)
        return window
    }

    private fun showLocationWithAnimation(mPopupWindow: PopupWindow, cx: Activity, anchorView: View, xOff: Int, yOff: Int, anim: Int) {
        mPopupWindow.animationStyle = anim
        val params = cx.window.attributes
        // Alpha 0.5 makes the whole activity window half transparent, and the attributes are
        // assigned back so the change takes effect.
        params.alpha = 0.5f
        cx.window.attributes = params
        mPopupWindow.showAsDropDown(anchorView, xOff, yOff, Gravity.BOTTOM)
        // Setting another dismiss listener on the returned window would replace this one and leave
        // the activity dimmed.
        mPopupWindow.setOnDismissListener {
            val params = cx.window.attributes
            params.alpha = 1f
            cx.window.attributes = params
        }
    }
}
