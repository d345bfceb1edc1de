/*
 * Caches one user's UserSettingsPO, loaded from userSettings.json in that user's file directory,
 * and writes changes back as JSON. Reads load synchronously on first need. Reloads and saves run
 * on a single background thread, so they execute in the order they were submitted.
 */
package com.miririo.lib_repository.local.impl

import android.content.Context
import com.google.gson.Gson
import com.miririo.lib_repository.AppFileManager
import com.miririo.lib_repository.file.ConfigFile
import com.miririo.lib_repository.po.UserSettingsPO
import com.miririo.lib_repository.setting.UserSettings
import java.io.InputStreamReader
import java.util.concurrent.Executors

/**
 * 用户偏好、同步数据设置
 */
internal class UserSettingsImpl(
    val context: Context,
    val userId: Long) : UserSettings {

    private val gson = Gson()
    private var userSettings: UserSettingsPO? = null
    private val backgroundExecutor = Executors.newSingleThreadExecutor()

    override fun getUserSettings(): UserSettingsPO {
        // Returns a copy, so edits made by the caller do not reach the cache.
        return getUserSettingsCache().clone()
    }

    override fun reload() {
        // The loaded result replaces the cached userSettings.
        backgroundExecutor.execute {
            userSettings = this.loadSettings()
        }
    }

    private fun getUserSettingsCache(): UserSettingsPO {
        kotlin.run {
            if (userSettings == null) {
                userSettings = loadSettings()
            }
        }
        return userSettings!!
    }

    private fun loadSettings(): UserSettingsPO {
        val userDir = AppFileManager.getUserFileDir(context, userId)
        val inputStream = ConfigFile.getInputStream(userDir, "userSettings.json")
        // A missing file yields default settings; a null parse result throws at the non-null
        // assertion.
        return  if (inputStream == null) {
            UserSettingsPO()
        } else {
            InputStreamReader(inputStream).use { gson.fromJson(it, UserSettingsPO::class.java)!! }
        }
    }

    override fun getBookId(): String {
        return getUserSettingsCache().bookId
    }

    override fun updateBookId(id: String) {
        getUserSettingsCache().bookId = id
        update()
    }

    private fun update() {
        backgroundExecutor.execute {
            // Snapshots the cache when the task runs, so each queued save writes the latest values
            // rather than those present when update was called.
            userSettings?.clone()?.let {
                val userDir = AppFileManager.getUserFileDir(context, userId)
                val json = gson.toJson(it)
                ConfigFile.save(userDir, "userSettings.json", json)
            }
        }
    }
}
