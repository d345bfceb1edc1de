/*
 * Bridges the Kuaishou ad SDK (KsAdSDK) to the IAdPlug interface for splash, reward-video and
 * interstitial ads; init, release and the banner methods have empty bodies. Each flow builds a
 * KsScene from a numeric position id, asks a load manager to load, and the load listener hands the
 * first ad to a private helper. That helper attaches SDK interaction listeners that forward
 * selected events to the caller's callback, then shows the ad or adds its view. Ids arrive as
 * strings and are parsed with toLong, so a non-numeric id throws NumberFormatException before any
 * request. The only mutable state is the shared instance and the stored interstitial ad.
 */
package com.lanrotro.advertisement.channel.ks

import android.app.Activity
import android.app.Application
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout

import com.kwad.sdk.api.KsAdSDK
import com.kwad.sdk.api.KsInnerAd
import com.kwad.sdk.api.KsInterstitialAd
import com.kwad.sdk.api.KsLoadManager
import com.kwad.sdk.api.KsRewardVideoAd
import com.kwad.sdk.api.KsScene
import com.kwad.sdk.api.KsSplashScreenAd
import com.kwad.sdk.api.KsVideoPlayConfig
import com.lanrotro.advertisement.base.IAdPlug
import com.lanrotro.advertisement.callback.BannerCallBack
import com.lanrotro.advertisement.callback.InsertAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.channel.kuaishou.KSSdkInitUtil
import com.lanrotro.log.KLog

class KsAdPlug : IAdPlug {

    /**
     * Holds the interstitial from the latest load: cleared at the start of requestInterstitialAd,
     * set in its load listener, then read by showInterstitialAd.
     */
    private var mKsInterstitialAd: KsInterstitialAd? = null

    companion object{

        private var instance: KsAdPlug? = null

        @JvmStatic
        fun getInstance(): KsAdPlug {
            // The outer check skips locking once the instance exists; the inner check stops two
            // threads that both saw null from each creating one.
            if (instance == null) {
                synchronized(KsAdPlug::class.java) {
                    if (instance == null) {
                        instance = KsAdPlug()
                    }
                }
            }
            return instance!!
        }
    }

    override fun init(context: Context) {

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

    /**
     * width and height are not used, because the splash view is sized to match its container; the
     * activity is passed as both the activity and the context.
     */
    override fun showSplashAd(
        posId: String,
        activity: Activity,
        adContainer: FrameLayout,
        width: Int,
        height: Int,
        callback: SplashAdCallBack,
        getPermission: Boolean,
        installPermission: Boolean,
        appId: String
    ) {
        requestSplashScreenAd(posId, activity, adContainer, activity, callback,
            getPermission,installPermission,appId)
    }

    /**
     * application is not used; the activity doubles as the context for building the scene and the
     * load manager.
     */
    override fun showRewardVideoAd(
        activity: Activity,
        codeId: String,
        callBack: RewardVideoAdCallBack,
        application: Application,
        getPermission: Boolean,
        installPermission: Boolean,
        appId: String,
    ) {
        requestRewardAd(codeId, activity, activity, callBack,
            getPermission,installPermission,appId)
    }

    override fun releaseSplash() {
        TODO("Not yet implemented")
    }

    override fun releaseBannerAd() {
    }

    override fun releaseRewardVideoAd() {

    }

    fun requestRewardAd(
        codeId: String,
        activity: Activity,
        context: Context,
        callBack: RewardVideoAdCallBack,
        getPermission: Boolean,
        installPermission: Boolean,
        appId: String
    ) {
        // An empty map is passed as the reward callback extra data, so no extra key-value pairs go
        // with the request.
        val rewardCallbackExtraData: MutableMap<String, String> = HashMap()
        val builder =
            KSSdkInitUtil.createKSSceneBuilder(
                context,
                codeId.toLong(),
                getPermission, installPermission, appId
            )
            .screenOrientation(1).rewardCallbackExtraData(rewardCallbackExtraData)
        val scene = builder.build()
        // The load manager comes from KSSdkInitUtil with the same permission flags and appId used
        // for the scene.
        val mLoadManager = KSSdkInitUtil.getLoadManager(context, getPermission,
            installPermission,appId)
        mLoadManager.loadRewardVideoAd(scene, object : KsLoadManager.RewardVideoAdListener {
            override fun onError(code: Int, msg: String) {
                callBack.onError(msg)
            }

            // The ad is shown only from onRewardVideoResult; a list delivered here is ignored.
            override fun onRewardVideoAdLoad(adList: List<KsRewardVideoAd>?) {

            }

            override fun onRewardVideoResult(adList: List<KsRewardVideoAd>?) {
                showRewardVideoAd(activity, adList, callBack)
            }
        })
    }

    private fun showRewardVideoAd(
        activity: Activity,
        adList: List<KsRewardVideoAd>?,
        callBack: RewardVideoAdCallBack
    ) {
        // A finishing activity makes this return without calling the callback, so the caller gets
        // neither an error nor a close.
        if (activity.isFinishing) return
        if (adList.isNullOrEmpty()) {
            callBack.onError("empty list")
            return
        }
        // Only the first ad in the list is shown; any further ads are ignored. An empty or null
        // list is reported through onError.
        val ad = adList[0]
        // Listeners are attached before showRewardVideoAd so that the play-start and reward events
        // reach the callback.
        setRewardListener(ad, callBack)
        ad.showRewardVideoAd(
            activity,
            KsVideoPlayConfig.Builder().showLandscape(false).build()
        ) //是否是横竖屏,默认false
    }

    /**
     * Only three SDK events reach the caller: onVideoPlayStart becomes onAdShow, the no-argument
     * onRewardVerify becomes onReward, and onPageDismiss becomes onClose. Play errors, clicks and
     * skips are only logged, and the inner-ad listener only logs clicks and impressions with their
     * type.
     */
    private fun setRewardListener(rewardVideoAd: KsRewardVideoAd, callBack: RewardVideoAdCallBack) {
        rewardVideoAd.setInnerAdInteractionListener(object :
            KsInnerAd.KsInnerAdInteractionListener {
            override fun onAdClicked(ksInnerAd: KsInnerAd) {
                KLog.d("激励视频内部广告点击：" + ksInnerAd.type)
            }

            override fun onAdShow(ksInnerAd: KsInnerAd) {
                KLog.d("激励视频内部广告曝光：" + ksInnerAd.type)
            }
        })
        rewardVideoAd.setRewardAdInteractionListener(object :
            KsRewardVideoAd.RewardAdInteractionListener {
            override fun onAdClicked() {
                KLog.d("激励视频广告点击")
            }

            override fun onPageDismiss() {
                callBack.onClose()
                KLog.d("激励视频广告关闭")
            }

            override fun onVideoPlayError(code: Int, extra: Int) {
                KLog.d("激励视频广告播放出错")
            }

            override fun onVideoPlayEnd() {
                KLog.d("激励视频广告播放完成")
            }

            override fun onVideoSkipToEnd(playDuration: Long) {
                KLog.d("激励视频广告跳过播放完成")
            }

            override fun onVideoPlayStart() {
                callBack.onAdShow()
                KLog.d("激励视频广告播放开始")
            }

            override fun onRewardVerify() {
                callBack.onReward()
                KLog.d("激励视频广告获取激励")
            }

            override fun onExtraRewardVerify(extraRewardType: Int) {
            }

            override fun onRewardStepVerify(taskType: Int, currentTaskStatus: Int) {
            }

            // This overload does nothing, so the reward data map is dropped and only the
            // no-argument onRewardVerify triggers onReward.
            override fun onRewardVerify(rewardData: Map<String, Any>?) {
            }
        })
    }

    //展示开屏广告
    fun requestSplashScreenAd(
        posId: String,
        activity: Activity,
        root: ViewGroup,
        context: Context,
        callback: SplashAdCallBack,
        getPermission: Boolean,
        installPermission: Boolean,
        appId: String
    ) {
        val scene = KSSdkInitUtil.createKSSceneBuilder(
            context,
            posId.toLong(),
            getPermission, installPermission, appId
        )
            .build()
        // The load manager is taken straight from KsAdSDK, not from KSSdkInitUtil as in the reward
        // flow.
        val loadManager = KsAdSDK.getLoadManager()
        loadManager.loadSplashScreenAd(
            scene,
            object : KsLoadManager.SplashScreenAdListener {
                override fun onError(code: Int, msg: String) {
                    // Code and message are joined with no separator; for example, code 40003 with
                    // message "no ad" gives "40003no ad".
                    callback.onError("${code}${msg}")
                }

                override fun onRequestResult(adNumber: Int) {
                }

                override fun onSplashScreenAdLoad(ksSplashScreenAd: KsSplashScreenAd?) {
                    addView(root, activity, ksSplashScreenAd!!, callback)
                }
            })
    }

    private fun addView(
        root: ViewGroup, activity: Activity,
        splashScreenAd: KsSplashScreenAd, callback: SplashAdCallBack
    ) {
        // As in the reward flow, a finishing activity ends the flow silently, so no callback
        // fires.
        if (activity.isFinishing) return
        val view = splashScreenAd.getView(activity,
            object : KsSplashScreenAd.SplashScreenAdInteractionListener {
                override fun onAdClicked() {
                    callback.onAdClicked()
                }

                // Only the extra string reaches the caller; the numeric code is dropped.
                override fun onAdShowError(code: Int, extra: String) {
                    //开屏广告展示错误
                    callback.onError(extra)
                }

                // Both the normal end and onSkippedAd map to onAdDismissed, so the caller cannot
                // tell a skip from a completed splash.
                override fun onAdShowEnd() {
                    callback.onAdDismissed()
                }

                override fun onAdShowStart() {
                    callback.onAdShow()
                }

                override fun onDownloadTipsDialogCancel() {
                }

                override fun onDownloadTipsDialogDismiss() {
                }

                override fun onDownloadTipsDialogShow() {
                }

                override fun onSkippedAd() {
                    callback.onAdDismissed()
                }
            })

        // A null view is reported as an error and nothing is added to the container.
        if (view == null) callback.onError("view=null")
        else {
            // Posting through runOnUiThread keeps the view changes on the main thread, whichever
            // thread delivered the load callback.
            activity.runOnUiThread {
                // Clearing the container first leaves the splash view as its only child, sized to
                // fill it.
                root.removeAllViews()
                view.layoutParams = ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
                root.addView(view)
            }
        }
    }

    //请求插屏广告
    fun showInsertAd(
        context: Activity,
        codeId: String,
        callBack: InsertAdCallBack,
        getPermission: Boolean,
        installPermission: Boolean,
        appId: String
    ) {
        // The returned load manager is discarded; the call only runs ahead of
        // requestInterstitialAd, which fetches its own manager from KsAdSDK.
        KSSdkInitUtil.getLoadManager(context, getPermission, installPermission, appId)
        requestInterstitialAd(codeId.toLong(), context, callBack)
    }

    fun requestInterstitialAd(
        posId: Long,
        activity: Activity,
        callback: InsertAdCallBack
    ) {
        // Clearing the field first means an ad from an earlier request is not shown if this load
        // fails.
        mKsInterstitialAd = null
        val mLoadManager = KsAdSDK.getLoadManager()
        // The scene is built from posId alone, so the permission flags and appId passed to
        // showInsertAd do not reach this request.
        val scene = KsScene.Builder(posId)
            .build()
        mLoadManager.loadInterstitialAd(scene, object : KsLoadManager.InterstitialAdListener {
            override fun onError(code: Int, msg: String) {
                Log.e("差评广告", "插屏广告请求失败$code$msg")
                // Code and message are joined with a hyphen; for example, code 40003 with message
                // "no ad" gives "40003-no ad".
                callback.onError("${code}-$msg")
            }

            override fun onInterstitialAdLoad(adList: MutableList<KsInterstitialAd>?) {
                // An empty result is reported through onError, the same as in the reward flow.
                if (adList.isNullOrEmpty()) {
                    callback.onError("empty list")
                    return
                }
                // Only the first ad is kept; showInterstitialAd reads it back from the field.
                mKsInterstitialAd = adList[0]
                Log.e("插评广告", "插屏广告请求成功")
                showInterstitialAd(
                    activity,
                    KsVideoPlayConfig.Builder().videoSoundEnable(true).build(),
                    callback
                )
            }

            override fun onRequestResult(adNumber: Int) {
            }
        })
    }

    //展示插屏广告
    private fun showInterstitialAd(
        activity: Activity,
        videoPlayConfig: KsVideoPlayConfig,
        callback: InsertAdCallBack
    ) {
        // Only clicks and impressions are forwarded; close, dismissal, skip and playback events
        // are only logged, so InsertAdCallBack never learns that the ad closed.
        if (mKsInterstitialAd != null) {
            mKsInterstitialAd!!.setAdInteractionListener(object :
                KsInterstitialAd.AdInteractionListener {
                override fun onAdClicked() {
                    callback.onAdClicked()
                    Log.e("插评广告", "插屏广告点击")
                }

                override fun onAdShow() {
                    callback.onAdShow()
                    Log.e("插评广告", "插屏广告曝光")
                }

                override fun onAdClosed() {
                    Log.e("插评广告", "用户点击插屏关闭按钮")
                }

                override fun onPageDismiss() {
                    Log.e("插评广告", "插屏广告关闭")
                }

                override fun onVideoPlayError(code: Int, extra: Int) {
                    Log.e("插评广告", "插屏广告播放出错")

                }

                override fun onVideoPlayEnd() {
                    Log.e("插评广告", "插屏广告播放完成")
                }

                override fun onVideoPlayStart() {
                    Log.e("插评广告", "插屏广告播放开始")
                }

                override fun onSkippedAd() {
                    Log.e("插评广告", "插屏广告播放跳过")

                }
            })
            mKsInterstitialAd?.showInterstitialAd(activity, videoPlayConfig)
        } else {
            // With no stored ad, only a log line is written and the callback receives nothing.
            Log.e("插评广告", "暂无可用插屏广告，请等待缓存加载或者重新刷新")
        }
    }
}
