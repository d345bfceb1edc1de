package com.lanrotro.basicmodule.db.first

import com.lanrotro.basicmodule.utils.SharedPreferencesUtil

/**
 * Whether the user has agreed to the terms on the first start.
 */
object SpFirst {
    private const val KEY_I_KNOW = "SP_FIRST_I_KNOW"

    fun isKnow(): Boolean = SharedPreferencesUtil.getInstance().getBoolean(KEY_I_KNOW, false)

    fun saveIKnow(know: Boolean) = SharedPreferencesUtil.getInstance().setBoolean(KEY_I_KNOW, know)
}
