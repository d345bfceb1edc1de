/*
 * Base fragment that inflates its layout once and keeps the root view, so a recreated view
 * hierarchy reuses the same View. The init hooks run in onActivityCreated in a fixed order, after
 * the loading dialog and the event bus are set up. lazyLoadData runs at most once per instance:
 * the first time onVisible finds the lifecycle in STARTED. Toasts, loading and text trimming work
 * as in the activity base class.
 */
package com.lanrotro.basicmodule.base

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog

/**
 * fragment 基类
 */
abstract class BaseFragment : Fragment(), IBaseView, IPrepareView {
    /** ********************************************  View ********************************************** */
    private var mRootView: View? = null
    private var mDialog: LoadingDialog? = null
    /**
     * Taken from the root view in onCreateView; startActivity relies on it being set.
     */
    private var mContext: Context? = null
    /**
     * Cleared after the first lazyLoadData call, so later resumes skip it.
     */
    private var isFirst = true

    /** ********************************************  初始化 ********************************************** */
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root view is kept across view destruction, so createView runs only once per fragment
        // instance.
        if (mRootView == null) {
            mRootView = createView(inflater, container, savedInstanceState)
        }
        mContext = mRootView?.context
        return mRootView
    }

    /**
     * Inflates getLayout() without attaching it; container only supplies the layout params.
     */
    open fun createView(inflater: LayoutInflater, container: ViewGroup?,
                        savedInstanceState: Bundle?): View {
        return inflater.inflate(getLayout(), container, false)
    }

    /**
     * Runs after onCreateView, so mRootView and mContext are already set when the init hooks
     * start.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        mDialog = LoadingDialog(requireContext())
        initEventBus()
        initSuperData()
        Log.e("life_cycler", "setupPresenterOrViewModel")
        setupPresenterOrViewModel()
        initView(savedInstanceState)
        initListener()
        initResponseListener()
        initData()
        onVisible()
    }

    /**
     * While onResume runs, the lifecycle is still STARTED, because the ON_RESUME event is
     * dispatched after onResume returns. That lets the check in onVisible pass on the first
     * resume.
     */
    override fun onResume() {
        super.onResume()
        onVisible()
    }

    /**
     * Both conditions must hold: STARTED excludes earlier states such as CREATED, and isFirst
     * limits the load to one call.
     */
    private fun onVisible() {
        if (lifecycle.currentState == Lifecycle.State.STARTED && isFirst) {
            lazyLoadData()
            isFirst = false
        }
    }

    open fun setupPresenterOrViewModel() {

    }

    override fun initEventBus() {
        if (useEventBus()) {
            EventBusHelper.register(this)
        }
    }

    override fun onDestroy() {
        // Unregisters only when useEventBus() returns true, which matches the condition used to
        // register in initEventBus.
        if (useEventBus()) {
            EventBusHelper.unregister(this)
        }
        if (mDialog != null) {
            mDialog?.cancel()
            mDialog = null
        }
        super.onDestroy()
    }

    /** ********************************************  加载loading ********************************************** */
    override fun showLoading() {
        // There is no finishing check here; the dialog shows whenever it exists.
        mDialog?.show()
    }

    override fun showLoading(msg: String) {
        mDialog?.show()
    }

    override fun hideLoading() {
        mDialog?.cancel()
    }

    /** ********************************************  提示 ********************************************** */
    override fun showToast(msg: String, duration: Int) {
        ToastUtil.showToast(msg, duration)
    }

    override fun showToast(msg: Int, duration: Int) {
        ToastUtil.showToast(resources.getString(msg), duration)
    }

    /** ********************************************  安全的获取文字 ********************************************** */
    override fun <T : TextView> getString(t: T): String {
        // Same trimming as in the activity: "\tx\n" starts with end = 2, st moves to 1, end moves
        // to 1, and the result is "x".
        var s = t.text.toString()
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
                if (isSpaceChar) {
                    end--
                } else {
                    break
                }
            }
        }
        s = s.subSequence(st, end + 1).toString()
        return s
    }

    /**
     * Returns null when the fragment is not attached to an activity.
     */
    fun getActContext():Activity? {
        return activity
    }

    /** ********************************************  常用方法 ********************************************** */
    fun startActivity(mClass: Class<*>) {
        // mContext is set only once onCreateView has run; before that, the !! throws a
        // NullPointerException.
        mContext!!.startActivity(Intent(mContext, mClass))
    }

    /** ********************************************  抽象类 ********************************************** */
    abstract fun getLayout(): Int

    /**
     * Empty hook; onVisible calls it at most once per instance.
     */
    open fun lazyLoadData() {

    }
}
