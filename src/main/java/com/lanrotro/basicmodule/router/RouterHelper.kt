package com.lanrotro.basicmodule.router

import android.app.Activity
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.therouter.TheRouter
import com.therouter.router.Navigator

object RouterHelper {

    /**
     * 通过uri构建Navigation
     * @param uri 路由的path,建议使用RouterPath类管理路由常量,便于查找使用
     * @return 路由导航器Navigation
     */
    @JvmStatic
    fun build(uri: String): Navigator = TheRouter.build(uri)

    /**
     * 启动页面
     * @param uri 路由的path,建议使用RouterPath类管理路由常量,便于查找使用
     * @param bundle 传递参数
     */
    fun start(uri: String, bundle: Bundle? = null) = build(uri).with(bundle).navigation()

    /**
     * 启动页面
     * @param context 上下文
     * @param uri 路由的path,建议使用RouterPath类管理路由常量,便于查找使用
     * @param bundle 传递参数
     */
    fun start(context: Context, uri: String, bundle: Bundle? = null) =
        build(uri).with(bundle).navigation(context)

    /**
     * 启动页面
     * @param fragment Fragment
     * @param uri 路由的path,建议使用RouterPath类管理路由常量,便于查找使用
     * @param bundle 传递参数
     */
    fun start(fragment: Fragment, uri: String, bundle: Bundle? = null) =
        build(uri).with(bundle).navigation(fragment)

    /**
     * 启动页面
     * @param uri 路由的path,建议使用RouterPath类管理路由常量,便于查找使用
     * @param bundle 传递参数
     * @param requestCode 请求码
     */
    fun startForResult(activity: Activity, uri: String, bundle: Bundle? = null, requestCode: Int) {
        // The requestCode is passed through to navigation together with the Activity, so the
        // result returns to that Activity.
        build(uri).with(bundle).navigation(activity, requestCode)
    }

    /**
     * 启动页面
     * @param uri 路由的path,建议使用RouterPath类管理路由常量,便于查找使用
     * @param bundle 传递参数
     */
    fun startWithGreenChannel(uri: String, bundle: Bundle? = null) {
        // This builds and navigates exactly as start(uri, bundle) does, with no extra options on
        // the navigator.
        build(uri).with(bundle).navigation()
    }

    /**
     * 启动页面
     * @param fragment Fragment
     * @param uri 路由的path,建议使用RouterPath类管理路由常量,便于查找使用
     * @param bundle 传递参数
     */
    fun startWithGreenChannel(fragment: Fragment, uri: String, bundle: Bundle? = null) =
        build(uri).with(bundle).navigation(fragment)

    /**
     * 需要登录的路由
     * @param uri 路由的path,建议使用RouterPath类管理路由常量,便于查找使用
     * @param bundle 传递参数
     */
    fun startNeedLogin(uri: String, bundle: Bundle? = null) {
        // No check happens here; login gating comes only from LoginRouterInterceptor, and only for
        // the paths it lists.
        start(uri, bundle)
    }

    /**
     * 直接将目标类型的字段注入
     * @param thiz 当前类型
     */
    fun inject(thiz: Any) = TheRouter.inject(thiz)

    /**
     * 直接获取Fragment
     *
     * @param uri 路由的path,建议使用RouterPath类管理路由常量,便于查找使用
     * return fragment
     */
    fun getFragment(uri: String): Fragment = build(uri).createFragment<Fragment>()!!
}
