/*
 * Shows the support QQ line and takes feedback. initView asks the view model for the QQ info, and
 * the send button hands it the content and phone. initResponseListener then turns both LiveData
 * results into the QQ text or a toast.
 */
package com.selmetra.mod_main.module.customerservice

import android.os.Bundle
import com.lanrotro.basicmodule.base.mvvm.BaseViewMvvmActivity
import com.selmetra.mod_main.databinding.ActivityCustomerServiceBinding

/**
 * 客服反馈: the customer service's QQ and a feedback form.
 */
class CustomerServiceActivity : BaseViewMvvmActivity<ActivityCustomerServiceBinding, CustomerServiceViewModel>() {

    override fun getViewBinding(): ActivityCustomerServiceBinding =
        ActivityCustomerServiceBinding.inflate(layoutInflater)

    override fun initSuperData() {}

    override fun initView(savedInstanceState: Bundle?) {
        setTitle("客服反馈")
        viewModel.qqIndex()
    }

    override fun initListener() {
        mBinding.tvSend.setOnClickListener {
            // Sends the fields exactly as they stand, even when they are empty, so an empty form
            // still makes a request.
            viewModel.doFeedBack(1, getString(mBinding.etContent), getString(mBinding.etPhone))
        }
    }

    override fun initResponseListener() {
        super.initResponseListener()
        viewModel.qqIndexResult.observe(this) {
            mBinding.tvQq.text = "客服QQ：${it.qq}\n${it.remark}"
        }
        viewModel.feedback.observe(this) {
            if (it.ret == 200) {
                showToast("反馈已提交，感谢您的支持")
                // On success only the content is cleared, so the phone stays filled in for the
                // next message; any other ret shows the returned msg.
                mBinding.etContent.setText("")
            } else {
                showToast(it.msg)
            }
        }
    }

    override fun initData() {}
}
