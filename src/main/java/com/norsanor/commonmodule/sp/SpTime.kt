package com.norsanor.commonmodule.sp

import com.lanrotro.basicmodule.utils.SharedPreferencesUtil

/**
 * When the user agreed to the terms.
 */
object SpTime {
    private const val KEY_AGREE_TIME = "SP_AGREE_TIME"

    /**
     * Overwrites any earlier value; the time is the device's wall-clock milliseconds.
     */
    fun saveTime() = SharedPreferencesUtil.getInstance().setLong(KEY_AGREE_TIME, System.currentTimeMillis())
}
