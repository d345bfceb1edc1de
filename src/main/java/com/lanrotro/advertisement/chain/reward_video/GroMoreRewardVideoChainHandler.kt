/*
 * Walks a list of GroMore reward-video slot ids, loading one at a time through GroMoreAdPlug, and
 * moves down the chain when the list is empty or every slot has failed. Each attempt wraps the
 * caller's callback. Reward, close and show events reach the caller directly; an error starts the
 * attempt for the following index. The next handler receives the same callback and arguments, so
 * the caller sees one continuous request across networks.
 */
package com.lanrotro.advertisement.chain.reward_video

import android.app.Activity
import android.app.Application
import com.lanrotro.advertisement.callback.RewardVideoAdCallBack
import com.lanrotro.advertisement.channel.gromore.GroMoreAdPlug
import com.lanrotro.log.KLog

/**
 * gromore广告链式请求广告
 */
class GroMoreRewardVideoChainHandler(codeId: ArrayList<String>?) : RewardVideoChainHandler(codeId) {

    override fun handleRequest(
        context: Activity,
        callBack: RewardVideoAdCallBack,
        application: Application,
        getPermission: Boolean,
        installPermission: Boolean,
        appId: String
    ) {
        // With no slot ids, this link does nothing and defers, or reports an empty-id error if it
        // is last.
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
            // When next is null the run block reports the final failure. With three ids this is
            // reached after indexes 0, 1 and 2 each fail.
            next?.handleRequest(context, callBack, application, getPermission, installPermission, appId)
                ?: run {
                    callBack.onError("所有groMore广告位请求失败")
                }
            return
        }
        // 加载激励视频广告
        GroMoreAdPlug.getInstance().loadRewardVideoAd(context, codeId!![index], object : RewardVideoAdCallBack {
            override fun onReward() {
                KLog.d("groMore激励视频奖励领取成功")
                callBack.onReward()
            }

            override fun onClose() {
                callBack.onClose()
            }

            override fun onAdShow() {
                KLog.d("groMore激励视频请求成功")
                callBack.onAdShow()
            }

            override fun onError(errorMessage: String) {
                KLog.d("groMore激励视频请求失败，请求下一个广告主的广告：$errorMessage")
                // 加载失败，尝试下一个广告位
                tryShowAdByIndex(index + 1, context, callBack, application, getPermission, installPermission, appId)
            }

            override fun onAdClicked() {
            }
        }, application)
    }
}
