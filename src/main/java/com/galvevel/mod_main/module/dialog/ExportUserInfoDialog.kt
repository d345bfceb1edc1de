/*
 * Shows a centered, full-width dialog whose text field is prefilled from defaultName and asks for
 * an email address. Confirm passes non-empty text to onConfirmClick and then dismisses, while
 * empty text shows a toast and keeps the dialog open. Cancel just dismisses. Both buttons ignore
 * repeat taps for 600 ms. Callers must set defaultName before the view is created, because it is
 * read only in onViewCreated.
 */
package com.galvevel.mod_main.module.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.norsanor.commonmodule.R
import com.selmetra.mod_main.databinding.DialogExportUserInfoBinding
import com.lanrotro.basicmodule.utils.ToastUtil
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class ExportUserInfoDialog : DialogFragment() {
    private lateinit var binding: DialogExportUserInfoBinding
    /**
     * Gets the raw field text only when it is non-empty; the text is not trimmed, so an entry of
     * only spaces still reaches the callback.
     */
    var onConfirmClick: ((email: String) -> Unit)? = null
    /**
     * Read once in onViewCreated, so changing it later does not update the field.
     */
    var defaultName: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DialogExportUserInfoBinding.inflate(LayoutInflater.from(context))
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.tvNegative.setOnClickListener(object : View.OnClickListener {
            private var isSingleClick = false
            override fun onClick(v: View) {
                MainScope().launch {
                    // Each listener has its own flag, and a tap while it is true is dropped. For
                    // example, a second tap 300 ms after the first is ignored, but one at 700 ms
                    // runs.
                    if (isSingleClick) return@launch
                    dismiss()

                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }
        })


        if (!TextUtils.isEmpty(defaultName)){
            binding.etContent.setText(defaultName)
        }
        //点击确定按钮时
        binding.tvPositive.setOnClickListener(object : View.OnClickListener {
            private var isSingleClick = false
            override fun onClick(v: View) {
                MainScope().launch {
                    if (isSingleClick) return@launch
                    val content = binding.etContent.text.toString()
                    // Empty input still starts the 600 ms lockout below, so retyping and tapping
                    // again straight away is ignored.
                    if (TextUtils.isEmpty(content)){
                        ToastUtil.showToast("请输入邮箱地址")
                    } else {
                        onConfirmClick?.invoke(content)
                        dismiss()
                    }
                    isSingleClick = true
                    delay(600)
                    isSingleClick = false
                }
            }
        })
    }

    /**
     * Same as assigning defaultName, and it only takes effect if called before onViewCreated.
     */
    fun setName(name: String){
        this.defaultName = name
    }

    override fun onStart() {
        super.onStart()
        // Width MATCH_PARENT with height WRAP_CONTENT gives a full-width dialog as tall as its
        // content.
        val window = dialog!!.window
        window?.let {
            val windowParams = it.attributes
            windowParams.gravity = Gravity.CENTER
            it.setWindowAnimations(R.style.DialogStyle)
            //设置对话框的大小
            windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.attributes = windowParams
        }

    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
    }
}
