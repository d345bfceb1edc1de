/*
 * Shows an interstitial through KsAdPlug by trying each configured placement id in order, and
 * falls back along the handler chain when they all fail. handleRequest starts at index 0 for a
 * non-empty list, and otherwise delegates to next or reports an empty-id error. tryShowAdByIndex
 * requests the ad for one id, and the wrapper's onError retries with index plus one. Once the list
 * is exhausted, the request goes to next with the unchanged arguments, or the caller's callback
 * gets a final error. Unlike the other insert handlers here, this one passes getPermission,
 * installPermission and appId to the plugin and relays clicks as well as shows.
 */
package com.lanrotro.advertisement.chain.insert

import android.app.Activity
import com.lanrotro.advertisement.callback.InsertAdCallBack
import com.lanrotro.advertisement.channel.ks.KsAdPlug
import com.lanrotro.log.KLog

class KsInsertChainHandler(codeId: ArrayList<String>?) :
    InsertChainHandler(codeId) {

    override fun handleRequest(
        context: Activity,
        isDialog: Boolean,
        callback: InsertAdCallBack,
        getPermission: Boolean,
        installPermission: Boolean,
        appId: String
    ) {
        // Null and empty id lists both skip this provider.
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
                next.handleRequest(
                    context,
                    isDialog,
                    callback,
                    getPermission,
                    installPermission,
                    appId
                )
            } else {
                // This error reaches the caller only when there is no later handler in the chain.
                callback.onError("快手广告位id为空")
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
        // Example: with ids [p, q, r], a failure at q (index 1) moves on to r at index 2; a
        // failure at r gives index 3, which ends the attempts here.
        if (codeId != null && index < codeId.size) {
            KsAdPlug.getInstance()
                .showInsertAd(
                    context,
                    codeId[index],
                    object : InsertAdCallBack {
                        override fun onError(errorMessage: String) {
                            KLog.d("快手插屏广告请求失败，请求下一个广告主的广告：$errorMessage")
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
                            // Click events are forwarded to the caller, so a click on the shown ad
                            // reaches the original callback.
                            callBack.onAdClicked()
                        }

                        override fun onAdShow() {
                            KLog.d("快手插屏广告请求成功")
                            callBack.onAdShow()
                        }
                    },
                    getPermission,
                    installPermission,
                    appId
                )
        } else {
            if (next != null) {
                // The original callBack and arguments are forwarded, so the next provider starts
                // afresh from its own first id.
                next.handleRequest(
                    context,
                    isDialog,
                    callBack,
                    getPermission,
                    installPermission,
                    appId
                )
            } else {
                callBack.onError("所有快手广告位请求失败")
            }
        }
    }
}
