/*
 * On each click, starts a coroutine on a new main-thread scope that runs StylePopLaunchBlock with
 * the constructor's click flag, view, delay, activity and shared popup reference.
 */
package com.selmetra.mod_main.module.gfx

import android.view.View
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class StylePopClickListener(private val isSingleClick: Ref.BooleanRef,
                            private val clickedView:View,private val delay:Long,
                            private val activity: GfxActivity,private val popManager:Ref.ObjectRef<Any?> ):View.OnClickListener {

    override fun onClick(view: View?) {
        MainScope().launch(block = StylePopLaunchBlock(isSingleClick,clickedView,delay,activity, popManager))
    }
}
