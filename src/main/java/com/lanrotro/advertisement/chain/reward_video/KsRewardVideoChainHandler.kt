/*
 * Requests Kuaishou reward-video ads by trying each configured slot id in order, and moves to the
 * next chain handler when the list is empty or exhausted. handleRequest validates the list and
 * starts at index 0. tryShowAdByIndex calls KsAdPlug with a wrapper callback that relays reward,
 * close, show and click events to the caller, and treats an error as a cue to try the next slot.
 * Only after the last handler fails does the caller get onError.
 */
package com.lanrotro.advertisement.chain.reward_video

import android.app.Activity
import android.app.Application
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.channel.ks.KsAdPlug
import com.lanrotro.log.KLog

/**
 * 快手激励视频广告链式请求广告
 */
class KsRewardVideoChainHandler(codeId: ArrayList<String>?) : RewardVideoChainHandler(codeId) {

    override fun handleRequest(
        context: Activity,
        callBack: RewardVideoAdCallBack,
        application: Application,
        getPermission: Boolean,
        installPermission: Boolean,
        appId: String
    ) {
        // An empty or null list falls through to the next handler without calling KsAdPlug. It
        // errors only when no handler follows.
        if (codeId.isNullOrEmpty()) {
            val nextHandler = next
            if (nextHandler != null) {
                nextHandler.handleRequest(context, callBack, application, getPermission, installPermission, appId)
            } else {
                callBack.onError("快手广告位id为空")
            }
            return
        }
        tryShowAdByIndex(0, context, callBack, application, getPermission, installPermission, appId)
    }

    // 尝试根据索引位置展示广告
    private fun tryShowAdByIndex(
        index: Int,
        context: Activity,
        callBack: RewardVideoAdCallBack,
        application: Application,
        getPermission: Boolean,
        installPermission: Boolean,
        appId: String
    ) {
        // 索引超出范围，继续处理下一个责任链
        if (codeId == null || index >= codeId!!.size) {
            // Reached once index equals the list size; for example, a single id fails at index 0
            // and index 1 lands here.
            next?.handleRequest(context, callBack, application, getPermission, installPermission, appId)
                ?: run {
                    callBack.onError("所有快手广告位请求失败")
                }
            return
        }
        // 展示激励视频广告
        KsAdPlug.getInstance().showRewardVideoAd(context, codeId!![index], object : RewardVideoAdCallBack {
            override fun onReward() {
                KLog.d("快手激励视频奖励领取成功")
                callBack.onReward()
            }

            override fun onClose() {
                callBack.onClose()
            }

            override fun onAdShow() {
                KLog.d("快手激励视频请求成功")
                callBack.onAdShow()
            }

            override fun onAdClicked() {
                callBack.onAdClicked()
            }

            // Each wrapper holds its own index, so a failure for slot 0 retries with 1 rather than
            // restarting the list. The retry happens inside the error callback, not in a loop.
            override fun onError(errorMessage: String) {
                KLog.d("快手激励视频请求失败，请求下一个广告主的广告：$errorMessage")
                // 加载失败，尝试下一个广告位
                tryShowAdByIndex(index + 1, context, callBack, application, getPermission, installPermission, appId)
            }
        }, application, getPermission, installPermission, appId)
    }
}
