/*
 * Loads a banner through GroMoreAdPlug by trying each configured placement id in order, and falls
 * back along the handler chain when they all fail. handleRequest begins at index 0 if there are
 * ids, or else delegates at once to next. tryShowAdByIndex loads the ad for one index; that
 * request's error callback calls it again with index plus one. Past the last id, control passes to
 * next with unchanged arguments, or the caller's callback receives a final error. Unlike the Gdt
 * banner handler, the caller's width and height are both passed to the plugin.
 */
package com.lanrotro.advertisement.chain.banner

import android.app.Activity
import android.widget.FrameLayout
import com.lanrotro.advertisement.callback.BannerCallBack
import com.lanrotro.advertisement.channel.gromore.GroMoreAdPlug
import com.lanrotro.log.KLog

class GroMoreBannerChainHandler(codeId: ArrayList<String>?) :
    BannerChainHandler(codeId) {

    override fun handleRequest(
        context: Activity,
        adContainer: FrameLayout,
        callBack: BannerCallBack,
        width: Int,
        height: Int
    ) {
        // Null and empty id lists are treated the same: this provider is skipped.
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
            // The final error only reaches the caller when no later handler exists.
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
        // Example: with three ids, indexes 0, 1 and 2 are each loaded after the previous one
        // reports an error; index 3 fails this check and ends the attempts here.
        if (codeId != null && index < codeId.size) {
            GroMoreAdPlug.getInstance().loadBannerAd(
                context,
                codeId[index],
                adContainer,
                object : BannerCallBack {
                    override fun onError(errorMessage: String) {
                        KLog.d("GroMore Banner请求失败，请求下一个广告主的广告：$errorMessage")
                        // The same caller callback is carried through every retry, so it hears
                        // about at most one success from this provider.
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
                        KLog.d("GroMore Banner请求成功")
                        callBack.onAdShow()
                    }

                    override fun onDislikeClick() {
                        callBack.onDislikeClick()
                    }
                },
                width,
                height
            )
        } else {
            if (next != null) {
                // Forwarding the caller's callBack rather than the wrapper lets the next provider
                // report straight to the original caller.
                next.handleRequest(context, adContainer, callBack, width, height)
            } else {
                callBack.onError("所有GroMore广告位请求失败")
            }
        }
    }
}
