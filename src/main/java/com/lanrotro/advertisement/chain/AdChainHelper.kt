/*
 * Turns an ordered list of ad network type codes into a chain of per-network handlers for splash,
 * interstitial, rewarded video or banner ads, then starts the request at the head of that chain.
 * Each method builds handlers in indexList order and gives each one the matching slot-code list
 * from AdLocalBean. It links each handler to the one after it with setNext and calls handleRequest
 * only on the first. When no handler could be built, the caller's callback gets onError instead.
 * The object keeps no state between calls.
 */
package com.lanrotro.advertisement.chain

import android.app.Activity
import android.app.Application
import android.widget.FrameLayout

import com.lanrotro.advertisement.bean.AdLocalBean
import com.lanrotro.advertisement.callback.BannerCallBack
import com.lanrotro.advertisement.callback.InsertAdCallBack
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.chain.banner.BannerChainHandler
import com.lanrotro.advertisement.chain.banner.GdtBannerChainHandler
import com.lanrotro.advertisement.chain.banner.GroMoreBannerChainHandler
import com.lanrotro.advertisement.chain.insert.GDTInsertChainHandler
import com.lanrotro.advertisement.chain.insert.GroMoreInsertChainHandler
import com.lanrotro.advertisement.chain.insert.InsertChainHandler
import com.lanrotro.advertisement.chain.insert.KsInsertChainHandler
import com.lanrotro.advertisement.chain.reward_video.GdtRewardVideoChainHandler
import com.lanrotro.advertisement.chain.reward_video.GroMoreRewardVideoChainHandler
import com.lanrotro.advertisement.chain.reward_video.KsRewardVideoChainHandler
import com.lanrotro.advertisement.chain.reward_video.RewardVideoChainHandler
import com.lanrotro.advertisement.chain.splash.GdtSplashChainHandler
import com.lanrotro.advertisement.chain.splash.GroMoreSplashChainHandler
import com.lanrotro.advertisement.chain.splash.KsSplashChainHandler
import com.lanrotro.advertisement.chain.splash.SplashChainHandler
import com.lanrotro.advertisement.config.AdType

/**
 * Des: 广告顺序辅助类
 */
object AdChainHelper {

    /**
     * 显示开屏广告
     * @param indexList 广告顺序列表
     * @param adConfig 广告代码位
     */
    fun showSplashAd(
        activity: Activity,
        flContainer: FrameLayout, callBack: SplashAdCallBack, indexList: ArrayList<Int>,
        adConfig: AdLocalBean?, getPermission: Boolean, installPermission: Boolean, appId: String
    ) {

        // Handlers are added in the same order as indexList, so its first entry is tried first; a
        // value matching none of the four types adds nothing.
        val chains = mutableListOf<SplashChainHandler>()
        indexList.forEach {
            when (it) {
                AdType.TYPE_GRO_MORE -> {
                    chains.add(GroMoreSplashChainHandler(adConfig?.gromore_code))
                }

                AdType.TYPE_CSJ -> {
                    // CSJ codes go through the GroMore handler class, only with csj_code instead
                    // of gromore_code.
                    chains.add(GroMoreSplashChainHandler(adConfig?.csj_code))
                }

                AdType.TYPE_KS -> {
                    chains.add(KsSplashChainHandler(adConfig?.ks_code))
                }

                AdType.TYPE_GDT -> {
                    chains.add(GdtSplashChainHandler(adConfig?.ylh_code))
                }
            }
        }
        // Links each handler to its successor; with n handlers the range is 0 to n-2, so one or
        // zero handlers get no links. Example: [TYPE_KS, TYPE_GDT] gives Ks.next = Gdt, and Gdt
        // gets no next.
        for (i in 0..<chains.size - 1) {
            chains[i].setNext(chains[i + 1])
        }

        val firstHandler: SplashChainHandler? =
            if (chains.isEmpty()) null else chains[0]
        // Only the head is started here; later handlers can be reached only through the links set
        // above. The safe call skips an empty chain.
        firstHandler?.handleRequest(
            activity, flContainer, callBack, getPermission, installPermission, appId
        )
        // Runs after the request was started, so for a non-empty chain this check is false and
        // nothing is reported here.
        if (chains.isEmpty()) {
            callBack.onError("没有广告配置")
        }
    }

    /**
     * 显示插屏广告
     * @param indexList 广告顺序列表
     */
    fun showInsertAd(
        activity: Activity,
        callBack: InsertAdCallBack,
        indexList: ArrayList<Int>,
        adConfig: AdLocalBean?,
        getPermission: Boolean = false,
        installPermission: Boolean = false,
        appId: String = ""
    ) {

        // Same build, link and start sequence as showSplashAd, with the interstitial handler
        // types.
        val chains = mutableListOf<InsertChainHandler>()
        indexList.forEach {
            when (it) {
                AdType.TYPE_GRO_MORE -> {
                    chains.add(GroMoreInsertChainHandler(adConfig?.gromore_code))
                }

                AdType.TYPE_CSJ -> {
                    chains.add(GroMoreInsertChainHandler(adConfig?.csj_code))
                }

                AdType.TYPE_KS -> {
                    chains.add(KsInsertChainHandler(adConfig?.ks_code))
                }

                AdType.TYPE_GDT -> {
                    chains.add(GDTInsertChainHandler(adConfig?.ylh_code))
                }
            }
        }
        for (i in 0..<chains.size - 1) {
            chains[i].setNext(chains[i + 1])
        }

        val firstHandler: InsertChainHandler? =
            if (chains.isEmpty()) null else chains[0]
        // This helper always passes the literal false as the second argument.
        firstHandler?.handleRequest(
            activity, false, callBack, getPermission, installPermission, appId
        )
        // The error is reported only when no entry of indexList matched a known type, including
        // when indexList is empty.
        if (chains.isEmpty()) {
            callBack.onError("没有广告配置")
        }
    }


    /**
     * 显示激励视频广告
     * @param indexList 广告顺序列表
     */
    fun showRewardVideoAd(
        activity: Activity,
        callBack: RewardVideoAdCallBack,
        application: Application,
        indexList: ArrayList<Int>,
        adConfig: AdLocalBean,
        getPermission: Boolean,
        installPermission: Boolean,
        appId: String
    ) {

        // adConfig is non-null here, so the slot lists are read directly; a null list inside it is
        // still passed on to the handler.
        val chains = mutableListOf<RewardVideoChainHandler>()
        indexList.forEach {
            when (it) {
                AdType.TYPE_GRO_MORE -> {
                    chains.add(GroMoreRewardVideoChainHandler(adConfig.gromore_code))
                }

                AdType.TYPE_CSJ -> {
                    chains.add(GroMoreRewardVideoChainHandler(adConfig.csj_code))
                }

                AdType.TYPE_KS -> {
                    chains.add(KsRewardVideoChainHandler(adConfig.ks_code))
                }

                AdType.TYPE_GDT -> {
                    chains.add(GdtRewardVideoChainHandler(adConfig.ylh_code))
                }
            }
        }
        for (i in 0..<chains.size - 1) {
            chains[i].setNext(chains[i + 1])
        }

        val firstHandler: RewardVideoChainHandler? =
            if (chains.isEmpty()) null else chains[0]
        // As in the other methods, only the head is called and the rest follow through setNext.
        firstHandler?.handleRequest(
            activity, callBack, application, getPermission, installPermission, appId
        )
        if (chains.isEmpty()) {
            callBack.onError("没有广告配置")
        }
    }

    /**
     * Unlike the other methods, handlers go into five fixed slots by position in indexList. There
     * is no TYPE_KS branch, so a KS entry leaves its slot null.
     */
    fun showBannerAd(
        activity: Activity,
        adContainer: FrameLayout,
        callBack: BannerCallBack,
        indexList: ArrayList<Int>,
        width: Int,
        height: Int,
        gdtHeight: Int,
        adConfig: AdLocalBean?
    ) {
        // Each position gets a new handler instance, so a type that appears more than once in
        // indexList is tried again there instead of relinking the earlier one.
        val chainGroMore = { GroMoreBannerChainHandler(adConfig?.gromore_code) }
        val chainCSJ = { GroMoreBannerChainHandler(adConfig?.csj_code) }
        // Only GDT handlers receive gdtHeight; it is set on each new instance right after
        // construction.
        val chainGDT = { GdtBannerChainHandler(adConfig?.ylh_code).also { it.gdtHeight = gdtHeight } }

        // 按顺序位置存放的处理器（最多 5 个）
        var firstH: BannerChainHandler? = null
        // Each slot stays null unless its position in indexList holds GroMore, CSJ or GDT.
        var secondH: BannerChainHandler? = null
        var thirdH: BannerChainHandler? = null
        var fourthH: BannerChainHandler? = null
        var fifthH: BannerChainHandler? = null

        // Entries at position 5 or later match no branch of the inner when and are ignored.
        for (i in indexList.indices) {
            when (i) {
                0 -> {
                    // An unknown type at this position leaves firstH null, which also triggers the
                    // error below.
                    when (indexList[i]) {
                        AdType.TYPE_GRO_MORE -> {
                            firstH = chainGroMore()
                        }

                        AdType.TYPE_CSJ -> {
                            firstH = chainCSJ()
                        }

                        AdType.TYPE_GDT -> {
                            firstH = chainGDT()
                        }
                    }

                }

                // Positions 1 to 4 repeat the same three-way choice, each into its own slot.
                1 -> {
                    when (indexList[i]) {
                        AdType.TYPE_GRO_MORE -> {
                            secondH = chainGroMore()
                        }

                        AdType.TYPE_CSJ -> {
                            secondH = chainCSJ()
                        }

                        AdType.TYPE_GDT -> {
                            secondH = chainGDT()
                        }
                    }
                }

                2 -> {
                    when (indexList[i]) {
                        AdType.TYPE_GRO_MORE -> {
                            thirdH = chainGroMore()
                        }

                        AdType.TYPE_CSJ -> {
                            thirdH = chainCSJ()
                        }

                        AdType.TYPE_GDT -> {
                            thirdH = chainGDT()
                        }
                    }
                }

                3 -> {
                    when (indexList[i]) {
                        AdType.TYPE_GRO_MORE -> {
                            fourthH = chainGroMore()
                        }

                        AdType.TYPE_CSJ -> {
                            fourthH = chainCSJ()
                        }

                        AdType.TYPE_GDT -> {
                            fourthH = chainGDT()
                        }
                    }
                }

                4 -> {
                    when (indexList[i]) {
                        AdType.TYPE_GRO_MORE -> {
                            fifthH = chainGroMore()
                        }

                        AdType.TYPE_CSJ -> {
                            fifthH = chainCSJ()
                        }

                        AdType.TYPE_GDT -> {
                            fifthH = chainGDT()
                        }
                    }
                }
            }
        }

        //设置顺序
        firstH?.setNext(secondH)
        // Linking does not skip null slots. For [TYPE_GRO_MORE, TYPE_KS, TYPE_GDT], secondH is
        // null, so firstH.setNext(null) runs and thirdH is never reachable from firstH.
        secondH?.setNext(thirdH)
        thirdH?.setNext(fourthH)
        fourthH?.setNext(fifthH)

        // Only the head receives width and height here; the handlers after it get the request only
        // through the links above.
        firstH?.handleRequest(activity, adContainer, callBack, width, height)

        // Depends only on position 0. If the first entry is KS or unknown, this error is reported
        // even when later slots hold handlers, and those handlers are never started.
        if (firstH == null) {
            callBack.onError("没有广告配置")
        }
    }
}
