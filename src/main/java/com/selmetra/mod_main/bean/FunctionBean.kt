package com.selmetra.mod_main.bean

/**
 * A preset: its title, a line about it, the ini text it writes and, for exclusive codes, the file
 * it goes to.
 */
class FunctionBean(
    var title: String = "",
    var content: String = "",
    var code: String = "",
    var filename: String = ""
)
