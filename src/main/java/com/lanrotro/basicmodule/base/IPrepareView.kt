package com.lanrotro.basicmodule.base

import android.os.Bundle

/**
 * The steps a screen runs, in this order, when it is created.
 */
interface IPrepareView {
    fun initEventBus()
    fun useEventBus(): Boolean = false
    fun initSuperData()
    fun initView(savedInstanceState: Bundle?)
    fun initListener()
    fun initResponseListener()
    fun initData()
}
