/*
 * Banner chain link that never loads an ad: it logs a failure and passes the unchanged request to
 * the next handler, or reports an error when none follows.
 */
package com.lanrotro.advertisement.chain.banner

import android.app.Activity
import android.widget.FrameLayout

import com.lanrotro.advertisement.callback.BannerCallBack
import com.lanrotro.log.KLog

import java.util.ArrayList

class KSBannerChainHandler(codeId: ArrayList<String>): BannerChainHandler(codeId) {
    override fun handleRequest(
        context: Activity,
        adContainer: FrameLayout,
        callBack: BannerCallBack,
        width: Int,
        height: Int
    ) {
        KLog.d("快手 Banner请求失败，请求下一个广告主的广告：没有快手banner")
        if (next != null) {
            next!!.handleRequest(context, adContainer, callBack, width, height)
        } else {
            // Being last in the chain, this handler ends the request with the error itself.
            callBack.onError("没有快手banner")
        }
    }

}
