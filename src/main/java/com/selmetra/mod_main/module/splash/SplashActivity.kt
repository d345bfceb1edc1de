/*
 * Splash screen that waits for user consent, fetches ad configuration through SplashViewModel,
 * shows a splash ad when AdManager allows it and then opens MainActivity. initSuperData runs first
 * to read the hot-start flag and pick the ad position. initView then shows the agreement dialog on
 * first use, shows the ad directly on a hot start, or requests the ad index. Both the success and
 * failure LiveData of that request lead to showSplashAd. From there, ad dismissal, an ad error or
 * no ad at all lead to toMain. An ad click sets canJumpImmediately, and onResume uses it to move
 * on.
 */
package com.selmetra.mod_main.module.splash

import android.content.Intent
import android.os.Bundle

import com.norsanor.commonmodule.dialog.AgreeAgainDialog
import com.norsanor.commonmodule.dialog.AgreeDialog
import com.norsanor.commonmodule.sp.SpTime
import com.selmetra.mod_main.databinding.ActivitySplashBinding
import com.selmetra.mod_main.module.main.MainActivity
import com.lanrotro.advertisement.bean.AdLocalBean
import com.lanrotro.advertisement.callback.SplashAdCallBack
import com.lanrotro.advertisement.chain.AdChainHelper
import com.lanrotro.advertisement.channel.gromore.TTInitListener
import com.lanrotro.basicmodule.UserCenter
import com.lanrotro.basicmodule.base.app.ApplicationHelper
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.db.first.SpFirst
import com.lanrotro.basicmodule.manager.AdManager
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper

/**
 * 主页   闪屏营销
 */
class SplashActivity:BaseViewMvvmActivity<ActivitySplashBinding,SplashViewModel>() {

    //是否需要立即跳转main
    var canJumpImmediately = false

    //是否是 热启动
    private var isHot = false
    //广告栏位id
    private var adPos = AdManager.AD_POS_SPLASH

    override fun setupPresenterOrViewModel() {
        super.setupPresenterOrViewModel()

    }

    override fun getViewBinding(): ActivitySplashBinding {
        return ActivitySplashBinding.inflate(layoutInflater)
    }

    override fun initSuperData() {
        // isHot comes from the nested "therouter_bundle" extra; without that bundle it stays false
        // and the cold-start position AD_POS_SPLASH is kept.
        if (intent != null && intent.extras != null && intent.extras!!.getBundle("therouter_bundle") != null){
            isHot = intent.extras!!.getBundle("therouter_bundle")!!.getBoolean("isHot")
        }
        if (isHot){
            adPos = AdManager.AD_POS_SPLASH_HOT
        }
        //不是 启动器 那就关闭自己
        if (!isTaskRoot && intent != null) {
            val action = intent.action
            // A launcher intent while this activity is not the task root means other activities
            // already sit below it, so this copy finishes instead of showing the splash again.
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && Intent.ACTION_MAIN == action) {
                finish()
            }
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        //判断是否需要弹窗
        if (!SpFirst.isKnow()){
            showDisclaimerDialog()
        }else{
            // A hot start skips the ad index request and calls showSplashAd with whatever
            // AdManager already holds for the hot position.
            if (isHot){
                showSplashAd()
            }else{
                viewModel.getAdIndex()
            }
        }
    }

    private fun showDisclaimerDialog(){
        val dialog = AgreeDialog().apply {
            setCancelable(false)
            mOnAgreeListener = (object : AgreeDialog.OnAgreeListener{
                // Saving the flag makes later launches skip this dialog. Both callbacks of the
                // deferred init request the ad index, so a failed init still moves the splash
                // forward.
                override fun agree() {
                    SpFirst.saveIKnow(true)
                    //延迟初始化sdk
                    ApplicationHelper.initApplicationLazy(getApplication(),object : TTInitListener {
                        override fun onInitSuccess() {
                            viewModel.getAdIndex()
                        }
                        override fun onInitFailed(code: Int, msg: String?) {
                            viewModel.getAdIndex()

                        }
                    })
                    //记录时间
                    SpTime.saveTime()
                }
                // Disagreeing does not leave the app here; it opens a second dialog that also
                // cannot be cancelled.
                override fun onDisagree() {
                    showAgreeAgainDialog()
                }
            })
        }
        DialogHelper.show(dialog,this)
    }

    /**
     * Only an agree listener is set on this dialog; its agree path repeats the first dialog's flag
     * save, deferred init and time record.
     */
    private fun showAgreeAgainDialog(){
        val dialog = AgreeAgainDialog().apply {
            setCancelable(false)
            mOnAgreeListener = (object :AgreeAgainDialog.OnAgreeListener{
                override fun agree() {
                    SpFirst.saveIKnow(true)
                    //延迟初始化sdk
                    ApplicationHelper.initApplicationLazy(getApplication(),object : TTInitListener {
                        override fun onInitSuccess() {
                            viewModel.getAdIndex()
                        }
                        override fun onInitFailed(code: Int, msg: String?) {
                            viewModel.getAdIndex()
                        }
                    })
                    //记录时间
                    SpTime.saveTime()
                }
            })
        }
        DialogHelper.show(dialog,this)
    }
    /**
     * Finishing after starting MainActivity removes the splash from the back stack.
     */
    private fun toMain(){
        MainActivity.start(this)
        finish()
    }

    override fun initData() {
    }

    override fun initListener() {
    }

    override fun initResponseListener() {
        super.initResponseListener()
        // Success and failure both lead to showSplashAd, so a failed ad-index request still
        // reaches MainActivity through the no-ad or error path.
        viewModel.adBeanListResult.observe(this){ list->
            showSplashAd()
        }
        viewModel.adIndexFailed.observe(this){
            showSplashAd()
        }
    }

    private fun showSplashAd() {
        var bean : AdLocalBean? = null
        //获取广告参数
        val adBean = AdManager.getAdBean(adPos)
        // bean stays null when AdManager has no entry for adPos; otherwise it carries that entry's
        // per-channel codes into the ad chain.
        if (adBean != null) {
            bean = AdLocalBean(adBean.gromore_code,adBean.csj_code,adBean.ks_code,adBean.ylh_code,adBean.jh_code)
        }

        if (AdManager.isShow(adPos)){
            AdChainHelper.showSplashAd(this, mBinding.flContainer, object : SplashAdCallBack {
                override fun onAdDismissed() {
                    toMain()
                }

                override fun onError(errorMessage: String) {
                    toMain()
                }
                override fun onAdShow() {}

                // A click does not navigate immediately; it sets the flag so that the next
                // onResume, when the user comes back to this screen, opens MainActivity.
                override fun onAdClicked() {
                    canJumpImmediately = true
                }
            }, AdManager.getSortArray(adPos),bean,
                UserCenter.appSettings().adPermission,
                UserCenter.appSettings().installPermission,
                UserCenter.appSettings().getKSId())
        }else{
            toMain()
        }
    }

    private fun jumpWhenCanClick() {
        // When reached from onResume the flag is already true, so this branch runs and starts
        // MainActivity directly rather than through toMain.
        if (canJumpImmediately) {
            startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            finish()
        } else {
            canJumpImmediately = true
        }
    }

    override fun onResume() {
        super.onResume()
        // Only the ad click sets the flag, so a pause and resume with no ad click does not jump on
        // its own; a resume after a click does.
        if (canJumpImmediately) {
            jumpWhenCanClick()
        }
    }

    override fun onPause() {
        super.onPause()
    }
}
