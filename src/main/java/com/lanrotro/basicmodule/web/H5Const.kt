/*
 * Holds the fixed addresses of the privacy policy, user agreement and VIP agreement pages as
 * compile-time constants.
 */
package com.lanrotro.basicmodule.web

/**
 * 描述：H5Const
 */
object H5Const {

    /**
     * 隐私政策
     */
    const val URL_PRIVACY_POLICY = "https://api.service.example/?s=V1.Agreement.Privacy"

    /**
     * 用户协议
     */
    const val URL_USER_AGREEMENT = "https://api.service.example/?s=V1.Agreement.User"

    const val URL_VIP_AGREEMENT = "https://api.service.example/?s=V1.Agreement.Vip"

}
