/*
 * Serializable holder pairing a WeChat pay payload with its goods id.
 */
package com.elletra.mod_vip.bean

import java.io.Serializable

data class WechatPayWrapperBean(val pay_array: WechatPayBean, val goods_id: String) :
    Serializable
