/*
 * Receives whether the GroMore SDK started, or its failure code and message.
 */
package com.lanrotro.advertisement.channel.gromore

interface TTInitListener {
    fun onInitSuccess()
    fun onInitFailed(code: Int, msg: String?)
}
