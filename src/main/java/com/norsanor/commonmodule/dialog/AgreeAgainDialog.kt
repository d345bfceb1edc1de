package com.norsanor.commonmodule.dialog

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.norsanor.commonmodule.R
import com.lanrotro.basicmodule.router.RouterHelper
import com.lanrotro.basicmodule.router.RouterPaths

class AgreeAgainDialog : DialogFragment() {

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

        val view: View = inflater.inflate(R.layout.dialog_agree_again, container, false)
        val mTvAgree = view.findViewById<TextView>(R.id.tv_agree)
        val mTvDisAgree = view.findViewById<TextView>(R.id.tv_disagree)
        val mTvUserAgreement = view.findViewById<TextView>(R.id.tv_user_agreement)
        val mTvPrivacyAgreement = view.findViewById<TextView>(R.id.tv_privacy_agreement)

        mTvUserAgreement.setOnClickListener {
            RouterHelper.build(RouterPaths.H5_PATH)
                .withString("url", "https://api.agreement-host.example/?s=V1.Agreement.User")
                .navigation()
        }

        mTvPrivacyAgreement.setOnClickListener {
            RouterHelper.build(RouterPaths.H5_PATH)
                .withString("url", "https://api.agreement-host.example/?s=V1.Agreement.Privacy")
                .navigation()
        }

        mTvDisAgree.setOnClickListener {
            dismiss()
            System.exit(0)
        }

        mTvAgree.setOnClickListener {
            mOnAgreeListener?.agree()
            dismiss()
        }

        return view
    }

    interface OnAgreeListener{
        fun agree()
    }


}
