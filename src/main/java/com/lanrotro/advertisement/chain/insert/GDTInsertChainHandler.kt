/*
 * Shows an interstitial through GdtAdPlug by trying each placement id in sequence, and delegates
 * to the next handler in the chain when every id fails. handleRequest starts at index 0 when the
 * id list is non-empty, and otherwise passes the request straight to next. tryShowAdByIndex
 * requests the ad for one id, and the wrapper callback's onError retries with the following index.
 * Once the index reaches the list size, the request goes to next with all the original arguments,
 * or the caller's callback gets a final error. The plugin call itself receives only the id, the
 * activity and the wrapper callback.
 */
package com.lanrotro.advertisement.chain.insert

import android.app.Activity
import com.lanrotro.advertisement.callback.InsertAdCallBack
import com.lanrotro.advertisement.channel.gdt.GdtAdPlug
import com.lanrotro.log.KLog

class GDTInsertChainHandler(codeId: ArrayList<String>?) :
    InsertChainHandler(codeId) {

    override fun handleRequest(
        context: Activity,
        isDialog: Boolean,
        callback: InsertAdCallBack,
        getPermission: Boolean,
        installPermission: Boolean,
        appId: String
    ) {

        // A null list and an empty list both skip this provider entirely.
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
                // This error is reported only when the chain has no later handler.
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
        // Example: with ids [x, y], a failure on x calls this with index 1 for y; a failure on y
        // calls it with index 2, which is equal to size and falls to the else branch.
        if (codeId != null && index < codeId.size) {
            GdtAdPlug.getInstance().showInsertAd(
                codeId[index],
                context,
                object : InsertAdCallBack {
                    override fun onError(errorMessage: String) {
                        KLog.d("广点通插屏广告请求失败，请求下一个广告主的广告:$errorMessage")
                        // The isDialog, permission and appId values are carried unchanged through
                        // every retry so that they can be forwarded to the next handler.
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
                        KLog.d("广点通插屏广告请求成功")
                        callBack.onAdShow()
                    }
                }
            )
        } else {
            // Whenever next is non-null, the let branch runs and the run block is skipped; the
            // final error is produced only when next is null.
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
                callBack.onError("所有广点通广告位请求失败")
            }
        }
    }
}
