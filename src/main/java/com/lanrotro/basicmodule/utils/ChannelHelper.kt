/*
 * Reports the app's distribution channel from the UMENG_CHANNEL manifest meta-data, with "huawei"
 * when that key is absent, or from the channel Walle wrote into the APK.
 */
package com.lanrotro.basicmodule.utils

import android.content.pm.PackageManager
import com.meituan.android.walle.WalleChannelReader
import com.lanrotro.basicmodule.base.app.BaseApplication

object ChannelHelper {

    fun getChannel(): String {
        val appInfo = BaseApplication.getInstance().packageManager.getApplicationInfo(VersionUtils.getPackName(), PackageManager.GET_META_DATA)
        return appInfo.metaData.getString("UMENG_CHANNEL") ?: "huawei"
    }

    /**
     * Walle渠道
     */
    fun getWalleChannel(): String {
        return WalleChannelReader.getChannel(BaseApplication.getInstance())
    }
}
