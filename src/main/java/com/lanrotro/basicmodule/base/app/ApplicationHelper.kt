package com.lanrotro.basicmodule.base.app

import android.app.Application
import android.content.Context
import com.lanrotro.advertisement.channel.gromore.TTAdManagerHolder
import com.lanrotro.advertisement.channel.gromore.TTInitListener
import com.lanrotro.advertisement.config.AdConfig
import com.lanrotro.basicmodule.db.first.SpFirst
import com.lanrotro.basicmodule.router.LoginRouterInterceptor
import com.lanrotro.basicmodule.utils.ChannelHelper
import com.qq.e.comm.managers.GDTAdSdk
import com.therouter.setContext
import com.therouter.TheRouter
import com.therouter.router.RouteItem
import com.therouter.router.addRouteItem
import com.therouter.router.setRouterInterceptor
import com.umeng.commonsdk.UMConfigure

/**
 * What the application sets up: the router at once, the SDKs that collect data only after the
 * user has agreed to the terms.
 */
object ApplicationHelper {

    /** Every screen that the code opens by path, with its class. */
    private val routes = mapOf(
        "/basic_module/H5Activity" to "com.lanrotro.basicmodule.web.H5Activity",
        "/my/SplashActivity" to "com.selmetra.mod_main.module.splash.SplashActivity",
        "/my/ProcessorActivity" to "com.selmetra.mod_main.module.processor.ProcessorActivity",
        "/my/ToolActivity" to "com.selmetra.mod_main.module.tool.ToolActivity",
        "/my/GfxActivity" to "com.selmetra.mod_main.module.gfx.GfxActivity",
        "/my/ExclusiveCodeActivity" to "com.selmetra.mod_main.module.exclusive_code.ExclusiveCodeActivity",
        "/my/SettingActivity" to "com.selmetra.mod_main.module.setting.SettingActivity",
        "/my/ExportUserInfoActivity" to "com.selmetra.mod_main.module.setting.ExportUserInfoActivity",
        "/my/CustomerServiceActivity" to "com.selmetra.mod_main.module.customerservice.CustomerServiceActivity",
        "/login/LoginChoiceActivity" to "com.peldelia.mod_login.ui.LoginChoiceActivity",
        "/login/LoginByPhoneActivity" to "com.peldelia.mod_login.ui.LoginByPhoneActivity",
        "/vip/PayWayDialogActivity" to "com.elletra.mod_vip.ui.PayWayDialogActivity",
    )

    fun initAttachBaseContext(base: Context) {
        // Nothing needs the base context before onCreate besides MultiDex, which the
        // application installs itself.
    }

    fun initApplication(app: Application) {
        // TheRouter's own provider does these two on a device; a host that creates providers
        // lazily does not, and both calls are no-ops once done.
        setContext(app)
        TheRouter.init(app)
        routes.forEach { (path, className) -> addRouteItem(RouteItem(path, className, "", "")) }
        setRouterInterceptor(LoginRouterInterceptor())
        UMConfigure.preInit(app, null, ChannelHelper.getChannel())
        if (SpFirst.isKnow()) {
            initApplicationLazy(app, object : TTInitListener {
                override fun onInitSuccess() {}
                override fun onInitFailed(code: Int, msg: String?) {}
            })
        }
    }

    /** Runs once the user has agreed; the Kuaishou SDK starts on its first load. */
    fun initApplicationLazy(app: Application, listener: TTInitListener) {
        UMConfigure.init(app, null, ChannelHelper.getChannel(), UMConfigure.DEVICE_TYPE_PHONE, null)
        val adConfig = AdConfig()
        GDTAdSdk.init(app, adConfig.gdtAppId)
        TTAdManagerHolder.init(app, adConfig.groMoreAppId, listener)
    }
}
