/*
 * Connects the Bytedance open ad SDK, with its mediation layer, to the IAdPlug interface, and
 * passes SDK events on to the app's callback interfaces. It handles splash, reward video, banner
 * and full-screen video ads. Each flow builds an AdSlot, gets a TTAdNative for the given Activity
 * and starts a load with a listener. The load-success callbacks attach an interaction listener,
 * then show the ad or place its view in the caller's container. Only the splash flow keeps state
 * on the shared instance, in three fields that releaseSplash clears. The other flows keep their ad
 * and listeners in locals captured by the callback objects.
 */
package com.lanrotro.advertisement.channel.gromore

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.bytedance.sdk.openadsdk.AdSlot
import com.bytedance.sdk.openadsdk.CSJAdError
import com.bytedance.sdk.openadsdk.CSJSplashAd
import com.bytedance.sdk.openadsdk.TTAdDislike
import com.bytedance.sdk.openadsdk.TTAdNative
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.bytedance.sdk.openadsdk.TTRewardVideoAd
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot
import com.lanrotro.advertisement.base.IAdPlug
import com.lanrotro.advertisement.callback.BannerCallBack
import com.lanrotro.advertisement.callback.InsertAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.utils.DpAndPx
import com.lanrotro.advertisement.utils.ScreenUtil

class GroMoreAdPlug : IAdPlug{


    /**
     * Log tag for the class's log calls, except the splash position id log in showSplashAd, which
     * uses its own tag.
     */
    var TAG = "GroMoreAdPlug"


    companion object{
        private var instance: GroMoreAdPlug? = null

        /**
         * Creates the shared instance lazily. The null check is repeated inside the lock, so a
         * thread that waited on the lock finds the object built by the thread before it and does
         * not build a second one.
         */
        @JvmStatic
        fun getInstance(): GroMoreAdPlug {
            if (instance == null) {
                synchronized(GroMoreAdPlug::class.java) {
                    if (instance == null) {
                        instance = GroMoreAdPlug()
                    }
                }
            }
            // Cannot be null here, because either the earlier check or the locked branch has set
            // it.
            return instance!!
        }

    }





    override fun init(context: Context) {

    }





    /**
     * 释放开屏广告资源
     */
    override fun releaseSplash() {
        // Destroys the mediation manager of a splash ad that reached render success, if it has
        // one. Then all three splash fields are nulled, so the ad and both listeners, which
        // capture the activity, container and callback, are no longer held by this singleton.
        if (mCsjSplashAd != null) {
            if (mCsjSplashAd!!.mediationManager != null) {
                mCsjSplashAd!!.mediationManager.destroy()
            }
        }
        mCsjSplashAd = null
        mCSJSplashAdListener = null
        mCSJSplashInteractionListener = null
    }

    /**
     * 释放激励资源
     */
    override fun releaseRewardVideoAd() {
    }

    /**
     * 释放banner资源
     */
    override fun releaseBannerAd() {
    }

    override fun release() {
    }

    override fun showBannerAd(
        context: Activity,
        codeId: String,
        container: FrameLayout,
        callBack: BannerCallBack,
        width: Int,
        height: Int
    ) {
    }

    override fun showRewardVideoAd(
        activity: Activity,
        codeId: String,
        callBack: RewardVideoAdCallBack,
        application: Application,
        getPermission: Boolean,
        installPermission: Boolean,
        appId: String
    ) {
    }


    /**
     * 展示开屏广告
     * @param posId 广告位id
     * @param activity 上下文
     * @param adContainer 开屏广告容器
     * @param width 广告宽
     * @param height 广告高
     */
    override fun showSplashAd (
        posId: String,
        activity: Activity,
        adContainer: FrameLayout,
        width: Int,
        height: Int,
        callBack: SplashAdCallBack,
        getPermission: Boolean,
        installPermission: Boolean,
        appId: String
    ) {
        // The requested image size is the width and height that the caller passed, used unchanged.
        val adSlot = AdSlot.Builder()
            .setCodeId(posId) //广告位id
            .setImageAcceptedSize(width, height)
            .build()
        // Logs the position id under its own tag rather than TAG.
        Log.e("开屏appId",posId)
        val ttAdNative = TTAdManagerHolder.get().createAdNative(activity)
        /**
         * mCSJSplashAdListener 开屏广告加载回调
         */
        mCSJSplashAdListener = object : TTAdNative.CSJSplashAdListener {
            // The render callback, not the load callback, does the work. The ad is stored so
            // releaseSplash can destroy it, and the interaction listener is attached before the
            // view is shown, so show, click and close events reach the callback.
            override fun onSplashRenderSuccess(csjSplashAd: CSJSplashAd) {
                Log.d(TAG, "splash render success")
                mCsjSplashAd = csjSplashAd
                //获取SplashView
                csjSplashAd.setSplashAdListener(mCSJSplashInteractionListener)
                val splashView = csjSplashAd.splashView
                // The view changes are posted to the UI thread. The splash view is detached from
                // any old parent first, because Android's addView throws if the view already has a
                // parent.
                activity.runOnUiThread {
                    removeFromParent(splashView)
                    adContainer.removeAllViews()
                    adContainer.addView(splashView)
                }
            }

            // Only the message goes to the callback; the error code is only logged. The same holds
            // for the load failure below.
            override fun onSplashRenderFail(csjSplashAd: CSJSplashAd, csjAdError: CSJAdError) {
                Log.d(
                    TAG,
                    "splash render fail, errCode: " + csjAdError.code + ", errMsg: " + csjAdError.msg
                )
                callBack.onError(csjAdError.msg)
            }

            // Nothing happens on load success alone; display waits for render success.
            override fun onSplashLoadSuccess(csjSplashAd: CSJSplashAd) {}
            override fun onSplashLoadFail(csjAdError: CSJAdError) {
                Log.d(
                    TAG,
                    "splash load fail, errCode: " + csjAdError.code + ", errMsg: " + csjAdError.msg
                )
                callBack.onError(csjAdError.msg)
            }
        }

        /**
         * mCSJSplashInteractionListener 开屏广告交互回调
         */
        mCSJSplashInteractionListener = object :CSJSplashAd.SplashAdListener{
            override fun onSplashAdShow(csjSplashAd: CSJSplashAd) {
                Log.d(TAG, "splash show")
                callBack.onAdShow()
            }

            override fun onSplashAdClick(csjSplashAd: CSJSplashAd) {
                Log.d(TAG, "splash click")
                callBack.onAdClicked()
            }

            override fun onSplashAdClose(csjSplashAd: CSJSplashAd, closeType: Int) {
                // The close type only chooses a log line. Any value, listed or not, goes on to
                // dismissal.
                when (closeType) {
                    1 -> Log.d(TAG, "开屏广告点击跳过")
                    2 -> Log.d(
                        TAG,
                        "开屏广告点击倒计时结束"
                    )
                    3 ->                         //开屏广告点击跳转
                        Log.d(TAG, "点击跳转")
                    else -> {}
                }
                // The callback hears of the dismissal before the passed activity is finished.
                callBack.onAdDismissed()
                activity.finish()
            }
        }


        // Both listeners are assigned before this call, so the render callback's read of
        // mCSJSplashInteractionListener finds it set. The value 3000 is passed as the load timeout
        // argument.
        ttAdNative.loadSplashAd(adSlot, mCSJSplashAdListener, 3000)

    }
    /**
     * 开屏广告加载回调接口
     */
    private var mCSJSplashAdListener: TTAdNative.CSJSplashAdListener? = null
    /**
     * 开屏广告交互回调接口
     */
    private var mCSJSplashInteractionListener: CSJSplashAd.SplashAdListener? = null
    /**
     * 开屏广告加载完成后返回的CSJSplashAd对象
     */
    private var mCsjSplashAd: CSJSplashAd? = null


    /**
     * 工具方法，用于在添加next view之前，移除旧的parent，防止重复添加child
     * @param view
     */
    fun removeFromParent(view: View?) {
        // Does nothing for a null view, a view with no parent or a parent that is not a ViewGroup.
        if (view != null) {
            val parent = view.parent
            if (parent is ViewGroup) {
                parent.removeView(view)
            }
        }
    }

    /**
     * 展示激励
     * @param activity 上下文
     * @param codeId 广告位id
     * @param callBack 激励广告回调
     * @param application
     */
    fun loadRewardVideoAd(activity: Activity, codeId: String, callBack: RewardVideoAdCallBack, application: Application) {
        // The two callbacks that show the ad share this flag, so the video is shown only once, by
        // whichever of them runs first.
        var hasShown = false
        var mTTRewardVideoAd: TTRewardVideoAd? = null
        // Starts as null and is assigned further down, before the load at the end of the method.
        // By the time the SDK calls back, the listener exists.
        var mRewardVideoAdInteractionListener: TTRewardVideoAd.RewardAdInteractionListener? = null
        val adSlot = AdSlot.Builder()
            .setCodeId(codeId) //广告位id
            .setOrientation(1) //必填参数，期望视频的播放方向
            .setRewardName("功能使用") //奖励的名称
            .setRewardAmount(1) //奖励的数量
            .setMediationAdSlot(MediationAdSlot.Builder().setMuted(false).setExtraObject("show_adn_load_error_detail",true).build())
            .build()
        val mTTAdNative:TTAdNative= TTAdManagerHolder.get().createAdNative(activity)
        val rewardVideoAdListener = object : TTAdNative.RewardVideoAdListener {
            override fun onError(errCode: Int, errMsg: String) {
                // The error string joins code and message with a dash; for example, code 40 with
                // message "timeout" gives "40-timeout".
                val error=errCode.toString()+"-"+errMsg
                Log.i(TAG, "reward load fail: errCode: $errCode, errMsg: $errMsg")
                callBack.onError(error)
            }

            /** 视频广告加载后，视频资源缓存到本地的回调，在此回调后，播放本地视频，流畅不阻塞。  */
            override fun onRewardVideoCached() {
                Log.i(TAG, "reward cached success")
            }

            /** 视频广告的素材加载完毕，比如视频url等，在此回调后，可以播放在线视频，网络不好可能出现加载缓冲，影响体验。  */
            override fun onRewardVideoAdLoad(ad: TTRewardVideoAd) {
                Log.i(TAG, "reward load success")
                mTTRewardVideoAd = ad
                mTTRewardVideoAd!!.setRewardAdInteractionListener(mRewardVideoAdInteractionListener)
                // Shows the ad at once if the cached callback has not already shown it. If that
                // callback ran first, this one only stores the ad and attaches the listener.
                if (!hasShown) {
                    hasShown = true
                    mTTRewardVideoAd!!.showRewardVideoAd(activity)
                }
            }

            /** 视频资源缓存完成的回调，未展示过时在此展示激励视频  */
            override fun onRewardVideoCached(ad: TTRewardVideoAd) {
                Log.i(TAG, "reward cached success 2")
                mTTRewardVideoAd = ad
                mTTRewardVideoAd!!.setRewardAdInteractionListener(mRewardVideoAdInteractionListener)
                // The same rule as the load callback. A late callback re-attaches the listener to
                // the ad it receives but does not call show again.
                if (!hasShown) {
                    hasShown = true
                    mTTRewardVideoAd!!.showRewardVideoAd(activity)
                }
            }
        }
        mRewardVideoAdInteractionListener =object: TTRewardVideoAd.RewardAdInteractionListener{
            override fun onAdShow() {
                Log.i(TAG, "reward show")
                callBack.onAdShow()
            }

            // Clicks are only logged and are not passed to the callback.
            override fun onAdVideoBarClick() {

                Log.i(TAG, "reward click")
            }

            override fun onAdClose() {
                callBack.onClose()
                Log.i(TAG, "reward close")
            }

            override fun onVideoComplete() {
                Log.i(TAG, "reward onVideoComplete")
            }


            // A playback error reaches the callback as onError with fixed text, not an SDK code.
            override fun onVideoError() {
                callBack.onError("video Error")
                Log.i(TAG, "reward onVideoError")
            }


            // Verification is only logged. The reward is granted through onRewardArrived.
            override fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String, errorCode: Int, rewardMsg: String) {
                Log.i(TAG, "reward onRewardVerify")
            }


            override fun onRewardArrived(isRewardValid: Boolean, rewardType: Int, extraInfo: Bundle) {
                // The reward is granted only when the network marks it valid.
                if (isRewardValid) callBack.onReward()
                Log.i(TAG, "reward onRewardArrived")
            }

            // A skip is only logged. Closing the video then leads to onAdClose.
            override fun onSkippedVideo() {
                Log.i(TAG, "reward onSkippedVideo")
            }


        }
        mTTAdNative.loadRewardVideoAd(adSlot, rewardVideoAdListener)
    }


    /**
     * The express view width is the screen width passed through DpAndPx.px2dip, and its height is
     * fixed at 50. The image size takes the caller's width and height.
     */
    fun loadBannerAd(context: Activity, codeId: String, mBannerContainer: FrameLayout, callBack: BannerCallBack,width:Int,height:Int) {
        // Both listeners start as null and are assigned below, before the load call at the end of
        // the method. The load callback reads them only when it runs, so by then they exist.
        var mTTBannerInteractionListener: TTNativeExpressAd.ExpressAdInteractionListener? = null
        var mTTBannerDislikeCallback: TTAdDislike.DislikeInteractionCallback? = null
        //构造参数
        val adSlot: AdSlot =
            AdSlot.Builder()
                .setCodeId(codeId) //必填
                .setImageAcceptedSize(width, height) //必填
                .setExpressViewAcceptedSize(
                    DpAndPx.px2dip(context, ScreenUtil.getScreenWidth().toFloat()).toFloat(), 50f
                ).build()
        //加载广告
        val mTTAdNative: TTAdNative = TTAdManagerHolder.get().createAdNative(context)

        val mTTNativeExpressAdListener= object : TTAdNative.NativeExpressAdListener {
            override fun onError(code: Int, message: String) {
                Log.d(TAG, "banner load fail: errCode: $code, errMsg: $message")
                callBack.onError(message)
            }

            override fun onNativeExpressAdLoad(ads: List<TTNativeExpressAd>) {
                // An empty result counts as an error with the text "empty list", and nothing is
                // added to the container.
                if (ads.size == 0) {
                    callBack.onError("empty list")
                    Log.d(TAG, "banner load success, but list is null")
                    return
                }
                Log.d(TAG, "banner load success")
                // Only the first ad in the list is used, even if more are returned.
                val ad = ads[0]
                ad.setExpressInteractionListener(mTTBannerInteractionListener)
                ad.setDislikeCallback(context, mTTBannerDislikeCallback)
                ad.uploadDislikeEvent("mediation_dislike_event")
                val adView = ad.expressAdView
                // If the ad has no express view, the container is left unchanged and the callback
                // is not notified.
                if (adView != null) {
                    // The container is made visible before it is cleared and the ad view is added.
                    mBannerContainer.visibility = View.VISIBLE
                    mBannerContainer.removeAllViews()
                    mBannerContainer.addView(adView)
                }
            }
        }

        /** banner广告的交互回调 */
        mTTBannerInteractionListener = object : TTNativeExpressAd.ExpressAdInteractionListener {
            override fun onAdClicked(view: View?, type: Int) {
                Log.d(TAG, "banner clicked")
                callBack.onAdClicked()
            }

            // The callback's show event comes from the SDK's show report, not from adding the
            // view. Render success and failure are ignored.
            override fun onAdShow(view: View?, type: Int) {
                Log.d(TAG, "banner showed")
                callBack.onAdShow()
            }

            override fun onRenderFail(view: View?, msg: String, code: Int) {}
            override fun onRenderSuccess(view: View?, width: Float, height: Float) {}
        }


        /** banner广告的dislike回调 */
        mTTBannerDislikeCallback = object : TTAdDislike.DislikeInteractionCallback {
            override fun onShow() {
            }

            // Any dislike reason removes the ad view but leaves the container visible, then
            // notifies the callback that the banner closed.
            override fun onSelected(
                position: Int,
                value: String?,
                enforce: Boolean
            ) {
                Log.d(TAG, "banner closed")
                //用户选择不喜欢原因后，移除广告展示
                mBannerContainer.removeAllViews()

                callBack.onClosed()
            }

            override fun onCancel() {}
        }
        mTTAdNative.loadBannerExpressAd(adSlot, mTTNativeExpressAdListener)
    }


    /**
     * Unlike the other flows, this one gets its TTAdNative from TTAdSdk.getAdManager() directly.
     * The ad is shown as soon as it loads.
     */
    fun showFullInsertAd(activity: Activity, codeId: String, callBack: InsertAdCallBack) {
        var mTTFullScreenVideoAd: TTFullScreenVideoAd? = null
        val slot: AdSlot = AdSlot.Builder()
                .setCodeId(codeId) //广告位id
                .setOrientation(1) //必填参数，期望视频的播放方向
                .setMediationAdSlot(
                        MediationAdSlot.Builder().setMuted(true) //是否静音
                                .setVolume(0.7f) //播放音量
                                .setBidNotify(true)
                                .build()).build()
        //创建TTAdNative对象
        val mTTAdNative: TTAdNative = TTAdSdk.getAdManager().createAdNative(activity)
        //请求广告
        mTTAdNative.loadFullScreenVideoAd(slot, object : TTAdNative.FullScreenVideoAdListener {
            override fun onError(code: Int, message: String) {
                // Uses the same code-dash-message format as the reward error, for example
                // "40-timeout".
                val error: String = "$code-$message"
                callBack.onError(error)
            }

            // Tells the callback the ad loaded, attaches the interaction listener and then shows
            // the ad, without waiting for the video to be cached.
            override fun onFullScreenVideoAdLoad(ad: TTFullScreenVideoAd) {
                mTTFullScreenVideoAd = ad
                callBack.onAdLoad()
                mTTFullScreenVideoAd?.setFullScreenVideoAdInteractionListener(object : TTFullScreenVideoAd.FullScreenVideoAdInteractionListener {
                    override fun onAdShow() {
                        callBack.onAdShow()
                    }

                    override fun onAdVideoBarClick() {
                        callBack.onAdClicked()
                    }

                    override fun onAdClose() {
                        callBack.onAdClose()
                    }

                    // Completion and skipping are not passed on; the callback hears of the end
                    // only through onAdClose.
                    override fun onVideoComplete() {
                    }

                    override fun onSkippedVideo() {
                    }
                })
                mTTFullScreenVideoAd?.showFullScreenVideoAd(activity)
            }

            /** 视频资源缓存到本地的回调  */
            override fun onFullScreenVideoCached() {
                // Only this variant without arguments reports caching to the callback. The variant
                // that receives the ad does nothing.
                callBack.onAdCache()
            }

            /** 视频资源缓存到本地的回调  */
            override fun onFullScreenVideoCached(ad: TTFullScreenVideoAd) {
            }
        })
    }


}
