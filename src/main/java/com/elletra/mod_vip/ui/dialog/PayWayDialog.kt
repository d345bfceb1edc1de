/*
 * A dialog styled from the bottom-dialog theme lets the user pick one of three pay ways for a
 * price item and reports the choice through a listener. onCreateView inflates the data-bound
 * layout. onViewCreated then fills the binding with the price item and nick name and wires the
 * handlers, so the binding has to exist before that step. The three check boxes and their rows
 * form a single-choice group, and BaseApplication.payConfig decides which rows show and may
 * preselect one.
 */
package com.elletra.mod_vip.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.elletra.mod_vip.R
import com.elletra.mod_vip.bean.VipPriceBean
import com.elletra.mod_vip.databinding.DialogPayWayBinding
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog

/**
 * When the framework re-creates this fragment with its no-argument constructor, both values fall
 * back to these defaults.
 */
class PayWayDialog(vipPriceBean: VipPriceBean = VipPriceBean(), nickName: String = ""): DialogFragment() {
    private lateinit var binding: DialogPayWayBinding
    var vipPriceBean:VipPriceBean=vipPriceBean
    var nickName:String=nickName
    var loadingDialog: LoadingDialog? = null
    private var goodsId = ""
    var onPayWayListener: OnPayWayListener? = null
    /**
     * The binding is assigned in onCreateView, which runs before this method.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vipPriceBean = vipPriceBean
        binding.nickName = nickName
        initListener()
    }

    private fun initListener() {
        // Each box click checks its own box and clears the other two, which keeps at most one way
        // selected.
        binding.cbAlipay.apply {
            setOnClickListener {
                binding.cbAlipay.isChecked = true
                binding.cbWechatPay.isChecked = false
                binding.cbYinlian.isChecked = false
            }
        }
        binding.cbWechatPay.apply {
            setOnClickListener {
                binding.cbWechatPay.isChecked = true
                binding.cbAlipay.isChecked = false
                binding.cbYinlian.isChecked = false
            }
        }
        binding.cbYinlian.apply {
            setOnClickListener {
                binding.cbWechatPay.isChecked = false
                binding.cbAlipay.isChecked = false
                binding.cbYinlian.isChecked = true
            }
        }
        // The rows repeat the box handlers, so a tap anywhere on a row selects its way.
        binding.llYinlian.apply {
            setOnClickListener {
                binding.cbAlipay.isChecked = false
                binding.cbWechatPay.isChecked = false
                binding.cbYinlian.isChecked = true
            }
        }
        binding.llAlipay.apply {
            setOnClickListener {
                binding.cbAlipay.isChecked = true
                binding.cbWechatPay.isChecked = false
                binding.cbYinlian.isChecked = false
            }
        }
        binding.llWechatPay.apply {
            setOnClickListener {
                binding.cbWechatPay.isChecked = true
                binding.cbAlipay.isChecked = false
                binding.cbYinlian.isChecked = false
            }
        }
        binding.setOnCloseListener { dismiss() }
        binding.setOnPayClick {
            // The bean passed to the listener is read from the binding, not from the vipPriceBean
            // field.
            if (binding.vipPriceBean != null) {
                // Index order is the contract with onPayWay: alipay 0, wechat 1, yinlian 2. With
                // no box checked nothing is paid and the dialog stays open.
                val payWay = if (binding.cbAlipay.isChecked) {
                    0
                } else if (binding.cbWechatPay.isChecked) {
                    1
                } else {
                    if(binding.cbYinlian.isChecked){
                        2
                    }else{
                        return@setOnPayClick
                    }
                }
                // With no listener set, the choice is dropped but the dialog still closes.
                onPayWayListener?.onPayWay(payWay, binding.vipPriceBean!!)
                dismiss()
            }
        }
        // When payConfig is null, every row keeps its layout visibility and no box is preselected.
        var payConfig = BaseApplication.payConfig
        if (payConfig != null) {
            // A way shows only when its entry exists and show equals exactly 1. A hidden way also
            // has its box cleared, so the pay click cannot report it.
            if (payConfig?.wechat != null &&  payConfig?.wechat?.show==1) {
                binding.llWechatPay.visibility = View.VISIBLE
            } else {
                binding.cbWechatPay.isChecked = false
                binding.llWechatPay.visibility = View.GONE
            }
            if (payConfig?.alipay != null&&  payConfig?.alipay?.show==1) {
                binding.llAlipay.visibility = View.VISIBLE
            } else {
                binding.cbAlipay.isChecked = false
                binding.llAlipay.visibility = View.GONE
            }
            if (payConfig?.upacp != null&&  payConfig?.upacp?.show==1) {
                binding.llYinlian.visibility = View.VISIBLE
            } else {
                binding.cbYinlian.isChecked = false
                binding.llYinlian.visibility = View.GONE
            }

            // Preselect the pay way when it is the only one shown
            if (payConfig?.wechat?.show==0 && payConfig?.alipay?.show==1) {
                // For example, wechat.show 0 with alipay.show 1 checks alipay here. A null wechat
                // entry makes show==0 false, so no branch runs and nothing is preselected, even
                // when alipay is the only row shown.
                binding.cbAlipay.isChecked = true
            } else if (payConfig?.wechat?.show==1 && payConfig?.alipay?.show==0) {
                binding.cbWechatPay.isChecked = true
            } else if (payConfig?.wechat?.show==0 && payConfig?.alipay?.show==0&& payConfig?.upacp?.show==1) {
                binding.cbYinlian.isChecked = true
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style must be set here, before onCreateDialog builds the dialog from it.
        setStyle(STYLE_NORMAL, R.style.BottomDialog)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        // The window is not resized when the soft keyboard opens.
        dialog.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The root is not attached to the container, because the fragment adds the returned view
        // itself.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dialog_pay_way, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Sizing runs after super.onStart so it applies to the shown window: full width, height
        // wrapping the content, centred.
        val dialog = dialog!!
        val window = dialog.window
        window?.setGravity(Gravity.CENTER)
        window?.setWindowAnimations(R.style.DialogStyle)
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * onPayWay is called at most once per pay click, just before the dialog dismisses.
     */
    interface OnPayWayListener {
        fun onPayWay(payWay: Int, vipPriceBean: VipPriceBean)
    }
}
