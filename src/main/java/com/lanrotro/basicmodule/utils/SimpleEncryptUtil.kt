/*
 * Appends six random digits to the text, then Base64-encodes it, so equal inputs give different
 * outputs.
 */
package com.lanrotro.basicmodule.utils

import java.util.Random

object SimpleEncryptUtil {

    fun encrypt(content: String): String {
        val random = Random()
        var seed = ""
        for (i in 0..5) {
            seed += random.nextInt(10)
        }

        val content = "$content$seed"
        return Base64Utils.encode(content.toByteArray())
    }
}
