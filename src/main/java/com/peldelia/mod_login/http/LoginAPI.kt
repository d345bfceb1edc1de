/*
 * Holds the relative paths of the login module's endpoints. Each is a query-string route that
 * names a V1 Login action, and LoginService's POST annotations use them.
 */
package com.peldelia.mod_login.http

object LoginAPI {
    /**
     * 验证码登录接口
     */
    const val LOGIN_CODE = "/?s=V1.Login.LoginCode"

    /**
     * 微信登录接口
     */
    const val WECHAT_LOGIN = "/?s=V1.Login.WxLogin"

    /**
     * 绑定手机号接口
     */
    const val BIND_PHONE = "/?s=V1.Login.Bind"

    /**
     * 发送短信验证码接口
     */
    const val SMS_CODE = "/?s=V1.Login.SendSms"

    /**
     * 创建游客
     */
    const val CREATE_TOURIST = "/?s=V1.Login.CreateTourist"
}
