package com.elletra.mod_vip.bean

/** A UnionPay order: its id, the SDK's mode and the order info the payment activity takes. */
class UpacpPayBean {
    var goods_id: String = ""
    var mode: String = ""
    /**
     * Unlike the two strings, this starts null and stays null until the order info is set.
     */
    var orderInfo: Map<String, Any>? = null
}
