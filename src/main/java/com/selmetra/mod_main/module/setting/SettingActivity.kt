/*
 * Runs the settings screen: it shows the version name and the cache size, and it hides the
 * account-only entries unless the user is logged in or is a tourist. Taps lead to the agreement
 * pages, user data export, cache clearing, logout and a two-step account cancellation.
 * Cancellation calls the view model. When cancelResult then emits a non-null value, the observer
 * ends the session through clearLoginStatus, which is the same path that logout uses.
 */
package com.selmetra.mod_main.module.setting

import android.os.Bundle
import android.view.View
import com.selmetra.mod_main.databinding.ActivitySettingBinding
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.manager.SpUser
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.router.RouterPaths
import com.lanrotro.basicmodule.utils.ChannelHelper
import com.lanrotro.basicmodule.utils.DataCleanManagerUtils
import com.lanrotro.basicmodule.utils.VersionUtils
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.lanrotro.umeng.login.UmThreePlatformAuthManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class SettingActivity : BaseViewMvvmActivity<ActivitySettingBinding,SettingViewModel>(){

    /**
     * Counts taps on the version label. It goes back to 0 on every tenth tap, so the channel toast
     * shows on taps 10, 20, 30 and so on.
     */
    private var clickIndex = 0

    override fun getViewBinding(): ActivitySettingBinding {
        return ActivitySettingBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("设置")
        mBinding.tvVersion.text = "版本号：${VersionUtils.getVersionName()}"
        mBinding.tvVersion.setOnClickListener {
            clickIndex++
            if (clickIndex >= 10) {
                showToast(ChannelHelper.getChannel())
                clickIndex = 0
            }
        }
        // The three account entries are shown only when a login or a tourist session exists. With
        // neither, the user has no account to export, log out of or cancel.
        if (!SpUser.checkLogin() && !SpUser.checkTourist()) {
            mBinding.cvDestroyAccount.visibility = View.GONE
            mBinding.ivLogout.visibility = View.GONE
            mBinding.cvUserInfoExport.visibility = View.GONE
        } else {
            mBinding.cvDestroyAccount.visibility = View.VISIBLE
            mBinding.ivLogout.visibility = View.VISIBLE
            mBinding.cvUserInfoExport.visibility = View.VISIBLE
        }
        // The cache size is read once when the view is set up. The clear-cache confirmation reads
        // it again so the label matches the new state.
        mBinding.tvCacheSize.text = DataCleanManagerUtils.getTotalCacheSize(this)
    }

    override fun initSuperData() {

    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.cancelResult.observe(this){
            // A null result is ignored, so the loading indicator stays and the session stays until
            // a non-null result arrives.
            if (it != null) {
                hideLoading()
                showToast("账号注销成功")
                clearLoginStatus()
            }
        }
        viewModel.showMsg.observe(this){
            showToast(it)
        }
    }

    /**
     * Clears the stored user data, finishes this screen, posts a logged-out event and removes the
     * WeChat authorization, in that order. Both the logout confirmation and a successful
     * cancellation call it.
     */
    fun clearLoginStatus() {
        SpUser.clear()
        finish()
        EventBusHelper.post(LoginStatusEvent(false))
        UmThreePlatformAuthManager(this).deleteWechatOauth(this, null)
    }

    override fun initListener() {
        //用户协议
        var isAgreementSingleClick = false
        mBinding.cvUserAgreement.setOnClickListener {
            // Each tap launches in a new MainScope, so the 600 ms delay runs on the main thread
            // without blocking the tap handler.
            MainScope().launch {
                if (isAgreementSingleClick) {
                    return@launch
                }
                RouterHelper.build(RouterPaths.H5_PATH)
                    .withString("url", "https://api.sample-app.example/?s=V1.Agreement.User")
                    .navigation()
                isAgreementSingleClick = true
                delay(600L)
                isAgreementSingleClick = false
            }
        }

        //隐私政策
        var isPrivacySingleClick = false
        mBinding.cvPrivacy.setOnClickListener {
            MainScope().launch {
                if (isPrivacySingleClick) {
                    return@launch
                }
                RouterHelper.build(RouterPaths.H5_PATH)
                    .withString("url", "https://api.sample-app.example/?s=V1.Agreement.Privacy")
                    .navigation()
                isPrivacySingleClick = true
                delay(600L)
                isPrivacySingleClick = false
            }
        }

        mBinding.cvUserInfoExport.setOnClickListener {
            RouterHelper.start(RouterPaths.MY_EXPORT_USER_INFO_PATH)
        }

        mBinding.cvClearCache.setOnClickListener {
            val dialog = CommonDialog()
            dialog.setContentText("确定要清除缓存吗？")
                .setOnPositiveClickListener(object : CommonDialog.OnPositiveClickListener {
                    override fun onClick() {
                        // Clears the cache first, then recomputes the size. Reading the size
                        // before clearing would show the old value.
                        DataCleanManagerUtils.clearAllCache(this@SettingActivity)
                        mBinding.tvCacheSize.text = DataCleanManagerUtils.getTotalCacheSize(this@SettingActivity)
                    }
                })
            DialogHelper.show(dialog, this@SettingActivity)
        }

        mBinding.ivLogout.setOnClickListener {
            val dialog = CommonDialog()
            dialog.setContentText("确定退出登录？")
                .setOnPositiveClickListener(object : CommonDialog.OnPositiveClickListener {
                    override fun onClick() {
                        clearLoginStatus()
                    }
                })
            DialogHelper.show(dialog, this@SettingActivity)
        }

        mBinding.cvDestroyAccount.setOnClickListener {
            val dialog = CommonDialog()
            dialog.setContentText("您确定不要这个账号了吗？\n,,Ծ‸Ծ,,")
                .setOnPositiveClickListener(object : CommonDialog.OnPositiveClickListener {
                    override fun onClick() {
                        // A second confirmation opens only after the first one is accepted.
                        // cancelAccount runs only when both dialogs are confirmed.
                        val dialog = CommonDialog()
                        dialog.setContentText("帐号注销后，再也无法找回，且所有付费和VIP等数据也都将清除！您确定要注销账号吗？")
                            .setOnPositiveClickListener(object : CommonDialog.OnPositiveClickListener {
                                override fun onClick() {
                                    viewModel.cancelAccount()
                                }
                            })
                        DialogHelper.show(dialog, this@SettingActivity)
                    }
                })
            DialogHelper.show(dialog, this@SettingActivity)
        }
    }

    override fun initData() {

    }
}
