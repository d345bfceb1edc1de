/*
 * Gates the notice, pay-way dialog and VIP center routes so that only logged-in or tourist users
 * reach them. Other users are sent to the login choice page, and every other route continues
 * unchanged.
 */
package com.lanrotro.basicmodule.router

import com.lanrotro.basicmodule.manager.SpUser
import com.therouter.router.RouteItem
import com.therouter.router.interceptor.InterceptorCallback
import com.therouter.router.interceptor.RouterInterceptor

class LoginRouterInterceptor : RouterInterceptor {

    override fun process(routeItem: RouteItem, callback: InterceptorCallback) {
        // 路由拦截功能
        when (routeItem.path) {
            RouterPaths.MY_NOTICE_PATH,
            RouterPaths.VIP_PAY_WAY_DIALOG_PATH,
            RouterPaths.VIP_CENTER_PATH -> {
                // When neither check passes, onContinue is not called for the requested route; the
                // login choice page is opened instead.
                if (SpUser.checkLogin() || SpUser.checkTourist()) callback.onContinue(routeItem)
                else RouterHelper.startWithGreenChannel(RouterPaths.LOGIN_LOGIN_CHOICE_PATH)
            }
            // 其他路由依旧执行跳转
            else -> callback.onContinue(routeItem)
        }
    }
}
