/*
 * Base activity that runs a fixed setup sequence in onCreate. The subclass binds its view first,
 * then the shared title bar is wired, the event bus is registered and the init hooks run in order.
 * The title bar views are found by resource name, so a layout without them leaves those fields
 * null and the title helpers do nothing. One loading dialog is created in onCreate, shown and
 * hidden through the IBaseView methods, and cancelled and released in onDestroy along with event
 * bus unregistration.
 */
package com.lanrotro.basicmodule.base

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.widget.FrameLayout
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.appcompat.app.AppCompatActivity
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * activity 基类
 */
abstract class BaseActivity : AppCompatActivity(), IBaseView, IPrepareView {

    private var mDialog: LoadingDialog? = null
    private var mTvToolbarTitle: TextView? = null
    /**
     * Set in initTitleView; null when the layout has no view with the matching name.
     */
    var flBack: FrameLayout? = null
    var flCommonTitle: FrameLayout? = null

    /**
     * setViewBinding comes first because the lookups in initTitleView depend on the content it
     * sets up. The dialog exists before any init hook runs, so those hooks can call showLoading.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setViewBinding()
        mDialog = LoadingDialog(this)
        initTitleView()
        initEventBus()
        initSuperData()
        setupPresenterOrViewModel()
        initView(savedInstanceState)
        initListener()
        initResponseListener()
        initData()
    }

    /** *********************************************  初始化标题栏  ********************************************** */
    private fun initTitleView() {
        // The views are looked up by name, so the same title bar code serves any layout that
        // contains views with these names.
        flBack = findViewById(getIdentifier("fl_back"))
        mTvToolbarTitle = findViewById(getIdentifier("tv_title"))
        flCommonTitle = findViewById(getIdentifier("fl_common_title"))

        // The click lambda captures this flag, so every click shares it. After the first click
        // calls finish(), further clicks are ignored for 600 ms.
        var isSingleClick = false
        flBack?.setOnClickListener {
            // MainScope dispatches on the main thread, so the flag is read and written only there.
            MainScope().launch {
                if (isSingleClick) {
                    return@launch
                }else {
                    finish()
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }
        }
    }

    fun getTvTitle():TextView? {
        return this.mTvToolbarTitle
    }

    open fun setTitleBg(
        @ColorRes color: Int
    ) {
        // color is a resource ID, which is resolved to a colour value through resources.
        flCommonTitle?.setBackgroundColor(resources.getColor(color))
    }

    open fun setTitle(
        title: String
    ) {
        // An empty title leaves the current text unchanged rather than clearing it.
        if (!TextUtils.isEmpty(title)) {
            mTvToolbarTitle?.text = title
        }
    }

    override fun initEventBus() {
        if (useEventBus()) {
            EventBusHelper.register(this)
        }
    }

    /**
     * Looks up an ID resource by name in this app's package. The framework returns 0 when no such
     * ID exists.
     */
    fun getIdentifier(
        id: String
    ): Int {
        return resources.getIdentifier(id, "id", packageName)
    }

    /**
     * Empty hook that runs after initSuperData and before initView, so a subclass can build its
     * presenter or view model before its views are set up.
     */
    open fun setupPresenterOrViewModel() {

    }

    override fun onDestroy() {
        // Unregisters only when useEventBus() returns true, which matches the condition
        // initEventBus used to register.
        if (useEventBus()) {
            EventBusHelper.unregister(this)
        }
        if (mDialog != null) {
            // The dialog is cancelled, finishing or not, so its window does not outlive the
            // activity; then the reference is dropped.
            mDialog?.cancel()
            mDialog = null
        }
        super.onDestroy()
    }

    /** ********************************************  加载loading ********************************************** */
    override fun showLoading() {
        // Skipped while finishing, so the dialog window is not shown over an activity that is
        // closing.
        if (!isFinishing) {
            mDialog?.show()
        }
    }

    /**
     * Shows the same dialog as showLoading().
     */
    override fun showLoading(msg: String) {
        if (isFinishing) return
        mDialog?.show()
    }

    override fun hideLoading() {
        if (!isFinishing) {
            // cancel() hides the dialog, but it stays in mDialog so it can be shown again.
            mDialog?.cancel()
        }
    }

    /** ********************************************  提示 ********************************************** */
    override fun showToast(msg: String, duration: Int) {
        ToastUtil.showToast(msg, duration)
    }

    override fun showToast(msg: Int, duration: Int) {
        val string = resources.getString(msg)
        ToastUtil.showToast(string, duration)
    }

    /** ********************************************  安全的获取文字 ********************************************** */
    override fun <T : TextView> getString(t: T): String {
        // Trims both ends. st advances past leading chars at or below ' ' (spaces and control
        // chars), then end steps back past trailing ones. Example: "  ab " has length 5, so end
        // starts at 4; st moves to 2, end moves to 3, and the result is "ab".
        val s = t.text.toString()
        var st = 0
        var end = s.length - 1
        var onChar = false
        while (st <= end) {
            val value = if (onChar) end else st
            val isSpaceChar = s[value] <= ' '
            if (!onChar) {
                if (!isSpaceChar) {
                    onChar = true
                } else {
                    st++
                }
            } else {
                // When onChar is true, a space at end moves end back one; any other char stops the
                // loop.
                if (isSpaceChar) {
                    end--
                } else {
                    break
                }
            }
        }
        // For empty or all-blank text, st finishes at end + 1, so the range is empty and "" is
        // returned.
        return s.subSequence(st, end + 1).toString()
    }

    /** ********************************************  常用方法 ********************************************** */
    fun startActivity(mClass: Class<*>) {
        // Starts mClass with an explicit intent that carries no extras.
        startActivity(Intent(this, mClass))
    }

    /** ********************************************  抽象类 ********************************************** */
    abstract fun setViewBinding()
}
