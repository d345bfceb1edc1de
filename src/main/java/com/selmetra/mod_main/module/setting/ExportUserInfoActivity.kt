/*
 * Shows the user's nickname and UID and lets them export their personal information. initView
 * requests the profile. The export button opens a dialog whose confirmed value goes to
 * exportUserInfo. initResponseListener observes both results: profile data fills the text views,
 * and any export result shows a toast and closes the screen.
 */
package com.selmetra.mod_main.module.setting

import android.os.Bundle
import androidx.lifecycle.Observer
import com.selmetra.mod_main.databinding.ActivityExportUserInfoBinding
import com.galvevel.mod_main.module.dialog.ExportUserInfoDialog
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.lanrotro.basicmodule.manager.SpUser
import com.lanrotro.basicmodule.widgets.dialog.DialogHelper
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExportUserInfoActivity : BaseViewMvvmActivity<ActivityExportUserInfoBinding, SettingViewModel>() {
    override fun getViewBinding(): ActivityExportUserInfoBinding {
        return ActivityExportUserInfoBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("个人信息浏览与导出")
        viewModel.getUserInfo()
        SpUser.getUserInfo()
    }

    override fun initListener() {
        // Captured by the click closure. It is set after the dialog is shown and cleared 600 ms
        // later, so taps in that window open no second dialog.
        var isSingleClick = false
        mBinding.tvExport.setOnClickListener {
            MainScope().launch {
                if (!isSingleClick) {
                    val dialog = ExportUserInfoDialog()
                    // The value the dialog passes on confirm goes straight to the export request.
                    dialog.onConfirmClick = {
                        viewModel.exportUserInfo(it)
                    }
                    DialogHelper.show(dialog, this@ExportUserInfoActivity)
                    isSingleClick = true // 标记为不可点击状态
                    delay(600) // 延迟600毫秒
                    isSingleClick = false // 恢复为可点击状态
                }
            }
        }
    }

    override fun initResponseListener() {
        // Fires on any emitted value, without checking its content.
        viewModel.exportUserInfoResult.observe(this@ExportUserInfoActivity, Observer {
            this@ExportUserInfoActivity.showToast("导出成功")
            finish()
        })
        viewModel.personalInfo.observe(this, Observer {
            mBinding.tvNickname.text = it.nickname
            mBinding.tvUid.text = it.uid.toString()
        })
    }


    override fun initSuperData() {
    }

    override fun initData() {
    }
}
