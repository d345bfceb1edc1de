/*
 * Starts Alipay and WeChat app payments and reports Alipay outcomes. alipay runs the blocking
 * Alipay PayTask on a new thread. It then hands the result map to mHandler, which reads the status
 * and either posts an AlipayEvent through EventBusHelper or shows a toast. wechatPay builds a
 * PayReq from a server-supplied request and sends it through the WeChat API without waiting for
 * any result here.
 */
package com.elletra.mod_vip.helper

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.elletra.mod_vip.bean.WechatPayRequest
import com.elletra.mod_vip.eventbus.AlipayEvent
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.utils.ToastUtil
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory

object PayHelper {
    @JvmField
    var WECHAT_PAY_APP_ID = "YOUR_WECHAT_APP_ID" // 开放平台中app 相应的appid
    /**
     * Message tag that lets handleMessage recognise results coming from alipay; other what values
     * are ignored.
     */
    private const val SDK_PAY_FLAG = 1

    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            when (msg.what) {
                SDK_PAY_FLAG -> {
                    // Unchecked cast: only alipay sends SDK_PAY_FLAG, and it always puts the payV2
                    // result map in obj.
                    val payResult = PayResult(msg.obj as Map<String?, String?>)

                    val resultStatus = payResult.resultStatus
                    // 判断resultStatus 为9000则代表支付成功
                    when {
                        TextUtils.equals(resultStatus, "9000") -> {
                            // 该笔订单是否真实支付成功，需要依赖服务端的异步通知。
                            EventBusHelper.post(AlipayEvent())
                        }
                        // 6004 and 8000 are handled exactly like 9000, so an AlipayEvent alone
                        // does not tell listeners which status arrived.
                        TextUtils.equals(resultStatus, "6004") -> {
                            EventBusHelper.post(AlipayEvent())
                        }
                        TextUtils.equals(resultStatus, "8000") -> {
                            EventBusHelper.post(AlipayEvent())
                        }
                        TextUtils.equals(resultStatus, "6001") -> {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            ToastUtil.showToast("支付取消")
                        }
                        // 4000, any unrecognised status and a null status all end in the same
                        // failure toast with no event posted.
                        TextUtils.equals(resultStatus, "4000") -> {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            ToastUtil.showToast("支付失败")
                        }
                        else -> {
                            // 该笔订单真实的支付结果，需要依赖服务端的异步通知。
                            ToastUtil.showToast("支付失败")
                        }
                    }
                }
            }
        }
    }

    /**
     * 支付宝支付
     */
    fun alipay(activity: Activity, orderInfo: String) {
        val payRunnable = Runnable {
            val alipay = PayTask(activity)
            // payV2 blocks until the Alipay flow returns, which is why it runs on payThread rather
            // than on the caller's thread.
            val result: Map<String, String> = alipay.payV2(orderInfo, true)
            val msg = Message()
            msg.what = SDK_PAY_FLAG
            msg.obj = result
            // Posting through mHandler moves result handling off the worker thread and onto the
            // handler's Looper thread.
            mHandler.sendMessage(msg)
        }

        // 必须异步调用
        val payThread = Thread(payRunnable)
        payThread.start()
    }

    /**
     * 微信支付
     */
    fun wechatPay(context: Context, wechatPayRequest: WechatPayRequest) {
        // A new API object is created and registered on every call; nothing is cached between
        // payments.
        val wxApi = WXAPIFactory.createWXAPI(context, null)
        // 將该app注册到微信
        wxApi.registerApp(wechatPayRequest.appid)

        val payReq = PayReq()
        payReq.appId = wechatPayRequest.appid//微信开放平台审核通过的应用APPID
        payReq.partnerId = wechatPayRequest.partnerid//微信支付分配的商户号
        payReq.prepayId = wechatPayRequest.prepayid//微信返回的支付交易会话ID
        payReq.packageValue = wechatPayRequest.packageName// 固定值 Sign=WXPay
        payReq.nonceStr = wechatPayRequest.noncestr//随机字符串，不长于32位。
        payReq.timeStamp = wechatPayRequest.timestamp//时间戳
        payReq.sign = wechatPayRequest.sign//签名
        WECHAT_PAY_APP_ID = wechatPayRequest.appid

        // The boolean returned by sendReq is ignored, and this method reports no outcome to its
        // caller.
        wxApi.sendReq(payReq)
    }
}
