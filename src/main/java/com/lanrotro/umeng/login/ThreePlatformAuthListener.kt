package com.lanrotro.umeng.login

interface ThreePlatformAuthListener {
    fun onAuthComplete(entity: ThreePlatformUserInfoEntity?)
    fun onAuthCancel()
    fun onAuthError()
}
