package com.lanrotro.basicmodule.base.app

import android.app.Application
import android.content.Context
import com.lanrotro.advertisement.channel.gromore.TTAdManagerHolder
import com.lanrotro.advertisement.channel.gromore.TTInitListener
import com.lanrotro.advertisement.config.AdConfig
import com.lanrotro.basicmodule.db.first.SpFirst
import com.lanrotro.basicmodule.router.LoginRouterInterceptor
import com.lanrotro.basicmodule.router.RouterPaths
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
        RouterPaths.H5_PATH to "com.lanrotro.basicmodule.web.H5Activity",
        RouterPaths.HOME_SPLASH_PATH to "com.selmetra.mod_main.module.splash.SplashActivity",
        RouterPaths.MY_PROCESSOR_PATH to "com.selmetra.mod_main.module.processor.ProcessorActivity",
        RouterPaths.MY_TOOL_PATH to "com.selmetra.mod_main.module.tool.ToolActivity",
        RouterPaths.MY_GFX_PATH to "com.selmetra.mod_main.module.gfx.GfxActivity",
        RouterPaths.MY_EXCLUSIVE_CODE_PATH to "com.selmetra.mod_main.module.exclusive_code.ExclusiveCodeActivity",
        RouterPaths.MY_SETTING_PATH to "com.selmetra.mod_main.module.setting.SettingActivity",
        RouterPaths.MY_EXPORT_USER_INFO_PATH to "com.selmetra.mod_main.module.setting.ExportUserInfoActivity",
        RouterPaths.MY_CUSTOMER_SERVICE_PATH to "com.selmetra.mod_main.module.customerservice.CustomerServiceActivity",
        RouterPaths.LOGIN_LOGIN_CHOICE_PATH to "com.peldelia.mod_login.ui.LoginChoiceActivity",
        RouterPaths.LOGIN_PHONE_LOGIN_PATH to "com.peldelia.mod_login.ui.LoginByPhoneActivity",
        RouterPaths.VIP_PAY_WAY_DIALOG_PATH to "com.elletra.mod_vip.ui.PayWayDialogActivity",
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
