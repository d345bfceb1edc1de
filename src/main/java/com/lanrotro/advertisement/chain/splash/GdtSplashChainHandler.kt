/*
 * Shows a splash ad through GdtAdPlug by trying this handler's ad slot ids in order, and passes
 * the request along the chain when none can be used. handleRequest passes an absent or empty list
 * straight on; otherwise it starts tryShowAdByIndex at slot 0. Each attempt wraps the caller's
 * callback so that show, click and dismiss events pass through unchanged, while a failure triggers
 * the attempt for the next index. The caller sees onError only after every slot and every later
 * handler has failed.
 */
package com.lanrotro.advertisement.chain.splash

import android.app.Activity
import android.widget.FrameLayout
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.channel.gdt.GdtAdPlug
import com.lanrotro.advertisement.utils.ScreenUtil
import com.lanrotro.log.KLog

class GdtSplashChainHandler(codeId: ArrayList<String>?) : SplashChainHandler(codeId) {
    override fun handleRequest(
        activity: Activity,
        adContainer: FrameLayout,
        callback: SplashAdCallBack,
        getPermission: Boolean,
        installPermission: Boolean,
        appId: String
    ) {
        // With no slot ids there is nothing to try, so the unchanged arguments go to the next
        // handler; an error is reported only when this handler is last in the chain.
        if (codeId.isNullOrEmpty()) {
            if (next != null) {
                next!!.handleRequest(
                    activity,
                    adContainer,
                    callback,
                    getPermission,
                    installPermission,
                    appId
                )
            } else {
                callback.onError("广告位id为空")
            }
        } else {
            tryShowAdByIndex(
                0,
                activity,
                adContainer,
                callback,
                getPermission,
                installPermission,
                appId
            )
        }
    }

    // Tries each ad slot in turn; once all have failed, the request goes to the next handler.
    private fun tryShowAdByIndex(
        index: Int,
        activity: Activity,
        adContainer: FrameLayout,
        callback: SplashAdCallBack,
        getPermission: Boolean,
        installPermission: Boolean,
        appId: String
    ) {
        // Stops the retry walk: with three ids, failures at indexes 0, 1 and 2 arrive here with
        // index 3, which is not below size 3.
        if (codeId == null || index >= codeId!!.size) {
            if (next != null) {
                next!!.handleRequest(
                    activity,
                    adContainer,
                    callback,
                    getPermission,
                    installPermission,
                    appId
                )
            } else {
                callback.onError("所有广点通广告位请求失败")
            }
            return
        }
        // Screen size is read again on each attempt and passed to the plug as the ad's size.
        val width = ScreenUtil.getScreenWidth()
        val appHeight = ScreenUtil.getRealHeight(activity)
        GdtAdPlug.getInstance().showSplashAd(
            codeId!![index],
            activity,
            adContainer,
            width,
            appHeight,
            object : SplashAdCallBack {
                override fun onAdDismissed() {
                    callback.onAdDismissed()
                }

                override fun onAdShow() {
                    KLog.d("广点通开屏广告请求成功")
                    callback.onAdShow()
                }

                override fun onAdClicked() {
                    callback.onAdClicked()
                }

                // A failure moves on by exactly one slot instead of reaching the caller's
                // callback.
                override fun onError(errorMessage: String) {
                    KLog.d("广点通开屏广告请求失败，请求下一个广告主的广告：$errorMessage")
                    tryShowAdByIndex(
                        index + 1,
                        activity,
                        adContainer,
                        callback,
                        getPermission,
                        installPermission,
                        appId
                    )
                }
            },
            getPermission,
            installPermission,
            appId
        )
    }
}
