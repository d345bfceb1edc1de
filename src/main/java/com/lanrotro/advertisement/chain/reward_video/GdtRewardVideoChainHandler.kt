/*
 * Tries each Gdt reward-video slot id in turn and passes the request to the next chain handler
 * once the list is empty or used up. handleRequest starts at index 0. tryShowAdByIndex wraps the
 * caller's callback: reward, close and show events are relayed to the caller, while an error moves
 * on to the next index. The caller's onError fires only when no slot and no next handler remain.
 */
package com.lanrotro.advertisement.chain.reward_video

import android.app.Activity
import android.app.Application
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.channel.gdt.GdtAdPlug
import com.lanrotro.log.KLog

/**
 * 广点通激励视频广告链式请求广告
 */
class GdtRewardVideoChainHandler(codeId: ArrayList<String>?) : RewardVideoChainHandler(codeId) {

    override fun handleRequest(
        context: Activity,
        callBack: RewardVideoAdCallBack,
        application: Application,
        getPermission: Boolean,
        installPermission: Boolean,
        appId: String
    ) {
        // A null or empty slot list skips this network. The same arguments go to the next handler,
        // or the request fails at once if this is the last link.
        if (codeId.isNullOrEmpty()) {
            val nextHandler = next
            if (nextHandler != null) {
                nextHandler.handleRequest(context, callBack, application, getPermission, installPermission, appId)
            } else {
                callBack.onError("广告位id为空")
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
            // The elvis branch runs only when next is null, because handleRequest returns Unit.
            // With two slot ids the attempts are index 0, then 1, and index 2 arrives here.
            next?.handleRequest(context, callBack, application, getPermission, installPermission, appId)
                ?: run {
                    callBack.onError("所有广点通广告位请求失败")
                }
            return
        }
        // 展示激励视频广告
        GdtAdPlug.getInstance().showRewardVideoAd(context, codeId!![index], object : RewardVideoAdCallBack {
            override fun onReward() {
                KLog.d("广点通激励视频奖励领取成功")
                callBack.onReward()
            }

            override fun onClose() {
                callBack.onClose()
            }

            override fun onAdShow() {
                KLog.d("广点通激励视频请求成功")
                callBack.onAdShow()
            }

            override fun onError(errorMessage: String) {
                KLog.d("广点通激励视频请求失败，请求下一个广告主的广告：$errorMessage")
                // 加载失败，尝试下一个广告位
                tryShowAdByIndex(index + 1, context, callBack, application, getPermission, installPermission, appId)
            }

            override fun onAdClicked() {
            }
        }, application, getPermission, installPermission, appId)
    }
}
