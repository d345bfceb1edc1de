/*
 * Lets the user choose between phone login and WeChat login, and opens the user and privacy
 * agreements through the H5 route. Both login paths first require the privacy checkbox; if it is
 * unchecked, a one-button dialog is shown and nothing else happens. WeChat authentication passes
 * the returned id, name and icon URL to the view model, whose LiveData results come back through
 * the observers set in initResponseListener. A bound WeChat account or a tourist token is saved
 * through SpUser, a LoginStatusEvent(true) is posted and the screen closes. The phone-login screen
 * is always started with request code 33, and result code 33 from it also closes this screen.
 */
package com.peldelia.mod_login.ui

import android.content.Intent
import android.os.Bundle
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.manager.SpUser
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.router.RouterPaths
import com.lanrotro.basicmodule.utils.statusbar.StatusNavigationBar
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import com.lanrotro.basicmodule.widgets.dialog.common.CommonDialog
import com.lanrotro.umeng.login.LoginPlatform
import com.lanrotro.umeng.login.ThreePlatformAuthListener
import com.lanrotro.umeng.login.ThreePlatformUserInfoEntity
import com.lanrotro.umeng.login.UmThreePlatformAuthManager
import com.peldelia.mod_login.databinding.ActivityLoginChoiceBinding

/**
 * 登录选择界面
 */
class LoginChoiceActivity : BaseViewMvvmActivity<ActivityLoginChoiceBinding, LoginChoiceViewModel>() {


    override fun initView(savedInstanceState: Bundle?) {
    }

    override fun initData() {
    }

    override fun initSuperData() {
        StatusNavigationBar.setStatusBarTransparency(window)
    }

    override fun initListener() {
        mBinding.tvUserAgreement.setOnClickListener {
            // Both agreement links use the same H5 route and differ only in the address passed as
            // the "url" extra.
            RouterHelper.build(RouterPaths.H5_PATH)
                .withString("url", "https://api.sample.example/?s=V1.Agreement.User")
                .navigation()
        }
        mBinding.tvPrivacyAgreement.setOnClickListener {
            RouterHelper.build(RouterPaths.H5_PATH)
                .withString("url", "https://api.sample.example/?s=V1.Agreement.Privacy")
                .navigation()
        }
        //手机号登录
        mBinding.tvPhone.setOnClickListener {
            // Same gate as the WeChat button: without the privacy checkbox checked, the click only
            // shows the notice dialog.
            if (!mBinding.cbPrivacy.isChecked) {
                val dialog = CommonDialog()
                dialog.setContentText("您好，请您勾选同意下方的协议，才可手机号登录哦～").setOnlyShowKnowButton()
                DialogHelper.show(dialog, this)
                return@setOnClickListener
            }
            // Phone login (type 1); its result code 33 closes this screen too.
            RouterHelper.startForResult(this, RouterPaths.LOGIN_PHONE_LOGIN_PATH, Bundle().apply { putInt("type", 1) }, 33)
        }
        mBinding.ivClose.setOnClickListener {
            finish()
        }
        //微信登录
        mBinding.ivWechat.setOnClickListener {
            if (!mBinding.cbPrivacy.isChecked) {
                val dialog = CommonDialog()
                dialog.setContentText("您好，请您勾选同意下方的协议，才可微信登录哦～").setOnlyShowKnowButton()
                DialogHelper.show(dialog, this)
                return@setOnClickListener
            }
            UmThreePlatformAuthManager(this).login(LoginPlatform.Wechat, object : ThreePlatformAuthListener {
                override fun onAuthComplete(entity: ThreePlatformUserInfoEntity?) {
                    // A null entity from a completed authorization is ignored, so no login request
                    // is sent.
                    entity?.let {
                        viewModel.wechatLogin(it.id, it.name, it.iconUrl)
                    }
                }

                override fun onAuthCancel() {

                }

                override fun onAuthError() {

                }

            })
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.weChatLoginResult.observe(this) {
            if (it != null) {
                // is_login false ends in a failure toast; when it is true, is_bind decides between
                // finishing the login here and sending the user on to bind a phone.
                if (it.is_login) {
                    if (it.is_bind) {
                        SpUser.saveUserInfo(it)
                        showToast("登录成功")
                        EventBusHelper.post(LoginStatusEvent(true))
                        finish()
                    } else {
                        showToast("请先绑定手机")
                        // Unbound account: phone login opens with type 0 and the server user_id,
                        // and uses request code 33, so onActivityResult closes this screen if that
                        // screen returns result code 33.
                        RouterHelper.startForResult(
                            this@LoginChoiceActivity, RouterPaths.LOGIN_PHONE_LOGIN_PATH,
                            Bundle().apply {
                                putLong("userId", it.user_id)
                                putInt("type", 0)
                            }, 33
                        )
                    }
                } else {
                    showToast("登录失败")
                }
            }
        }
        viewModel.touristBeanResult.observe(this) {
            if (it != null) {
                // Tourist session: the stored user info is loaded, marked as tourist and not
                // logged in, given the tourist user_id and token, and written back before the
                // login event is posted.
                SpUser.getUserInfo().apply {
                    is_tourist = true
                    is_login = false
                    user_id = it.user_id
                    token = it.token
                    SpUser.saveUserInfo(this)
                }
                EventBusHelper.post(LoginStatusEvent(true))
                finish()
            }
        }
        viewModel.showMsg.observe(this) {
            if (it != null) {
                showToast(it)
            }
        }
    }

    override fun getViewBinding(): ActivityLoginChoiceBinding {
        return ActivityLoginChoiceBinding.inflate(layoutInflater)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result goes to a new auth manager instance first, whatever its request
        // code.
        UmThreePlatformAuthManager(this).onActivityResult(requestCode, resultCode, data)
        // Both codes must be 33. For example, phone login returning RESULT_OK (-1) leaves this
        // screen open.
        if (requestCode == 33 && resultCode == 33) {
            finish()
        }
    }

}
