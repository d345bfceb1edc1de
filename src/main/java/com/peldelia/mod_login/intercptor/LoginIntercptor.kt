/*
 * A router interceptor that lets the notice, VIP pay-way dialog and VIP center routes through only
 * when SpUser reports either a logged-in user or a tourist session. Every other route continues
 * unchanged.
 */
package com.peldelia.mod_login.intercptor

import com.lanrotro.basicmodule.manager.SpUser
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.router.RouterPaths
import com.therouter.router.RouteItem
import com.therouter.router.interceptor.InterceptorCallback
import com.therouter.router.interceptor.RouterInterceptor

class LoginIntercptor : RouterInterceptor {
    override fun process(routeItem: RouteItem, callback: InterceptorCallback) {
        if (routeItem.path == RouterPaths.MY_NOTICE_PATH
            || routeItem.path == RouterPaths.VIP_PAY_WAY_DIALOG_PATH
            || routeItem.path == RouterPaths.VIP_CENTER_PATH
        ) {
            if (SpUser.checkLogin() || SpUser.checkTourist()) {
                callback.onContinue(routeItem)
            } else {
                // A blocked route is never passed to onContinue, so that navigation is dropped and
                // the login-choice screen opens instead.
                RouterHelper.startWithGreenChannel(RouterPaths.LOGIN_LOGIN_CHOICE_PATH)
            }
        } else {
            callback.onContinue(routeItem)
        }
    }
}
