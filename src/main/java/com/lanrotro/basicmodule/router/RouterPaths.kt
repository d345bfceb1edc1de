/*
 * Builds route path strings by joining a module prefix with a page name. LoginRouterInterceptor
 * matches these strings and RouterHelper navigates by them.
 */
package com.lanrotro.basicmodule.router

/**
 * 路由常量
 */
object RouterPaths {

    /** local **/
    private const val BASE = "/basic_module" // 基础
    /**
     * The prefixes are private, so code elsewhere sees only the composed paths.
     */
    private const val HOME = "/home" // 首页
    private const val MY = "/my" // 系统
    private const val VIP = "/vip" // VIP相关
    /**
     * For example, LOGIN_LOGIN_CHOICE_PATH becomes "/login/LoginChoiceActivity", the page
     * LoginRouterInterceptor redirects to.
     */
    private const val LOGIN = "/login" // 登录相关

    /** activity **/
    const val H5_PATH = "$BASE/H5Activity"

    /** HOME **/
    const val HOME_SPLASH_PATH = "$MY/SplashActivity" // 开屏界面
    const val HOME_DRAWER_PATH = "$HOME/DrawerFragment" // 抽屉

    /** 系统 **/
    const val MY_CODE_SAMPLE_PATH = "$MY/CodeSampleActivity"
    const val MY_CODE_EDIT_PATH = "$MY/CodeEditActivity"
    const val MY_SG_CODE_EDIT_PATH = "$MY/SgCodeEditActivity"
    const val MY_EXCLUSIVE_CODE_PATH = "$MY/ExclusiveCodeActivity"
    const val MY_SETTING_PATH = "$MY/SettingActivity" // 设置界面
    const val MY_CUSTOM_PATH = "$MY/CustomActivity" // 定制界面
    const val MY_TOOL_PATH = "$MY/ToolActivity" // 工具集合界面
    const val MY_GFX_PATH = "$MY/GfxActivity"
    const val MY_SG_PATH = "$MY/SgActivity"
    const val MY_PROCESSOR_PATH = "$MY/ProcessorActivity" // 智能处理器界面
    /**
     * This is one of the three paths that LoginRouterInterceptor gates behind login or tourist
     * status.
     */
    const val MY_NOTICE_PATH = "$MY/MyNoticeActivity" // 消息中心
    const val MY_CUSTOMER_SERVICE_PATH = "$MY/CustomerServiceActivity" // 客服
    const val MY_DIY_PATH = "$MY/DiyActivity" // 私人定制
    const val MY_EXPORT_USER_INFO_PATH = "$MY/ExportUserInfoActivity" // 导出用户信息

    /** VIP **/
    const val VIP_PAY_WAY_DIALOG_PATH = "$VIP/PayWayDialogActivity" // 支付方式选择
    /**
     * This becomes "/vip/VipCenterActivity". It and VIP_PAY_WAY_DIALOG_PATH are both gated by
     * LoginRouterInterceptor.
     */
    const val VIP_CENTER_PATH = "$VIP/VipCenterActivity" // 会员中心

    /** 登录 **/
    const val LOGIN_LOGIN_CHOICE_PATH = "$LOGIN/LoginChoiceActivity" // 登录选择
    const val LOGIN_PHONE_LOGIN_PATH = "$LOGIN/LoginByPhoneActivity" // 手机登录

}
