/*
 * Base64-encodes bytes on a single line, because NO_WRAP leaves out line breaks.
 */
package com.lanrotro.basicmodule.utils

import android.util.Base64

object Base64Utils {
    fun encode(bytes: ByteArray): String = Base64.encodeToString(bytes, Base64.NO_WRAP)
}
