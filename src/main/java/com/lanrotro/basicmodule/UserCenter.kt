/*
 * Builds a new AppSettings over the application instance on every call, rather than sharing one.
 */
package com.lanrotro.basicmodule

import com.lanrotro.basicmodule.base.app.BaseApplication
import com.miririo.lib_repository.local.impl.AppSettingsImpl
import com.miririo.lib_repository.setting.AppSettings

object UserCenter {
    fun appSettings(): AppSettings = AppSettingsImpl(BaseApplication.getInstance())
}
