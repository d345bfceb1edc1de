/*
 * Connects the GDT SDK to the shared ad callbacks. Each show method builds one SDK ad object,
 * gives it a listener that forwards events to the caller's callback, then starts the load. Nothing
 * is kept between calls, and init and the release methods have empty bodies. Error text joins the
 * SDK's code and message with a hyphen, so code 7 with message none becomes 7-none.
 */
package com.lanrotro.advertisement.channel.gdt

import android.app.Activity
import android.app.Application
import android.content.Context
import android.widget.FrameLayout
import com.lanrotro.advertisement.base.IAdPlug
import com.lanrotro.advertisement.callback.BannerCallBack
import com.lanrotro.advertisement.callback.InsertAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.qq.e.ads.banner2.UnifiedBannerADListener
import com.qq.e.ads.banner2.UnifiedBannerView
import com.qq.e.ads.interstitial2.UnifiedInterstitialAD
import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener
import com.qq.e.ads.rewardvideo.RewardVideoAD
import com.qq.e.ads.rewardvideo.RewardVideoADListener
import com.qq.e.ads.splash.SplashAD
import com.qq.e.ads.splash.SplashADListener
import com.qq.e.comm.util.AdError

/**
 * The GDT (优量汇) network: every load error reaches onError, so the chain moves on.
 */
class GdtAdPlug : IAdPlug {

    /**
     * Created on the first getInstance call; lazy is synchronized by default, so every thread gets
     * the same object.
     */
    companion object {
        private val plug: GdtAdPlug by lazy { GdtAdPlug() }

        @JvmStatic
        fun getInstance(): GdtAdPlug = plug
    }

    override fun init(context: Context) {}

    override fun release() {}

    override fun releaseSplash() {}

    override fun releaseBannerAd() {}

    override fun releaseRewardVideoAd() {}

    override fun showSplashAd(
        posId: String, activity: Activity, adContainer: FrameLayout, width: Int, height: Int,
        callback: SplashAdCallBack, getPermission: Boolean, installPermission: Boolean, appId: String
    ) {
        // fetchAndShowIn both loads the splash and displays it inside adContainer, and its events
        // come back only through this listener.
        SplashAD(activity, posId, object : SplashADListener {
            override fun onADDismissed() = callback.onAdDismissed()
            override fun onNoAD(error: AdError) = callback.onError("${error.errorCode}-${error.errorMsg}")
            override fun onADPresent() = callback.onAdShow()
            override fun onADClicked() = callback.onAdClicked()
            override fun onADTick(millisUntilFinished: Long) {}
            override fun onADExposure() {}
            override fun onADLoaded(expireTimestamp: Long) {}
        }, 3000).fetchAndShowIn(adContainer)
    }

    override fun showRewardVideoAd(
        activity: Activity, codeId: String, callBack: RewardVideoAdCallBack, application: Application,
        getPermission: Boolean, installPermission: Boolean, appId: String
    ) {
        // ad is declared first so that the listener, built inside the constructor call, can refer
        // back to it. It is assigned before loadAD, so it is set when the cache callback fires.
        var ad: RewardVideoAD? = null
        ad = RewardVideoAD(activity, codeId, object : RewardVideoADListener {
            override fun onADLoad() {}
            // Showing waits for the video to be cached, not for onADLoad, which does nothing here.
            override fun onVideoCached() {
                ad?.showAD(activity)
            }
            override fun onADShow() = callBack.onAdShow()
            override fun onADExpose() {}
            // The reward details in map are dropped; the callback only learns that a reward was
            // earned.
            override fun onReward(map: Map<String, Any>) = callBack.onReward()
            override fun onADClick() = callBack.onAdClicked()
            override fun onVideoComplete() {}
            override fun onADClose() = callBack.onClose()
            override fun onError(error: AdError) = callBack.onError("${error.errorCode}-${error.errorMsg}")
        })
        ad.loadAD()
    }

    override fun showBannerAd(
        context: Activity, codeId: String, container: FrameLayout, callBack: BannerCallBack,
        width: Int, height: Int
    ) {
        // The SDK's close maps to onDislikeClick, so a closed banner never reaches the callback's
        // onClosed.
        val banner = UnifiedBannerView(context, codeId, object : UnifiedBannerADListener {
            override fun onNoAD(error: AdError) = callBack.onError("${error.errorCode}-${error.errorMsg}")
            override fun onADReceive() {}
            override fun onADExposure() = callBack.onAdShow()
            override fun onADClosed() = callBack.onDislikeClick()
            override fun onADClicked() = callBack.onAdClicked()
            override fun onADLeftApplication() {}
        })
        // Clearing first keeps a repeated call from stacking banners in the same container.
        container.removeAllViews()
        container.addView(banner, FrameLayout.LayoutParams(width, height))
        banner.loadAD()
    }

    /**
     * IAdPlug does not declare this method, so interstitials need this class itself rather than
     * the interface.
     */
    fun showInsertAd(posId: String, activity: Activity, callBack: InsertAdCallBack) {
        var ad: UnifiedInterstitialAD? = null
        ad = UnifiedInterstitialAD(activity, posId, object : UnifiedInterstitialADListener {
            override fun onADReceive() = callBack.onAdLoad()
            override fun onVideoCached() = callBack.onAdCache()
            override fun onNoAD(error: AdError) = callBack.onError("${error.errorCode}-${error.errorMsg}")
            override fun onADOpened() {}
            override fun onADExposure() = callBack.onAdShow()
            override fun onADClicked() = callBack.onAdClicked()
            override fun onADLeftApplication() {}
            override fun onADClosed() = callBack.onAdClose()
            // Showing waits for a successful render; ad was assigned before loadAD, so it is set
            // by then.
            override fun onRenderSuccess() {
                ad?.show()
            }
            override fun onRenderFail() = callBack.onError("render fail")
        })
        ad.loadAD()
    }
}
