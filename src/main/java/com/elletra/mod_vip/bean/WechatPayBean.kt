package com.elletra.mod_vip.bean

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** WeChat Pay's parameters for one order, as the backend signs them. */
class WechatPayBean : Serializable {
    var appid: String = ""
    var partnerid: String = ""
    var prepayid: String = ""
    var timestamp: String = ""
    var noncestr: String = ""
    /**
     * "package" is a Kotlin keyword, so the JSON key maps onto packageName instead.
     */
    @SerializedName("package")
    var packageName: String = ""
    var sign: String = ""
}
