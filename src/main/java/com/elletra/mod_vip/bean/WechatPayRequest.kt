package com.elletra.mod_vip.bean

/**
 * A WeChat Pay request. It is built with the order's names and read by PayHelper under WeChat's
 * own; signType carries the order's package value ("Sign=WXPay").
 */
class WechatPayRequest(
    val appId: String,
    val partnerId: String,
    val prepayId: String,
    val timeStamp: String,
    val nonceStr: String,
    val signType: String,
    val sign: String
) {
    /**
     * These getters give WeChat's lower-case names over the same values.
     */
    val appid get() = appId
    val partnerid get() = partnerId
    val prepayid get() = prepayId
    val timestamp get() = timeStamp
    val noncestr get() = nonceStr
    /**
     * packageName returns signType, so the package value goes in signType.
     */
    val packageName get() = signType
}
