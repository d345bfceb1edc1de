/*
 * Stores user info, a code string, a permission flag and the ad config list as SharedPreferences
 * entries, with objects kept as JSON. Each getter reads and parses the stored string again on
 * every call, so the check methods always see the last saveUserInfo. An empty stored string yields
 * a new UserInfoBean, an empty list or a new AdBean instead of parsing.
 */
package com.lanrotro.basicmodule.manager

import android.text.TextUtils
import com.miririo.lib_repository.bean.AdBean
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.utils.GsonUtils
import com.lanrotro.basicmodule.utils.SharedPreferencesUtil

object SpUser {

    private const val USER_INFO = "USER_INFO"
    private const val SP_CODE = "SP_CODE"
    private const val SP_HAS_PERMISSION = "SP_PERMISSION"
    private const val SP_AD_CONFIG = "AD_CONFIG"

    /**
     * Removes only the user info entry. The code, the permission flag and the ad config stay
     * stored.
     */
    fun clear() = SharedPreferencesUtil.getInstance().remove(USER_INFO)

    /**
     * A user_id of 0 counts as logged out.
     */
    fun checkLogin() = getUserInfo().user_id != 0L

    fun checkTourist() = getUserInfo().is_tourist

    /**
     * Any user_type other than 0 counts as VIP. AdManager's is_show 1 branch uses the same 0 value
     * for ordinary users.
     */
    fun checkVip() = getUserInfo().user_type != 0

    // 获取用户信息
    fun getUserInfo(): UserInfoBean {
        val json = SharedPreferencesUtil.getInstance().getString(USER_INFO, "")
        return if (!TextUtils.isEmpty(json)) GsonUtils.fromJson(json!!, UserInfoBean::class.java)
        else UserInfoBean()
    }

    // 保存用户信息
    fun saveUserInfo(userInfo: UserInfoBean) = SharedPreferencesUtil.getInstance()
        .setString(USER_INFO, GsonUtils.toJson(userInfo))

    // 获取code
    fun getSpCode(): String = SharedPreferencesUtil.getInstance().getString(SP_CODE, "")

    // 保存code
    fun setSpCode(path: String) = SharedPreferencesUtil.getInstance().setString(SP_CODE, path)

    // 获取权限标记
    fun getSpPermission(): Boolean = SharedPreferencesUtil.getInstance()
        .getBoolean(SP_HAS_PERMISSION, false)

    // 保存权限标记
    fun setSpPermission() = SharedPreferencesUtil.getInstance()
        .setBoolean(SP_HAS_PERMISSION, true)

    fun getAdConfigList(): ArrayList<AdBean> {
        val json = SharedPreferencesUtil.getInstance().getString(SP_AD_CONFIG, "")
        return if (TextUtils.isEmpty(json)) ArrayList<AdBean>() else GsonUtils.getObjectList(json, AdBean::class.java)
    }

    /**
     * Gives the first entry with a matching id, or a new AdBean when none matches or nothing is
     * saved. AdManager.getAdBean returns null in that case instead.
     */
    fun getAdConfig(id: Int): AdBean {
        val json = SharedPreferencesUtil.getInstance().getString(SP_AD_CONFIG, "")
        if (!TextUtils.isEmpty(json)) {
            for (bean in GsonUtils.getObjectList(json, AdBean::class.java)) {
                if (bean.id == id) return bean
            }
        }
        return AdBean()
    }

    /**
     * Replaces the whole stored list rather than merging by id.
     */
    fun setAdConfig(adBean: ArrayList<AdBean>) =
        SharedPreferencesUtil.getInstance().setString(SP_AD_CONFIG, GsonUtils.toJson(adBean))
}
