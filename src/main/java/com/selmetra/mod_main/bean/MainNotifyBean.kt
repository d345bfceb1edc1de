package com.selmetra.mod_main.bean

class MainNotifyBean {
    /**
     * The notice text; starts as an empty string.
     */
    var remark: String = ""
}
