/*
 * Collects the request paths used by VipService as compile-time constants, which Retrofit's @POST
 * annotations require; each path selects a server action through the s query parameter rather than
 * a distinct URL path.
 */
package com.elletra.mod_vip.http

object VipAPI {
    /**
     * 支付配置
     */
    const val PAY_CONFIG = "/?s=V1.Pay.PayConfig"

    /**
     * 个人信息
     */
    const val PERSONAL_INFO = "/?s=V1.User.Profile"

    /**
     * 领取体验
     */
    const val VIP_TRY = "/?s=V1.User.ReceiveTrail"

    /**
     * 惊人优惠
     */
    const val VIP_PRICE = "/?s=V1.Payway.VipPrice"

    /**
     * 会员尽享
     */
    const val VIP_ENJOY = "/?s=V1.Pay.Enjoy"


    /**
     * 支付宝支付
     */
    const val ALIPAY = "/?s=V1.Payway.Alipay"

    /**
     * 微信支付
     */
    const val WECHAT_PAY = "/?s=V1.Payway.Wechat"

    /**
     * 生成银联订单
     */
    const val UPACP_PAY = "/?s=V1.Payway.Chinapay"

    /**
     * 获取订单状态
     */

    const val ORDER_STATUS = "/?s=V1.Payway.Orderstatus"


}
