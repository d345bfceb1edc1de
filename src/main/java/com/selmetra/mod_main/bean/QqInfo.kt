package com.selmetra.mod_main.bean

/** The customer service's QQ contact. */
class QqInfo {
    /**
     * Both fields start as empty strings until assigned.
     */
    var qq: String = ""
    var remark: String = ""
}
