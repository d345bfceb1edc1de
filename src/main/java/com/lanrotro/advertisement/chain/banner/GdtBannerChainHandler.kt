/*
 * Shows a banner through GdtAdPlug by trying each configured placement id in turn, and hands the
 * request to the next handler in the chain when none succeeds. handleRequest starts at index 0
 * when ids exist, and otherwise skips straight to the next handler. tryShowAdByIndex asks the
 * plugin for one id and, from that id's error callback, calls itself with the following index.
 * When the index passes the end of the list, the request goes to next with the caller's original
 * arguments, or the caller's callback gets a final error. Show and dislike events are passed on to
 * the caller's callback.
 */
package com.lanrotro.advertisement.chain.banner

import android.app.Activity
import android.widget.FrameLayout
import com.lanrotro.advertisement.callback.BannerCallBack
import com.lanrotro.advertisement.channel.gdt.GdtAdPlug
import com.lanrotro.log.KLog

/**
 * codeId is the ordered list of placement ids, and its order is the order in which they are tried.
 */
class GdtBannerChainHandler(codeId: ArrayList<String>?) :
    BannerChainHandler(codeId) {

    // banner高度
    var gdtHeight = 100

    override fun handleRequest(
        context: Activity,
        adContainer: FrameLayout,
        callBack: BannerCallBack,
        width: Int,
        height: Int
    ) {
        // A null list and an empty list both skip this provider without calling the plugin.
        if (!codeId.isNullOrEmpty()) {
            tryShowAdByIndex(
                0,
                context,
                adContainer,
                callBack,
                width,
                height
            )
        } else {
            // With no next handler this provider is the last in the chain, so the caller receives
            // the error here.
            if (next != null) {
                next.handleRequest(context, adContainer, callBack, width, height)
            } else {
                callBack.onError("广告位id为空")
            }
        }
    }

    private fun tryShowAdByIndex(
        index: Int,
        context: Activity,
        adContainer: FrameLayout,
        callBack: BannerCallBack,
        width: Int,
        height: Int
    ) {
        // Example: with ids [a, b], index 0 loads a; a failure gives index 1 for b; a second
        // failure gives index 2, which fails the size check and falls to the else branch.
        if (codeId != null && index < codeId.size) {
            // The height parameter is not given to the plugin; the banner is requested with width
            // and the gdtHeight property, which starts at 100.
            GdtAdPlug.getInstance().showBannerAd(
                context,
                codeId[index],
                adContainer,
                object : BannerCallBack {
                    override fun onError(errorMessage: String) {
                        KLog.d("Gdt Banner请求失败，请求下一个广告主的广告：$errorMessage")
                        // Each error advances by exactly one, so n ids lead to at most n plugin
                        // requests before the chain moves on.
                        tryShowAdByIndex(
                            index + 1,
                            context,
                            adContainer,
                            callBack,
                            width,
                            height
                        )
                    }

                    override fun onAdClicked() {
                    }

                    override fun onAdShow() {
                        KLog.d("Gdt Banner请求成功")
                        callBack.onAdShow()
                    }

                    override fun onDislikeClick() {
                        callBack.onDislikeClick()
                    }
                },
                width,
                gdtHeight
            )
        } else {
            if (next != null) {
                // The caller's own width and height are forwarded, not gdtHeight, so the next
                // provider sees the size that was first requested.
                next.handleRequest(context, adContainer, callBack, width, height)
            } else {
                callBack.onError("所有Gdt广告位请求失败")
            }
        }
    }
}
