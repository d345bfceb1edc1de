/*
 * Turns the share SDK's failure reports into toasts and, on a QQ image-storage failure, asks for
 * storage permission and then shares to QQ again. The start, result and cancel callbacks do
 * nothing, so only onError acts. It picks a message by checking the throwable's text for two known
 * error substrings and, for the not-installed error, by looking at which platform the share
 * targeted.
 */
package com.lanrotro.umeng.share

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.widget.Toast

import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.yanzhenjie.permission.AndPermission

class UmShareListener2(val mContext: Context) : UMShareListener {

    private val SHARE_ERROR_NO_INSTALL_APP = "2008 错误信息：没有安装应用"
    private val SHARE_ERROR_NO_STORAGE_PERMISSION = "[SQ10004]QQ图片存储失败"
    override fun onResult(shareMedia: SHARE_MEDIA?) {

    }

    override fun onStart(shareMedia: SHARE_MEDIA?) {

    }

    override fun onCancel(shareMedia: SHARE_MEDIA?) {

    }

    override fun onError(shareMedia: SHARE_MEDIA?, throwable: Throwable) {
        // A null or empty message gets the generic failure toast and nothing else.
        if (TextUtils.isEmpty(throwable.message)) {
            Toast.makeText(mContext, "分享失败", Toast.LENGTH_SHORT).show()
            return
        }
        var message = throwable.message
        if (message != null) {
            // The not-installed error gets a QQ-specific toast for QQ or QZONE, or a
            // WeChat-specific toast for WEIXIN or WEIXIN_CIRCLE. On any other platform it falls
            // through to the generic toast, which has the raw message appended.
            if (message.contains(SHARE_ERROR_NO_INSTALL_APP)
                && (TextUtils.equals(shareMedia!!.name, SHARE_MEDIA.QQ.name)
                        || TextUtils.equals(shareMedia!!.name, SHARE_MEDIA.QZONE.name))
            ) {
                Toast.makeText(mContext, "没有安装QQ，分享失败", Toast.LENGTH_SHORT).show()
            } else if (message.contains(SHARE_ERROR_NO_INSTALL_APP) &&
                (TextUtils.equals(shareMedia!!.name, SHARE_MEDIA.WEIXIN.name)
                        || TextUtils.equals(shareMedia!!.name, SHARE_MEDIA.WEIXIN_CIRCLE.name))
            ) {
                Toast.makeText(mContext, "没有安装微信，分享失败", Toast.LENGTH_SHORT).show()
            } else if (message.contains(SHARE_ERROR_NO_STORAGE_PERMISSION)) {
                // The storage-failure text triggers the permission request whatever platform was
                // targeted.
                requestPermissionByShareQQ()
            } else {
                Toast.makeText(mContext, "分享失败$message", Toast.LENGTH_SHORT).show()
            }
        }
    }

    @SuppressLint("CheckResult")
    private fun requestPermissionByShareQQ() {
        // The cast needs the listener to have been built with an Activity context. If permission
        // is granted, the QQ share is re-run through UmSharePlug.
        AndPermission.with(mContext as Activity?)
            .runtime()
            .permission("android.permission.READ_EXTERNAL_STORAGE")
            .onGranted { permissions: List<String?>? ->
                UmSharePlug.getInstance().shareQQ(mContext)
            }
            .onDenied { permissions: List<String?>? ->
                Toast.makeText(mContext, "QQ分享需要存储权限", Toast.LENGTH_SHORT).show()
            }
            .start()
    }

}
