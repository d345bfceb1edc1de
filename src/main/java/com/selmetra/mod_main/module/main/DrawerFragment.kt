/*
 * Fills a side drawer with device details from Build, shows the user's login state, and opens
 * other screens when drawer entries are tapped. On start it checks SpUser: if logged in, it asks
 * the view model for user info, otherwise it shows the logged-out header. The view model's
 * personal-info LiveData drives the header: each non-null result is merged into the stored user
 * info, saved, and displayed. EventBus login and payment events either request the info again or
 * reset the header. Every click listener uses its own local flag and a 600 ms delay to ignore
 * repeated taps.
 */
package com.selmetra.mod_main.module.main

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.selmetra.mod_main.R
import com.selmetra.mod_main.databinding.FragmentDrawerBinding
import com.selmetra.mod_main.module.main.vm.DrawerViewModel
import com.lanrotro.basicmodule.base.mvvm.BaseMvvmFragment
import com.lanrotro.basicmodule.entity.PersonalInfoBean
import com.lanrotro.basicmodule.event.LoginStatusEvent
import com.lanrotro.basicmodule.event.pay.PaySuccessEvent
import com.lanrotro.basicmodule.manager.SpUser
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.router.RouterPaths
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DrawerFragment : BaseMvvmFragment<FragmentDrawerBinding, DrawerViewModel>() {

    override fun getViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): FragmentDrawerBinding {
        // Passing false means the inflated root is not attached to the container here; the
        // container is only used for layout parameters.
        return FragmentDrawerBinding.inflate(inflater, container, false)
    }

    override fun getLayout(): Int = R.layout.fragment_drawer

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        // Device fields are filled on every start, whatever the login state.
        initModelInfo()
        if (SpUser.checkLogin()) {
            // The result arrives asynchronously through the observer set up in
            // initResponseListener, not as a return value.
            viewModel.getUserInfo()
        } else{
            updateUserInfo(null)
        }
    }

    override fun initListener() {
        // 芯片信息
        var qcomSingleClick = false
        mBinding.flQcom.setOnClickListener {
            MainScope().launch {
                // The flag is set only after the screen has been started, and it is cleared 600 ms
                // later. For example, a tap at 0 ms opens the screen, a tap at 300 ms is ignored,
                // and a tap at 700 ms opens it again.
                if (qcomSingleClick) {
                    return@launch
                }
                val bundle = Bundle()
                // The three processor entries share MY_PROCESSOR_PATH and differ only by this
                // type: 0 here, 1 and 2 below.
                bundle.putInt("type",0)
                RouterHelper.start(this@DrawerFragment,RouterPaths.MY_PROCESSOR_PATH, bundle)
                qcomSingleClick = true
                delay(600L)
                qcomSingleClick = false
            }
        }
        // 独角兽
        var unicornSingleClick = false
        mBinding.flUnicorn.setOnClickListener {
            MainScope().launch {
                if (unicornSingleClick) {
                    return@launch
                }
                val bundle = Bundle()
                bundle.putInt("type",1)
                RouterHelper.start(this@DrawerFragment,RouterPaths.MY_PROCESSOR_PATH, bundle)
                unicornSingleClick = true
                delay(600L)
                unicornSingleClick = false
            }
        }
        // 天玑
        var mtkSingleClick = false
        mBinding.flMtk.setOnClickListener {
            MainScope().launch {
                if (mtkSingleClick) {
                    return@launch
                }

                val bundle = Bundle()
                bundle.putInt("type",2)
                RouterHelper.start(this@DrawerFragment,RouterPaths.MY_PROCESSOR_PATH, bundle)
                mtkSingleClick = true
                delay(600L)
                mtkSingleClick = false
            }
        }
        // 工具
        var toolSingleClick = false
        // This uses the same tap guard as the processor entries, but no bundle is passed.
        mBinding.llTool.setOnClickListener {
            MainScope().launch {
                if (toolSingleClick) {
                    return@launch
                }

                RouterHelper.start(this@DrawerFragment,RouterPaths.MY_TOOL_PATH)
                toolSingleClick = true
                delay(600L)
                toolSingleClick = false
            }
        }
        // 私人定制
        var customSingleClick = false
        mBinding.llCustom.setOnClickListener {
            MainScope().launch {
                if (customSingleClick) {
                    return@launch
                }

                RouterHelper.start(this@DrawerFragment,RouterPaths.MY_CUSTOM_PATH)
                customSingleClick = true
                delay(600L)
                customSingleClick = false
            }
        }
        // 专属机型代码
        var exclusiveCodeSingleClick = false
        mBinding.llExclusiveCode.setOnClickListener {
            MainScope().launch {
                if (exclusiveCodeSingleClick) {
                    return@launch
                }

                RouterHelper.start(this@DrawerFragment,RouterPaths.MY_EXCLUSIVE_CODE_PATH)
                exclusiveCodeSingleClick = true
                delay(600L)
                exclusiveCodeSingleClick = false
            }
        }
        // 设置
        var settingSingleClick = false
        mBinding.llSetting.setOnClickListener {
            MainScope().launch {
                if (settingSingleClick) {
                    return@launch
                }

                RouterHelper.start(this@DrawerFragment,RouterPaths.MY_SETTING_PATH)
                settingSingleClick = true
                delay(600L)
                settingSingleClick = false
            }
        }
        // 用户登录
        var userSingleClick = false
        mBinding.llUser.setOnClickListener {
            MainScope().launch {
                if (userSingleClick) {
                    return@launch
                }

                // A tap while logged in does nothing, but it still sets the flag and starts the
                // 600 ms window.
                if (!SpUser.checkLogin()) {
                    RouterHelper.startWithGreenChannel(this@DrawerFragment,RouterPaths.LOGIN_LOGIN_CHOICE_PATH)
                }
                userSingleClick = true
                delay(600L)
                userSingleClick = false
            }
        }
        // 客服与反馈
        var customerFeedbackSingleClick = false
        mBinding.llCustomerFeedback.setOnClickListener {
            MainScope().launch {
                if (customerFeedbackSingleClick) {
                    return@launch
                }

                RouterHelper.start(this@DrawerFragment,RouterPaths.MY_CUSTOMER_SERVICE_PATH)
                customerFeedbackSingleClick = true
                delay(600L)
                customerFeedbackSingleClick = false
            }
        }
    }

    override fun initSuperData() {
    }

    override fun useEventBus(): Boolean = true

    override fun initResponseListener() {
        super.initResponseListener()

        // The fragment is the lifecycle owner here. Null emissions are skipped by the ?.run, so
        // the header keeps its previous state.
        viewModel.getPersonalInfo().observe(this) {
            it?.run {
                // Only user_type and on_trial are copied onto the stored info, and the other
                // stored fields stay as they were. The updated info is saved before the view is
                // updated.
                val userInfo = SpUser.getUserInfo()
                userInfo.run {
                    user_type = it.user_type
                    on_trial = it.on_trial
                }
                SpUser.saveUserInfo(userInfo)
                updateUserInfo(it)
            }
        }
    }

    private fun initModelInfo(){
        mBinding.tvBrand.text = Build.BRAND.toString()
        mBinding.tvModel.text = Build.MODEL.toString()
        mBinding.tvAndroidVersion.text = Build.VERSION.RELEASE.toString()
        // The BOARD value is what appears in the processor field.
        mBinding.tvProcessor.text = Build.BOARD.toString()
    }

    /**
     * A non-null bean shows the uid and nickname and hides the not-logged-in text. Null does the
     * reverse and leaves the old uid and name text in the hidden views.
     */
    private fun updateUserInfo(personalInfoBean: PersonalInfoBean?) {
        personalInfoBean?.run {
            mBinding.llUserInfo.visibility = View.VISIBLE
            mBinding.tvUid.text = "ID:${personalInfoBean.uid}"
            mBinding.tvNotLogin.visibility = View.GONE
            mBinding.tvName.text = personalInfoBean.nickname
        } ?: run{
            mBinding.tvNotLogin.visibility = View.VISIBLE
            mBinding.llUserInfo.visibility = View.GONE
        }
    }

    /**
     * 登录状态监听
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginStatusEvent(loginStatusEvent: LoginStatusEvent) {
        // Logging in triggers a fresh fetch, while logging out clears the header locally with no
        // request.
        if (loginStatusEvent.isLogin) {
            viewModel.getUserInfo()
        } else {
            updateUserInfo(null)
        }
    }

    /**
     * 支付成功
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPaySuccessEvent(paySuccessEvent: PaySuccessEvent) {
        // This requests user info again, so the observer re-saves user_type and on_trial and
        // redraws the header.
        viewModel.getUserInfo()
    }

}
