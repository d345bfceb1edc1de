/*
 * A screen that logs in with a phone number and SMS code, or binds a phone to a WeChat login; the
 * router bundle's "type" picks the mode. Button clicks check the input and call the view model.
 * Results come back through LiveData observers. On success the observers save the user, post
 * LoginStatusEvent(true), set result 33 and finish. initView reads operateType, so it relies on
 * initSuperData having set it first.
 */
package com.peldelia.mod_login.ui

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.TextUtils

import androidx.lifecycle.Observer

import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.manager.SpUser
import com.lanrotro.basicmodule.utils.CountDownTimerHelper
import com.lanrotro.basicmodule.utils.RegexValidateUtil
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.utils.statusbar.StatusNavigationBar
import com.peldelia.mod_login.R
import com.peldelia.mod_login.databinding.ActivityLoginByPhoneBinding

class LoginByPhoneActivity :
    BaseViewMvvmActivity<ActivityLoginByPhoneBinding, LoginByPhoneViewModel>() {

    private lateinit var countDownTimerHelper: CountDownTimerHelper
    /**
     * Read from the bundle only in bind mode, where a missing key gives -1. In login mode it stays
     * 0.
     */
    var userId: Long? = 0L

    var operateType:Int=1  //0微信绑定手机  1手机登录

    override fun initSuperData() {
        StatusNavigationBar.setStatusBarTransparency(window)
        if (intent != null) {
            // Router arguments arrive nested under "therouter_bundle". If it is absent, the
            // defaults stay, which means phone login.
            intent.extras?.getBundle("therouter_bundle")?.let {
               operateType= it.getInt("type",1)
                if(operateType==0){
                    userId=it.getLong("userId",-1)
                }
                    }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The timer is lateinit and assigned in initView, so this assumes initView ran.
        countDownTimerHelper.release()
    }

    override fun initData() {

    }

    override fun getViewBinding(): ActivityLoginByPhoneBinding {
        return ActivityLoginByPhoneBinding.inflate(layoutInflater)
    }
    @SuppressLint("CheckResult", "SetTextI18n")
    override fun initView(savedInstanceState: Bundle?) {
        if (operateType==0) //绑定
        {
            setTitle("微信登录")
            mBinding.tvConfirm.text=getString(R.string.bind_login)
        } else {
            setTitle("手机号登录")
            mBinding.tvConfirm.text=getString(R.string.login)
        }
        // The countdown is tied to the get-code button and starts only after the SMS request
        // succeeds.
        countDownTimerHelper = CountDownTimerHelper(mBinding.tvGetCode)
        setTitleBg(R.color.transparent)
    }



    override fun initListener() {
        mBinding.ivPhoneClear.setOnClickListener { mBinding.etPhone.setText("") }
        mBinding.tvConfirm.setOnClickListener {
            val phone = mBinding.etPhone.text.toString()
            val code = mBinding.etCode.text.toString()
            // The checks run in order: phone present, phone format, code present. The first
            // failure shows a toast and returns before the loading indicator appears.
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast("请输入手机号")
                return@setOnClickListener
            }
            if (!RegexValidateUtil.isChinaPhoneLegal(phone)) {
                ToastUtil.showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            if (TextUtils.isEmpty(code)) {
                ToastUtil.showToast("请输入验证码")
                return@setOnClickListener
            }
            showLoading()
            if (operateType == 0) { // type=0绑定手机号
                // Bind mode sends the WeChat user id along with the phone and code.
                viewModel.bindPhone(userId!!,phone, code)
            } else {
                viewModel.loginByCode(phone, code)
            }
        }

        // Requesting a code checks only the phone; the code field is ignored.
        mBinding.tvGetCode.setOnClickListener {
            val phone = mBinding.etPhone.text.toString()
            if (TextUtils.isEmpty(phone)) {
                ToastUtil.showToast("请输入手机号")
                return@setOnClickListener
            }
            if (!RegexValidateUtil.isChinaPhoneLegal(phone)) {
                ToastUtil.showToast("请输入正确的手机号")
                return@setOnClickListener
            }
            viewModel.getSmsCode(phone)
        }

    }

    @SuppressLint("ShowToast")
    override fun initResponseListener() {
        super.initResponseListener()

        viewModel.isGetSmsCodeSuccess.observe(this, Observer {
            hideLoading()
            showToast("验证码已发送，请查看手机")
            countDownTimerHelper.start()
        })
        // Any message from the view model, error or not, hides the loading indicator and shows a
        // toast.
        viewModel.showMsg.observe(this, Observer {
            hideLoading()
            it?.let { showToast(it) }
        })
        viewModel.bindResult.observe(this, Observer {
            it?.let {
                // Success depends on is_login, not just on a non-null result; false shows a
                // failure toast and keeps the screen open.
                if (it.is_login) {
                    SpUser.saveUserInfo(it)
                    showToast("绑定登录成功")
                    EventBusHelper.post(LoginStatusEvent(true))
                    // The caller receives 33 as the success result code.
                    setResult(33)
                    finish()
                } else {
                    showToast("绑定登录失败")
                }
            }
        })
        viewModel.loginResult.observe(this, Observer {
            it?.let {

                if (it.is_login) {
                    SpUser.saveUserInfo(it)
                    showToast("登录成功")
                    EventBusHelper.post(LoginStatusEvent(true))
                    setResult(33)
                    finish()
                } else {
                    showToast("登录失败")
                }
            }

        })
    }


}
