package com.lanrotro.basicmodule.bean

/**
 * Price and the pay ways the backend enables: show == 1 shows a way.
 */
class PayConfigBean {
    var price: String = ""
    var wechat: PayWay? = null
    var alipay: PayWay? = null
    var upacp: PayWay? = null

    class PayWay {
        var show: Int = 0
    }
}
