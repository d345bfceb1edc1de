/*
 * Declares what one ad network offers: starting its SDK, showing splash, banner and reward video
 * ads, and releasing them. Results reach the caller only through the given callback, never through
 * return values. getPermission, installPermission and appId carry the privacy choices and app id
 * that a network may need when it starts on first use.
 */
package com.lanrotro.advertisement.base

import android.app.Activity
import android.app.Application
import android.content.Context
import android.widget.FrameLayout
import com.lanrotro.advertisement.callback.BannerCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack

/**
 * One ad network's plug.
 */
interface IAdPlug {
    fun init(context: Context)
    fun release()
    fun releaseSplash()
    fun releaseBannerAd()
    fun releaseRewardVideoAd()

    fun showBannerAd(
        context: Activity, codeId: String, container: FrameLayout, callBack: BannerCallBack,
        width: Int, height: Int
    )

    fun showSplashAd(
        posId: String, activity: Activity, adContainer: FrameLayout, width: Int, height: Int,
        callback: SplashAdCallBack, getPermission: Boolean, installPermission: Boolean, appId: String
    )

    fun showRewardVideoAd(
        activity: Activity, codeId: String, callBack: RewardVideoAdCallBack, application: Application,
        getPermission: Boolean, installPermission: Boolean, appId: String
    )
}
