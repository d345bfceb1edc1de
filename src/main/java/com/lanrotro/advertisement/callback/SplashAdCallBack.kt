/*
 * Receives a splash ad's show, click, dismiss and error events.
 */
package com.lanrotro.advertisement.callback

interface SplashAdCallBack {
    fun onAdDismissed()
    fun onAdShow()
    fun onAdClicked()
    fun onError(errorMessage: String)
}
