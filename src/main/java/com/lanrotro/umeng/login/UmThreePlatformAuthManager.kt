package com.lanrotro.umeng.login

import android.app.Activity
import android.content.Intent
import com.umeng.socialize.UMAuthListener
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA

/**
 * Sign-in through another platform's account, over Umeng's auth.
 */
class UmThreePlatformAuthManager(private val activity: Activity) {

    val isWechatInstall: Boolean
        get() = UMShareAPI.get(activity).isInstall(activity, SHARE_MEDIA.WEIXIN)

    fun login(platform: LoginPlatform, listener: ThreePlatformAuthListener) {
        UMShareAPI.get(activity).getPlatformInfo(activity, platform.media, authListener(listener) { data ->
            ThreePlatformUserInfoEntity(
                data["uid"] ?: data["openid"] ?: "", data["name"] ?: "", data["iconurl"] ?: ""
            )
        })
    }

    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        UMShareAPI.get(activity).onActivityResult(requestCode, resultCode, data)
    }

    fun deleteWechatOauth(activity: Activity, listener: ThreePlatformAuthListener?) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, authListener(listener) { null })
    }

    private fun authListener(
        listener: ThreePlatformAuthListener?, entity: (Map<String, String>) -> ThreePlatformUserInfoEntity?
    ) = object : UMAuthListener {
        override fun onStart(platform: SHARE_MEDIA) {}
        override fun onComplete(platform: SHARE_MEDIA, action: Int, data: Map<String, String>) {
            listener?.onAuthComplete(entity(data))
        }
        override fun onError(platform: SHARE_MEDIA, action: Int, t: Throwable) {
            listener?.onAuthError()
        }
        override fun onCancel(platform: SHARE_MEDIA, action: Int) {
            listener?.onAuthCancel()
        }
    }
}
