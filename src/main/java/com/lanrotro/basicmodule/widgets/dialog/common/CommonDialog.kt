/*
 * Builds a configurable confirmation dialog. Chained setters store texts, flags and listeners in
 * fields, and onCreateView applies them once to the inflated layout, so every setter must be
 * called before the dialog's view is created. Texts left empty keep whatever the layout defines.
 * Each button dismisses the dialog first and then calls its listener, and the know and positive
 * buttons both report through the positive listener.
 */
package com.lanrotro.basicmodule.widgets.dialog.common

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lanrotro.basicmodule.R
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CommonDialog : DialogFragment() {

    private var tipsText = ""
    private var contentText = ""
    private var notifyText = ""
    private var positiveText = ""
    private var negativeText = ""
    private var mTvKnow: TextView? = null
    private var mTvTips: TextView? = null
    private var mTvContent: TextView? = null
    private var mTvPositive: TextView? = null
    private var mTvNegative: TextView? = null
    private var mTvNotify: TextView? = null
    /**
     * When true, the single know button replaces the two-button row.
     */
    private var isShowOnlyButton = false
    private var isShowCloseButton = false
    private var isShowTips = true
    private var onPositiveClickListener: OnPositiveClickListener? = null
    private var onNegativeClickListener: OnNegativeClickListener? = null
    /**
     * Takes priority over contentText when set, because it is applied to the content view
     * afterwards.
     */
    private var spannableString: SpannableString? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clears the default window background so only the layout's own drawing shows; the !!
        // calls require the fragment to be shown as a dialog.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val view = inflater.inflate(R.layout.dialog_common, container, false)
        mTvTips = view.findViewById(R.id.tv_tips)
        mTvContent = view.findViewById(R.id.tv_content)
        mTvPositive = view.findViewById(R.id.tv_positive)
        mTvNegative = view.findViewById(R.id.tv_negative)
        mTvKnow = view.findViewById(R.id.tv_know)
        mTvNotify = view.findViewById(R.id.tv_notify)
        if (!TextUtils.isEmpty(tipsText)) mTvTips?.text = tipsText
        if (!TextUtils.isEmpty(contentText)) mTvContent?.text = contentText
        if (!TextUtils.isEmpty(positiveText)) mTvPositive?.text = positiveText
        if (!TextUtils.isEmpty(negativeText)) mTvNegative?.text = negativeText
        // The notify line is made visible only when it has text, so an unset notifyText leaves its
        // layout visibility unchanged.
        if (!TextUtils.isEmpty(notifyText)) {
            mTvNotify?.text = notifyText
            mTvNotify?.visibility = View.VISIBLE
        }
        // Runs after the plain text step, so if setContentText("a") and a spannable are both set,
        // the spannable is what shows.
        spannableString?.let {
            mTvContent?.text = it
        }
        if (!isShowTips) mTvTips?.visibility = View.GONE
        if (isShowOnlyButton) {
            mTvKnow?.visibility = View.VISIBLE
            view.findViewById<LinearLayout>(R.id.ll_common_choose).visibility = View.GONE
            // The positive label is reused for the know button, so one setter labels whichever
            // button layout is shown.
            if (!TextUtils.isEmpty(positiveText)) mTvKnow?.text = positiveText
        }

        if (isShowCloseButton) {
            val ivClose = view.findViewById<ImageView>(R.id.iv_close)
            ivClose.visibility = View.VISIBLE
            // Ignore repeated clicks within 600 ms
            var isSingleClick = false
            // The flag lives in this closure and is shared by every click on the icon. Each click
            // runs on the main thread and sets the flag before the delay starts. For example,
            // clicks at 0 ms and 300 ms dismiss once, and a click at 700 ms calls dismiss again.
            ivClose.setOnClickListener{
                MainScope().launch {
                    if (isSingleClick) return@launch
                    dismissAllowingStateLoss()
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }
        }

        mTvKnow?.setOnClickListener {
            // Dismisses before calling the listener, so the callback runs while the dialog is
            // already being removed.
            dismissAllowingStateLoss()
            onPositiveClickListener?.onClick()
        }
        mTvPositive?.setOnClickListener {
            dismissAllowingStateLoss()
            onPositiveClickListener?.onClick()
        }
        mTvNegative?.setOnClickListener {
            dismissAllowingStateLoss()
            onNegativeClickListener?.onClick()
        }
        return view
    }

    /**
     * Returns nothing, unlike the text setters, so it can't be chained; it takes effect only if
     * called before onCreateView.
     */
    fun setOnlyShowKnowButton() {
        isShowOnlyButton = true
    }

    fun showCloseButton() {
        isShowCloseButton = true
    }

    fun hideTips(): CommonDialog {
        isShowTips = false
        return this
    }

    fun setContentText(text: String): CommonDialog {
        contentText = text
        return this
    }

    fun setContentSpannableString(spannable: SpannableString): CommonDialog {
        spannableString = spannable
        return this
    }

    fun setNotifyText(text: String): CommonDialog {
        notifyText = text
        return this
    }

    fun setPositiveText(text: String): CommonDialog {
        positiveText = text
        return this
    }

    fun setNegativeText(text: String): CommonDialog {
        negativeText = text
        return this
    }

    fun setTipsText(text: String): CommonDialog {
        tipsText = text
        return this
    }

    fun setOnNegativeClickListener(onNegativeClickListener: OnNegativeClickListener) {
        this.onNegativeClickListener = onNegativeClickListener
    }

    /**
     * Wraps the lambda in the listener interface so callers can pass a block; a later call
     * replaces any earlier listener.
     */
    fun setOnNegativeClickListener(l: () -> Unit) {
        this.onNegativeClickListener = object : OnNegativeClickListener {
            override fun onClick() {
                l()
            }
        }
    }

    fun setOnPositiveClickListener(onPositiveClickListener: OnPositiveClickListener) {
        this.onPositiveClickListener = onPositiveClickListener
    }

    fun setOnPositiveClickListener(l: () -> Unit) {
        this.onPositiveClickListener = object : OnPositiveClickListener {
            override fun onClick() {
                l()
            }
        }
    }

    fun interface OnPositiveClickListener {
        fun onClick()
    }

    fun interface OnNegativeClickListener {
        fun onClick()
    }

}
