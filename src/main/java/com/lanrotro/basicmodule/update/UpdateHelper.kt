/*
 * Shows the update dialog for a server-provided update record. The record is converted into the
 * update library's own bean, with the download directory chosen at that point. The bean is then
 * passed as a Serializable in a Bundle to the dialog fragment, which is shown on the activity's
 * support fragment manager.
 */
package com.lanrotro.basicmodule.update

import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import androidx.fragment.app.FragmentActivity
import com.lanrotro.update_app.UpdateDialogFragment

class UpdateHelper(private val activity: FragmentActivity) {
    fun update(updateBean: UpdateAppBean) {
        val bundle = Bundle()
        bundle.putSerializable(UpdateDialogFragment.UPDATE_APP_KEY, fillUpdateAppData(updateBean))
        val dialog = UpdateDialogFragment.newInstance(bundle)
        dialog.show(activity.supportFragmentManager, "UpdateDialog")
    }

    private fun fillUpdateAppData(bean: UpdateAppBean): com.lanrotro.update_app.UpdateAppBean {
        val appBean = com.lanrotro.update_app.UpdateAppBean()
        appBean.apkFileUrl = bean.url
        appBean.updateLog = bean.remark
        // Only type 2 marks the update as mandatory; every other value, including unknown ones, is
        // optional.
        appBean.isConstraint = bean.type == 2
        appBean.isDelta = false //是否是差分包
        appBean.httpManager = UpdateAppHttpManager()
        appBean.isOnlyWifi = false
        appBean.targetPath = getPath()
        return appBean
    }

    /**
     * 获取apk默认下载路径
     */
    private fun getPath(): String {
        //sd卡路径
        var path: String
        // 判断是否挂载了SD卡
        val storageState = Environment.getExternalStorageState()
        // The external cache is used when storage is mounted or not removable. If reading it
        // throws (for example on a null externalCacheDir), the path becomes empty and the public
        // Downloads directory is used below instead.
        path = if (storageState == Environment.MEDIA_MOUNTED || !Environment.isExternalStorageRemovable()) {
            try {
                activity.externalCacheDir!!.absolutePath
            } catch (e: Exception) {
                e.printStackTrace()
                ""
            }
        } else {
            activity.cacheDir.absolutePath
        }
        if (TextUtils.isEmpty(path)) {
            path = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).absolutePath
        }
        return path
    }

}
