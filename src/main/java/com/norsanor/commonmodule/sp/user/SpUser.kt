/*
 * Keeps user state as strings through SharedPreferencesUtil: the profile as Gson JSON under one
 * key, plus a code and a usage time under two others. Every login, tourist and VIP check reloads
 * and reparses the JSON, so each one reflects the last saveUserInfo call. After clear, these
 * checks read a default UserInfoBean.
 */
package com.norsanor.commonmodule.sp.user

import android.text.TextUtils
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.utils.GsonUtils
import com.lanrotro.basicmodule.utils.SharedPreferencesUtil
import com.lanrotro.basicmodule.utils.TimeUtils

object SpUser {

    private const val USER_INFO: String = "USER_INFO"
    private const val SP_CODE: String = "SP_CODE"

    //记录使用时间
    private const val SP_TODAY_TIME: String = "SP_TODAY_TIME"

    //清除用户信息
    fun clear() {
        // This removes only the profile; the stored code and today-time stay.
        SharedPreferencesUtil.getInstance().remove(USER_INFO)
    }

    //检测是否登录
    fun checkLogin(): Boolean {
        return getUserInfo().is_login
    }

    fun checkTourist(): Boolean {
        return getUserInfo().is_tourist
    }

    //检测是否是VIP
    fun checkVip(): Boolean {
        // Any user_type other than 0 counts as VIP.
        return getUserInfo().user_type != 0
    }


    //获取用户信息
    fun getUserInfo(): UserInfoBean {
        val tmp = SharedPreferencesUtil.getInstance().getString(USER_INFO, "")
        // An empty string, whether never saved or cleared, yields a fresh UserInfoBean instead of
        // a parse.
        return if (!TextUtils.isEmpty(tmp)) {
            GsonUtils.fromJson(tmp, UserInfoBean::class.java)
        } else {
            UserInfoBean()
        }
    }

    //保存用户信息
    fun saveUserInfo(userInfo: UserInfoBean) {
        SharedPreferencesUtil.getInstance().setString(USER_INFO, GsonUtils.toJson(userInfo))
    }

    fun getSpCode(): String {
        return SharedPreferencesUtil.getInstance().getString(SP_CODE, "")
    }

    fun setSpCode(path: String) {
        SharedPreferencesUtil.getInstance().setString(SP_CODE, path)
    }

    //读取记录的使用时间
    fun getTodayTime(): String {
        return SharedPreferencesUtil.getInstance().getString(SP_TODAY_TIME, "")
    }

    //记录当前时间
    fun setTodayTime() {
        // The time is stored as the formatted string from TimeUtils.getStrTime, not as
        // milliseconds, and getTodayTime returns it or an empty string.
        SharedPreferencesUtil.getInstance()
            .setString(
                SP_TODAY_TIME,
                TimeUtils.getStrTime(System.currentTimeMillis())
            )
    }
}
