/*
 * Keeps the signed-in user's profile in one private SharedPreferences file named "user", so only
 * one user is stored at a time. Writers flatten a UserPO into per-field keys, and readers rebuild
 * it, returning a blank UserPO when the stored user_id is 0 or belongs to someone else. Writes use
 * apply(), which updates the in-memory preferences at once and persists to disk later.
 */
package com.miririo.lib_repository.local.impl

import android.content.Context
import com.miririo.lib_repository.local.ShareUser
import com.miririo.lib_repository.po.UserPO

open class ShareUserImpl(private val context: Context): ShareUser {
    /**
     * Opened on first use, so constructing the object does not touch preferences.
     */
    private val sp by lazy {
        context.getSharedPreferences("user", Context.MODE_PRIVATE)
    }

    @Synchronized
    override fun getRefreshTokenTime(): Long {
        return sp.getLong("refreshTokenTime", -1L)
    }

    @Synchronized
    override fun setUserInfo(user: UserPO) {
        kotlin.run {
            update(user)
            // Also records env as 2, which refreshUserInfo leaves unchanged.
            sp.edit().putInt("env", 2).apply()
        }
    }

    @Synchronized
    override fun refreshUserInfo(user: UserPO) {
        kotlin.run {
            update(user)
        }

    }

    /**
     * Writes every profile field in one editor and one apply(), so readers in this process see the
     * whole set together.
     */
    private fun update(user: UserPO) {
        val kvs = sp.edit()

        kvs.putLong("user_id", user.user_id)
            .putString("token", user.token)
            .putInt("user_type", user.user_type)
            .putLong("vip_expires_time", user.vip_expires_time)
            .putInt("noread", user.noread)
            .putString("nickname", user.nickname)
            .putString("mobile", user.mobile)
            .putInt("ke2_vip", user.ke2_vip)
            .putLong("ke2_expires_time", user.ke2_expires_time)
            .putInt("ke3_vip", user.ke3_vip)
            .putLong("ke3_expires_time", user.ke3_expires_time)
            .putString("avatar", user.avatar)
            .putInt("skill_free_num", user.skill_free_num)
            .putString("uid", user.uid)
            .putString("wx_nickname", user.wx_nickname)
            .putInt("totalCount", user.totalCount)
            .putString("wx_openid", user.wx_openid)
            .putInt("course_vip", user.course_vip)
            .putLong("course_expires_time", user.course_expires_time)
            .apply()
    }

    @Synchronized
    override fun getUserId(): Long {
        return sp.getLong("user_id", 0)
    }

    @Synchronized
    override fun getUserInfo(userId: Long): UserPO {
        // A stored id of 0 means nothing is saved; for example, stored 42 with a request for 7
        // also yields a fresh UserPO.
        val curUserId = sp.getLong("user_id", 0)
        if (curUserId == 0L || curUserId != userId) {
            return UserPO()
        }
        val user = UserPO()
        user.user_id = (sp.getLong("user_id", 0))
        user.token = (sp.getString("token", "") ?: "")
        user.user_type = (sp.getInt("user_type", 0))
        user.vip_expires_time = (sp.getLong("vip_expires_time", 0))
        user.noread = (sp.getInt("noread", 0))
        user.nickname = (sp.getString("nickname", "") ?: "")
        user.mobile = (sp.getString("mobile", "") ?: "")
        user.avatar = (sp.getString("avatar", "") ?: "")
        user.ke2_vip = (sp.getInt("ke2_vip", 0))
        user.ke2_expires_time = (sp.getLong("ke2_expires_time", 0))
        user.ke3_vip = (sp.getInt("ke3_vip", 0))
        user.ke3_expires_time = (sp.getLong("ke3_expires_time", 0))
        // Unlike the other numeric fields, a missing skill_free_num reads as 10 instead of 0.
        user.skill_free_num = (sp.getInt("skill_free_num", 10))
        user.uid = (sp.getString("uid", "") ?: "")
        user.wx_nickname = (sp.getString("wx_nickname", "") ?: "")
        user.totalCount = (sp.getInt("totalCount", 0))
        user.wx_openid = (sp.getString("wx_openid", "") ?: "")
        user.course_vip = (sp.getInt("course_vip", 0))
        user.course_expires_time = (sp.getLong("course_expires_time", 0))

        return user
    }

    @Synchronized
    override fun clear() {
        sp.edit().clear().apply()
    }

    @Synchronized
    override fun clear(userId: Long) {
        // Clears only when the stored user matches, so a caller holding an older userId cannot
        // wipe a newer login.
        if (sp.getLong("user_id", 0L) == userId) {
            sp.edit().clear().apply()
        }
    }

    override fun getEnvType(): Int {
        val userId = sp.getLong("user_id", 0L)
        // A stored user_id of -1 forces 2 regardless of the saved env; otherwise the saved env is
        // used, which also defaults to 2.
        if (userId == -1L) {
            return 2
        } else {
            return sp.getInt("env", 2)
        }
    }

    override fun isLogin(): Boolean {
        // Any nonzero stored id, including -1, counts as logged in; clear() resets it to the 0
        // default.
        return sp.getLong("user_id", 0L) != 0L
    }
}
