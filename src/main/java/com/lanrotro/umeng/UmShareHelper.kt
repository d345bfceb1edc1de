/*
 * Shares emoji and pictures to WeChat or QQ through the Umeng social API, starting from an
 * Activity. Each share method builds a UMEmoji or UMImage, attaches a result listener that wraps
 * the caller's OnShareListener, picks the target platform and starts the share. The Context passed
 * in is cast to Activity, so callers must pass an Activity. handleError turns a failure message
 * into a toast, or into a storage permission request for one QQ error. The host must forward
 * onActivityResult so that results arrive, and should call release when sharing is finished.
 */
package com.lanrotro.umeng

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.text.TextUtils
import android.widget.Toast
import com.lanrotro.umeng.share.OnShareListener
import com.umeng.socialize.ShareAction
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMEmoji
import com.umeng.socialize.media.UMImage
import com.yanzhenjie.permission.AndPermission

/**
 *   描述：分享 处理相关逻辑
 */
object UmShareHelper {
    /**
     * Codes for sharePic's type argument; null or any other value falls back to QQ.
     */
    const val PLATFORM_WEI_XIN = 0
    const val PLATFORM_QQ = 1

    /**
     * These are matched as substrings of the throwable message in handleError, not compared
     * exactly.
     */
    private const val SHARE_ERROR_NO_INSTALL_APP = "2008 错误信息：没有安装应用"
    private const val SHARE_ERROR_NO_STORAGE_PERMISSION = "[SQ10004]QQ图片存储失败"

    /**
     * Emoji shares always go to WeChat, with the app launcher icon as the thumbnail.
     */
    fun shareEmoji(context: Context, url: String, onShareListener: OnShareListener) {
        val emoji = UMEmoji(context, url)
        emoji.setThumb(UMImage(context, R.mipmap.ic_launcher))
        // The cast throws ClassCastException if context is not an Activity.
        ShareAction(context as Activity?).withMedia(emoji)
                .setCallback(EmojiUrlShareListener(onShareListener, context))
                .setPlatform(SHARE_MEDIA.WEIXIN).share()
    }

    fun shareEmoji(context: Context, bitmap: Bitmap, onShareListener: OnShareListener) {
        val emoji = UMEmoji(context, bitmap)
        emoji.setThumb(UMImage(context, R.mipmap.ic_launcher))
        ShareAction(context as Activity?).withMedia(emoji)
                .setCallback(EmojiBitmapShareListener(onShareListener, context))
                .setPlatform(SHARE_MEDIA.WEIXIN).share()
    }

    /**
     * type defaults to PLATFORM_QQ. For example, type 0 uses the image as its own thumbnail and
     * targets WEIXIN, while 1, null or 5 all target QQ with no thumbnail. The listener may be
     * null.
     */
    fun sharePic(context: Context, url: String, type: Int? = PLATFORM_QQ, onShareListener: OnShareListener? = null) {
        val image = UMImage(context, url)
        if (type != null && PLATFORM_WEI_XIN == type) {
            image.setThumb(image)
        }
        ShareAction(context as Activity?).withMedia(image)
                .setCallback(PicUrlShareListener(onShareListener, context))
                .setPlatform(
                        if (type != null && PLATFORM_WEI_XIN == type) SHARE_MEDIA.WEIXIN else if (type != null && PLATFORM_QQ == type) SHARE_MEDIA.QQ else SHARE_MEDIA.QQ)
                .share()
    }

    /**
     * Bitmap pictures always go to QQ and get no thumbnail.
     */
    fun sharePic(context: Context, bitmap: Bitmap, onShareListener: OnShareListener) {
        val image = UMImage(context, bitmap)
        ShareAction(context as Activity?).withMedia(image)
                .setCallback(PicBitmapShareListener(onShareListener, context))
                .setPlatform(SHARE_MEDIA.QQ).share()
    }

    /**
     * The checks run in order. An empty message gives a generic failure toast. The not-installed
     * code with QQ or QZONE gives a QQ toast, and the same code with WEIXIN or WEIXIN_CIRCLE gives
     * a WeChat toast. The storage code starts a permission request. Anything else shows the raw
     * message appended to the generic failure text; for example, the not-installed code with
     * another platform ends up in that last branch.
     */
    fun handleError(context: Activity, shareMedia: SHARE_MEDIA, throwable: Throwable) {
        val message: String?
        val activity: Activity = context
        if (TextUtils.isEmpty(throwable.message)) {
            Toast.makeText(activity, "分享失败", Toast.LENGTH_SHORT).show()
        } else {
            message = throwable.message
            // Platforms are compared by enum name.
            if (message!!.contains(SHARE_ERROR_NO_INSTALL_APP) && (TextUtils.equals(shareMedia.name, SHARE_MEDIA.QQ.name) || TextUtils.equals(shareMedia.name, SHARE_MEDIA.QZONE.name))) {
                Toast.makeText(activity, "没有安装QQ，分享失败", Toast.LENGTH_SHORT).show()
            } else if (message.contains(SHARE_ERROR_NO_INSTALL_APP) && (TextUtils.equals(shareMedia.name, SHARE_MEDIA.WEIXIN.name) || TextUtils.equals(shareMedia.name, SHARE_MEDIA.WEIXIN_CIRCLE.name))) {
                Toast.makeText(activity, "没有安装微信，分享失败", Toast.LENGTH_SHORT).show()
            } else if (message.contains(SHARE_ERROR_NO_STORAGE_PERMISSION)) {
                //没有存储权限，引导开启存储权限
                requestPermissionByShareQQ(context)
            } else {
                Toast.makeText(activity, "分享失败$message", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Granting the permission does nothing more, so the share is not retried; a denial only shows
     * a toast.
     */
    @SuppressLint("CheckResult")
    private fun requestPermissionByShareQQ(context: Activity) {
        AndPermission.with(context)
                .runtime()
                .permission(Manifest.permission.READ_EXTERNAL_STORAGE)
                .onGranted {
                }
                .onDenied {
                    Toast.makeText(context, "分享需要存储权限", Toast.LENGTH_SHORT).show()
                }.start()
    }

    /**
     * The host Activity's onActivityResult must call this so the SDK can deliver share results to
     * the callbacks.
     */
    fun onActivityResult(context: Context, requestCode: Int, resultCode: Int, data: Intent?) {
        UMShareAPI.get(context).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Releases the SDK's held resources for this context; call it once sharing is finished.
     */
    fun release(context: Context) {
        UMShareAPI.get(context).release()
    }

}
