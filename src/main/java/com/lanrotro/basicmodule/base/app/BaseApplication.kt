/*
 * Keeps a process-wide instance and a payment config, tracks the most recently started activity,
 * and decides when to send a returning user to the splash route for a hot-start open ad. Each
 * process ON_START reaches onMoveToForeground, which passes the tracked activity to
 * AppOpenAdManager only for a fixed set of screen names. The manager then checks its showing flag,
 * its load time and the ad switch before starting the route. currentActivity is written by the
 * activity callbacks and read by the manager, while loadTime and isShowingAd can also be set from
 * outside through setLoadTime and setIsShowing.
 */
package com.lanrotro.basicmodule.base.app

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.multidex.MultiDex
import com.lanrotro.basicmodule.bean.PayConfigBean
import com.lanrotro.basicmodule.manager.AdManager
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.router.RouterPaths
import java.util.Date

open class BaseApplication : Application(), Application.ActivityLifecycleCallbacks,
    LifecycleObserver {

    companion object {

        //支付配置
        var payConfig: PayConfigBean? = null

        /**
         * Assigned in onCreate; calling getInstance before that throws, because the lateinit field
         * is still unset.
         */
        private lateinit var instance: BaseApplication

        @JvmStatic
        fun getInstance() = instance
    }

    /**
     * MultiDex.install runs here, before onCreate, so classes in secondary dex files can be loaded
     * by the time the application body runs.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
        ApplicationHelper.initAttachBaseContext(base)
    }

    //App Open广告管理对象
    private lateinit var appOpenAdManager: AppOpenAdManager

    //最后一次启动的Activity
    private var currentActivity: Activity? = null

    /**
     * The manager is created before the observer and callbacks are registered, because both
     * onActivityStarted and onMoveToForeground read it.
     */
    override fun onCreate() {
        super.onCreate()
        instance = this
        this.appOpenAdManager = AppOpenAdManager()

        //设置前后台
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)

        //监听所有的Activity生命周期
        registerActivityLifecycleCallbacks(this)

        ApplicationHelper.initApplication(this)
    }

    fun showAdIfAvailable(activity: Activity) {
        appOpenAdManager.showAdIfAvailable(activity)
    }

    fun setLoadTime(time: Long) {
        appOpenAdManager.loadTime = time
    }

    fun setIsShowing(isShowing: Boolean) {
        appOpenAdManager.isShowingAd = isShowing
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    /**
     * An activity started while the ad flag is set is not recorded, so the previously tracked
     * screen stays the ad target.
     */
    override fun onActivityStarted(activity: Activity) {
        if (!appOpenAdManager.isShowingAd) {
            currentActivity = activity
        }
    }

    override fun onActivityResumed(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    /**
     * Clears the reference only when the destroyed activity is the tracked one, so the Application
     * does not hold on to a finished activity.
     */
    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    /**
     * AppOpenAdManager类
     */
    private inner class AppOpenAdManager {

        /**
         * 加载App Open广告的标志。
         */
        private var isLoadingAd = false

        /**
         * 是否正在展示App Open广告的标志。
         */
        var isShowingAd = false

        /**
         * 加载访问时间
         *
         *  Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
         */
        var loadTime: Long = 0

        /**
         * 判断距上次加载是否已超过N分钟。
         */
        private fun wasLoadTimeLessThanNHoursAgo(numHours: Long): Boolean {
            // Counts the milliseconds elapsed since loadTime and needs more than numHours times
            // 60000. With numHours 1, a loadTime 30000 ms ago gives 30000 > 60000, which is false,
            // while the default loadTime of 0 lets the first check pass.
            val dateDifference = Date().time - this.loadTime
            val numMilliSecondsPerHour: Long = 60000
            return dateDifference > numMilliSecondsPerHour * numHours
        }

        /**
         * 判断是否加载App Open广告。
         */
        private val isAdAvailable: Boolean
            get() = wasLoadTimeLessThanNHoursAgo(1)

        /**
         * 如果当前没有在展示且广告可用，则跳转开屏页展示广告。
         */
        fun showAdIfAvailable(activity: Activity) {

            // Only show ad if there is not already an app open ad currently showing and an ad is available
            if (isShowingAd) {
                Log.d("LOG_TAG", "The app open ad is already showing.")
                return
            }

            if (!isAdAvailable) {
                Log.d("LOG_TAG", "The app open ad is not ready yet.")
                return
            }

            //当前为SplashActivity时不展示广告
            if (AdManager.isShow(AdManager.AD_POS_SPLASH_HOT) && currentActivity != null && currentActivity?.javaClass?.simpleName != "SplashActivity") {
                // The flag is raised only while the route start call runs and is cleared as soon
                // as it returns; setIsShowing lets other code hold it longer.
                isShowingAd = true
                val bundle = Bundle()
                bundle.putBoolean("isHot", true)
                RouterHelper.start(RouterPaths.HOME_SPLASH_PATH, bundle)
                isShowingAd = false
            }
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onMoveToForeground() {
        Log.e("currentActivity", currentActivity?.javaClass?.simpleName.toString())
        // Matches by simple class name, so any other screen, or no tracked activity at all, gets
        // no ad.
        when (currentActivity?.javaClass?.simpleName) {
            "MainActivity",
            "ToolActivity",
            "ProcessorActivity",
            "CustomActivity",
            "CodeEditActivity",
            "CodeSampleActivity",
            "DiyActivity",
            "GfxActivity",
            "SgActivity",
            "SgCodeEditActivity",
            "ExclusiveCodeActivity",
            "ExclusiveCodeEditActivity",
            "SettingActivity",
            "CustomerServiceActivity",
                -> {
                currentActivity?.let { activity -> appOpenAdManager.showAdIfAvailable(activity) }
            }
        }
    }
}
