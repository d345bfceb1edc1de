/*
 * Initializes the GroMore SDK with the app id, then starts it and passes the success or the
 * failure code and message to the listener. get hands out the SDK's ad manager.
 */
package com.lanrotro.advertisement.channel.gromore

import android.content.Context
import com.bytedance.sdk.openadsdk.TTAdConfig
import com.bytedance.sdk.openadsdk.TTAdManager
import com.bytedance.sdk.openadsdk.TTAdSdk

/**
 * Starts the GroMore SDK once and hands out its manager.
 */
object TTAdManagerHolder {

    fun init(context: Context, appId: String, listener: TTInitListener) {
        TTAdSdk.init(context, TTAdConfig.Builder().appId(appId).build())
        TTAdSdk.start(object : TTAdSdk.Callback {
            override fun success() = listener.onInitSuccess()
            override fun fail(code: Int, msg: String) = listener.onInitFailed(code, msg)
        })
    }

    fun get(): TTAdManager = TTAdSdk.getAdManager()
}
