package com.norsanor.commonmodule.dialog

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.norsanor.commonmodule.R
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.router.RouterPaths

class AgreeDialog : DialogFragment() {

    var mOnAgreeListener: OnAgreeListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // 窗口背景透明
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))

        val view: View = inflater.inflate(R.layout.dialog_agree, container, false)
        val mTvAgree = view.findViewById<TextView>(R.id.tv_agree)
        val mTvDisAgree = view.findViewById<TextView>(R.id.tv_disagree)
        val mTvContent = view.findViewById<TextView>(R.id.tv_content)
        val agreementText = "您可以通过阅读《画质修改助手用户协议》和《画质修改助手隐私政策》了解详细信息，未成年人应在监护人陪同下阅读。"
        val spannableString = SpannableString(agreementText)
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                RouterHelper.build(RouterPaths.H5_PATH)
                    .withString("url", "https://api.agreement-host.example/?s=V1.Agreement.User")
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, agreementText.indexOf("《画质修改助手用户协议》"), agreementText.indexOf("和《画质修改助手隐私政策》"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) {
                RouterHelper.build(RouterPaths.H5_PATH)
                    .withString("url", "https://api.agreement-host.example/?s=V1.Agreement.Privacy")
                    .navigation()
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.isUnderlineText = false
            }
        }, agreementText.indexOf("《画质修改助手隐私政策》"), agreementText.indexOf(
            "了解详细信息"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.gray_6e6e6e)), 0, agreementText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_518AE7)), agreementText.indexOf("《画质修改助手用户协议》"),
            agreementText.indexOf("和《画质修改助手隐私政策》"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)//颜色
        spannableString.setSpan(ForegroundColorSpan(resources.getColor(R.color.color_518AE7)), agreementText.indexOf("《画质修改助手隐私政策》"),
            agreementText.indexOf("了解详细信息"), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        mTvContent.text = spannableString
        mTvContent.movementMethod = LinkMovementMethod.getInstance()

        mTvDisAgree.setOnClickListener {
            dismissAllowingStateLoss()
            mOnAgreeListener?.onDisagree()
        }
        mTvAgree.setOnClickListener {
            mOnAgreeListener?.agree()
            dismissAllowingStateLoss()
        }

        return view
    }

    interface OnAgreeListener{
        fun onDisagree()
        fun agree()
    }


}
