/*
 * Shows a full-screen interstitial through GroMoreAdPlug by trying each configured placement id in
 * turn, and moves to the next handler in the chain when none of them succeeds. handleRequest
 * begins at index 0 if ids exist, or delegates at once to next. tryShowAdByIndex requests the ad
 * for one id, and the wrapper callback's onError calls it again with the next index. After the
 * last id, control passes to next with the original arguments, or the caller's callback receives a
 * final error. Only the activity, the id and the wrapper callback are given to the plugin.
 */
package com.lanrotro.advertisement.chain.insert

import android.app.Activity
import com.lanrotro.advertisement.callback.InsertAdCallBack
import com.lanrotro.advertisement.channel.gromore.GroMoreAdPlug
import com.lanrotro.log.KLog

class GroMoreInsertChainHandler(codeId: ArrayList<String>?) :
    InsertChainHandler(codeId) {

    override fun handleRequest(
        context: Activity,
        isDialog: Boolean,
        callback: InsertAdCallBack,
        getPermission: Boolean,
        installPermission: Boolean,
        appId: String
    ) {

        // A null list and an empty list both send the request onward without calling the plugin.
        if (!codeId.isNullOrEmpty()) {
            tryShowAdByIndex(
                0,
                context,
                isDialog,
                callback,
                getPermission,
                installPermission,
                appId
            )
        } else {
            if (next != null) {
                // The caller's own callback is forwarded, so the next provider reports directly to
                // the original caller.
                next.handleRequest(
                    context,
                    isDialog,
                    callback,
                    getPermission,
                    installPermission,
                    appId
                )
            } else {
                callback.onError("广告位id为空")
            }
        }
    }

    private fun tryShowAdByIndex(
        index: Int,
        context: Activity,
        isDialog: Boolean,
        callBack: InsertAdCallBack,
        getPermission: Boolean,
        installPermission: Boolean,
        appId: String
    ) {
        // Example: with one id, index 0 is tried; if it fails, index 1 equals size, so the chain
        // moves on after a single plugin request.
        if (codeId != null && index < codeId.size) {
            GroMoreAdPlug.getInstance().showFullInsertAd(
                context,
                codeId[index],
                object : InsertAdCallBack {
                    override fun onError(errorMessage: String) {
                        KLog.d("Gromore插屏广告请求失败，请求下一个广告主的广告:$errorMessage")
                        // Each error advances by exactly one, so a list of n ids leads to at most
                        // n plugin requests from this provider.
                        tryShowAdByIndex(
                            index + 1,
                            context,
                            isDialog,
                            callBack,
                            getPermission,
                            installPermission,
                            appId
                        )
                    }

                    override fun onAdClicked() {
                    }

                    // Success is passed on to callBack; clicks are not.
                    override fun onAdShow() {
                        KLog.d("Gromore插屏广告请求成功")
                        callBack.onAdShow()
                    }
                }
            )
        } else {
            // The run block executes only when next is null; then the caller is told that every
            // Gromore id has failed.
            next?.let {
                it.handleRequest(
                    context,
                    isDialog,
                    callBack,
                    getPermission,
                    installPermission,
                    appId
                )
            } ?: run {
                callBack.onError("所有Gromore广告位请求失败")
            }
        }
    }
}
