package com.elletra.mod_vip.bean

/** An Alipay order: its id and the order string the Alipay SDK takes. */
class AlipayBean {
    /**
     * Both fields start as empty strings until the order data sets them.
     */
    var goods_id: String = ""
    var paystring: String = ""
}
