package com.lanrotro.basicmodule.utils

import android.content.Context
import android.provider.Settings
import java.util.UUID

object DeviceIdUtil {
    private const val KEY_DEVICE_ID = "SP_DEVICE_ID"

    /** ANDROID_ID, or an id made once and kept where the device gives none. */
    fun getDeviceId(context: Context): String {
        val androidId = Settings.Secure.getString(context.contentResolver, Settings.Secure.ANDROID_ID)
        if (!androidId.isNullOrEmpty()) return androidId
        val sp = SharedPreferencesUtil.getInstance()
        return sp.getString(KEY_DEVICE_ID, "").ifEmpty {
            UUID.randomUUID().toString().also { sp.setString(KEY_DEVICE_ID, it) }
        }
    }
}
