package com.lanrotro.basicmodule.utils

import java.security.MessageDigest

object MD5Util {

    /** Lower-case hex MD5 of the UTF-8 text. */
    fun getMd5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }

    /** The request's parameters with the common signed ones added. */
    fun sign(map: HashMap<String, Any>): HashMap<String, Any> = ParamUtil.sign(map)
}
