package com.selmetra.mod_main.bean

/** The game's current versions on the domestic and the international server. */
class GameVersionBean {
    /**
     * Both fields start as empty strings until assigned.
     */
    var domestic: String = ""
    var international: String = ""
}
