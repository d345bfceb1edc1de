/*
 * Applies a status bar and navigation bar style to an activity through ImmersionBar, then
 * optionally pushes a title bar below the status bar. Each public init method builds an
 * ImmersionBar chain, applies it with init(), and then calls setPadding. setPadding waits for the
 * title bar's first layout and then adds the status bar height to both its height and its top
 * padding. That height comes from getStatusBarHeight, which reads the framework dimension resource
 * and rescales it when the app's resources report a larger value. The keyboard overloads also turn
 * on ImmersionBar's keyboard handling and forward keyboard events to the given listener.
 */
package com.lanrotro.basicmodule.utils.statusbar

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import androidx.appcompat.widget.Toolbar
import com.gyf.immersionbar.ImmersionBar
import com.gyf.immersionbar.OnKeyboardListener
import com.lanrotro.basicmodule.R
import com.lanrotro.basicmodule.base.BaseActivity
import com.ylzinfo.basicmodule.utils.statusbar.StatusBarConst

/**
 * 描述：ImmersionBar 设置状态栏辅助类
 */
object StatusBarHelper {

    // 初始化渐变状态栏
    fun initGradientStatusBar(activity: BaseActivity, titleBar: Toolbar?) {
        // Dark status bar icons over a transparent status bar, with a white navigation bar;
        // autoDarkModeEnable lets the library adjust these for dark or light mode.
        ImmersionBar.with(activity)
            .navigationBarColor(R.color.white) // 设置导航栏颜色
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .autoDarkModeEnable(true) // 自动根据深色/浅色模式设置状态栏颜色
            .init()
        setPadding(activity, titleBar)
    }

    // 初始化渐变状态栏
    fun initGradientStatusBar(
        activity: BaseActivity,
        titleBar: Toolbar?,
        onKeyboardListener: OnKeyboardListener
    ) {
        // Same style as the two-argument version; ADJUST_RESIZE resizes the window when the
        // keyboard opens, and STATE_HIDDEN keeps the keyboard closed when the page is entered.
        ImmersionBar.with(activity)
            .navigationBarColor(R.color.white) // 设置导航栏颜色
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .autoDarkModeEnable(true) // 自动根据深色/浅色模式设置状态栏颜色
            .keyboardEnable(true)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN)
            .setOnKeyboardListener(onKeyboardListener)
            .init()
        setPadding(activity, titleBar)
    }

    // 初始化透明状态栏
    fun initTransparentStatusBar(activity: BaseActivity, titleBar: Toolbar?) {
        // Differs from initGradientStatusBar only by also setting the status bar color to
        // transparent.
        ImmersionBar.with(activity)
            .navigationBarColor(R.color.white) // 设置导航栏颜色
            .statusBarColor(R.color.transparent)
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .autoDarkModeEnable(true) // 自动根据深色/浅色模式设置状态栏颜色
            .init()
        setPadding(activity, titleBar)
    }

    // 设置白色状态栏
    fun initWhiteStatusBar(activity: BaseActivity, titleBar: Toolbar?) {
        // statusBarDarkFont(false) requests light icons, which is the only difference from
        // initGradientStatusBar.
        ImmersionBar.with(activity)
            .navigationBarColor(R.color.white) // 设置导航栏颜色
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(false)
            .transparentStatusBar()
            .autoDarkModeEnable(true) // 自动根据深色/浅色模式设置状态栏颜色
            .init()
        setPadding(activity, titleBar)
    }

    // 设置白色状态栏
    fun initWhiteStatusBar(
        activity: BaseActivity,
        titleBar: Toolbar?,
        onKeyboardListener: OnKeyboardListener
    ) {
        // Uses ADJUST_RESIZE alone, without the STATE_HIDDEN flag that the gradient overload adds.
        ImmersionBar.with(activity)
            .navigationBarColor(R.color.white) // 设置导航栏颜色
            .flymeOSStatusBarFontColor(R.color.black)
            .statusBarDarkFont(false)
            .transparentStatusBar()
            .autoDarkModeEnable(true) // 自动根据深色/浅色模式设置状态栏颜色
            .keyboardEnable(true)
            .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
            .setOnKeyboardListener(onKeyboardListener)
            .init()
        setPadding(activity, titleBar)
    }

    /**
     * 设置标题栏长度，兼容机型
     */
    private fun setPadding(activity: Activity, titleBar: View?) {
        // With a null title bar nothing is adjusted, so only the ImmersionBar styling applies.
        val title: View = titleBar ?: return
        val params = title.layoutParams
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        val vto = titleBar.viewTreeObserver
        // The height is read inside a layout callback because title.height stays 0 until the first
        // layout pass has run.
        vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // 布局完成后为标题栏加上状态栏高度
                title.viewTreeObserver.removeOnGlobalLayoutListener(this)
                val statusBarHeight = getStatusBarHeight(activity)
                // For example, a 56 px toolbar with a 24 px status bar becomes 80 px tall, and its
                // top padding grows by 24 px, so its content still sits below the status bar.
                params.height = title.height + statusBarHeight
                title.setPadding(
                    title.paddingLeft,
                    title.paddingTop + statusBarHeight,
                    title.paddingRight,
                    title.paddingBottom
                )
                // Assigning layoutParams again requests a new layout, which applies the new width
                // and height.
                title.layoutParams = params
            }
        })
    }

    /**
     * 获取状态栏高度
     */
    fun getStatusBarHeight(activity: Activity): Int {
        return getInternalDimensionSize(activity, StatusBarConst.STATUS_BAR_HEIGHT)
    }

    /**
     * Get dimens from status_bar_height and navigation_bar_height
     *
     * @param key     status_bar_height or navigation_bar_height
     */
    private fun getInternalDimensionSize(context: Context, key: String): Int {
        var result = 0
        try {
            // The key is looked up in the "android" package; an id of 0 means the key is unknown,
            // and the result stays 0.
            val resourceId = Resources.getSystem().getIdentifier(key, "dimen", "android")
            if (resourceId > 0) {
                val appSize = context.resources.getDimensionPixelSize(resourceId)
                var systemSize = Resources.getSystem().getDimensionPixelSize(resourceId)
                // When the app-scaled size is larger, it is converted to the system density
                // instead: appSize 75 at density 3.0 with system density 2.625 gives 65.625, which
                // is rounded half away from zero to 66.
                if (systemSize < appSize) {
                    val density = context.resources.displayMetrics.density
                    val systemDensity = Resources.getSystem().displayMetrics.density
                    val scaledSize = appSize * systemDensity / density
                    systemSize = (if (scaledSize >= 0) scaledSize + 0.5f else scaledSize - 0.5f).toInt()
                }
                result = systemSize
            }
        } catch (e: Resources.NotFoundException) {
            // A missing resource returns 0, the same as an unknown key.
            return 0
        }
        return result
    }
}
