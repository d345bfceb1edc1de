/*
 * Receives a reward video's show, click, reward, close and error events.
 */
package com.lanrotro.advertisement.callback

interface RewardVideoAdCallBack {
    fun onAdShow()
    fun onAdClicked()
    fun onReward()
    fun onClose()
    fun onError(errorMessage: String)
}
