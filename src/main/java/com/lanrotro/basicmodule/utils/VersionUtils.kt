package com.lanrotro.basicmodule.utils

import android.content.pm.PackageInfo
import com.lanrotro.basicmodule.base.app.BaseApplication

object VersionUtils {
    fun getPackName(): String = BaseApplication.getInstance().packageName

    @Suppress("DEPRECATION")
    fun getVersionCode(): Int = packageInfo().versionCode

    fun getVersionName(): String = packageInfo().versionName ?: ""

    private fun packageInfo(): PackageInfo =
        BaseApplication.getInstance().packageManager.getPackageInfo(getPackName(), 0)
}
