/*
 * Receives an interstitial's events; load, close and cache default to nothing.
 */
package com.lanrotro.advertisement.callback

interface InsertAdCallBack {
    fun onAdShow()
    fun onAdClicked()
    fun onError(errorMessage: String)
    fun onAdLoad() {}
    fun onAdClose() {}
    fun onAdCache() {}
}
