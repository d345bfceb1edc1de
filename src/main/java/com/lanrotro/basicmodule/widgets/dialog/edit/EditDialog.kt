/*
 * Shows a text-input dialog whose title, button labels and starting input are set through
 * chainable setters before it is shown. The setters only store the values in fields, and
 * onViewCreated copies them into the views, so text set after the view exists is not displayed.
 * onCreateView makes the window background transparent and inflates the layout, then onViewCreated
 * finds the views and wires the buttons. The negative button dismisses the dialog and then calls
 * its listener. The positive button only calls its listener, so the caller decides when the dialog
 * closes.
 */
package com.lanrotro.basicmodule.widgets.dialog.edit

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.lanrotro.basicmodule.R

class EditDialog : DialogFragment() {

    /**
     * An empty string means the layout's own text is kept, because each of these four values is
     * applied only when it is non-empty.
     */
    private var positiveText = ""
    private var negativeText = ""
    private var titleText = ""
    private var editText = ""

    private var mTvPositive: TextView? = null
    private var mTvNegative: TextView? = null
    /**
     * Public so callers can read or change the input directly; it is null until onViewCreated
     * runs.
     */
    var mEtContent: EditText? = null
    private var tvTitle: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set here, before the dialog is created, or it has no effect.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Clears the window's default background so that only what the inflated layout draws is
        // visible.
        dialog!!.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return inflater.inflate(R.layout.dialog_edit, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mTvPositive = view.findViewById(R.id.tv_positive)
        mTvNegative = view.findViewById(R.id.tv_negative)
        mEtContent = view.findViewById(R.id.et_content)
        tvTitle = view.findViewById(R.id.tv_title)

        if (!TextUtils.isEmpty(positiveText)) {
            mTvPositive?.text = positiveText
        }
        if (!TextUtils.isEmpty(negativeText)) {
            mTvNegative?.text = negativeText
        }
        if (!TextUtils.isEmpty(titleText)) {
            tvTitle?.text = titleText
        }
        if (!TextUtils.isEmpty(editText)) {
            mEtContent?.setText(editText)
        }
        // This does not dismiss the dialog; the listener must call dismiss() itself if the dialog
        // should close.
        mTvPositive?.setOnClickListener {
            if (onPositiveClickListener != null) {
                onPositiveClickListener!!.onClick()
            }
        }
        mTvNegative?.setOnClickListener {
            // Dismiss runs before the callback, so the listener runs while the dialog is already
            // closing.
            dismiss()
            if (onNegativeClickListener != null) {
                onNegativeClickListener!!.onClick()
            }
        }
    }

    /**
     * Each slot holds one listener, and a later setter call replaces the earlier one.
     */
    private var onNegativeClickListener: OnNegativeClickListener? = null
    private var onPositiveClickListener: OnPositiveClickListener? = null

    /**
     * Returns this so calls can chain, e.g. EditDialog().setTitle(t).setPositiveText(p). Call it
     * before show(), since the text is applied only in onViewCreated.
     */
    fun setPositiveText(text: String): EditDialog {
        this.positiveText = text
        return this
    }

    fun setNegativeText(text: String): EditDialog {
        this.negativeText = text
        return this
    }

    fun setTitle(text: String): EditDialog {
        this.titleText = text
        return this
    }

    fun setEditText(text: String): EditDialog {
        this.editText = text
        return this
    }

    fun setOnNegativeClickListener(onNegativeClickListener: OnNegativeClickListener) {
        this.onNegativeClickListener = onNegativeClickListener
    }

    /**
     * Wraps the lambda in the interface; the lambda receives no arguments.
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

    /**
     * Unlike the interface form, this variant gives the lambda the input text as it is at click
     * time.
     */
    fun setOnPositiveClickListener(l: (String) -> Unit) {
        this.onPositiveClickListener = object : OnPositiveClickListener {
            override fun onClick() {
                // Passes the current input text (or "null" when the view is not created yet)
                l(mEtContent?.text.toString())
            }
        }
    }

    interface OnPositiveClickListener {
        fun onClick()
    }

    interface OnNegativeClickListener {
        fun onClick()
    }
}
