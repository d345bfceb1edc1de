package com.miririo.lib_repository.local.impl

import android.content.Context
import com.miririo.lib_repository.setting.AppSettings

/**
 * AppSettings kept in their own preferences file.
 */
class AppSettingsImpl(context: Context) : AppSettings {
    private val sp = context.getSharedPreferences("app_settings", Context.MODE_PRIVATE)

    override fun getAdPermission(): Boolean = sp.getBoolean("ad_permission", true)

    override fun getInstallPermission(): Boolean = sp.getBoolean("install_permission", false)

    override fun getKSId(): String = sp.getString("ks_id", "") ?: ""
}
