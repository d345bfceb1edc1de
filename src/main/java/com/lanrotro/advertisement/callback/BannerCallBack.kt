/*
 * Receives a banner's show, click, dislike and error events; onClosed is optional.
 */
package com.lanrotro.advertisement.callback

interface BannerCallBack {
    fun onAdShow()
    fun onAdClicked()
    fun onDislikeClick()
    fun onError(errorMessage: String)
    fun onClosed() {}
}
