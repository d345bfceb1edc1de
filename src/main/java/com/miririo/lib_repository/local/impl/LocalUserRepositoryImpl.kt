/*
 * Serves one user's local data: the profile comes from the shared ShareUser store, filtered by
 * this userId. The app settings and user settings objects are each created on first request, and
 * that same instance is returned on every later call.
 */
package com.miririo.lib_repository.local.impl

import android.content.Context
import com.miririo.lib_repository.local.LocalUserRepository
import com.miririo.lib_repository.local.ShareUser
import com.miririo.lib_repository.po.UserPO
import com.miririo.lib_repository.setting.AppSettings
import com.miririo.lib_repository.setting.UserSettings

/**
 * 用户的偏好设置
 */
class LocalUserRepositoryImpl internal constructor(
    val context: Context,
    val userId: Long,
    private val shareUser: ShareUser,
) : LocalUserRepository {
    private val appSettingsImpl: AppSettingsImpl by lazy {
        AppSettingsImpl(context)
    }
    private val userSettingsImpl: UserSettingsImpl by lazy {
        UserSettingsImpl(context, userId)
    }

    /**
     * Passes this repository's userId, so the store hands back data only if it belongs to this
     * user.
     */
    override fun getUserInfo(): UserPO {
        return shareUser.getUserInfo(userId)
    }

    /**
     * 应用偏好设置
     */
    override fun appSettings(): AppSettings {
        return appSettingsImpl
    }
    /**
     * 用户的偏好设置、用户数据同步设置
     */
    override fun userSettings(): UserSettings {
        return userSettingsImpl
    }

    companion object
}
