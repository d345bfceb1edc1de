/*
 * Shows an HTML notice and runs the caller's action when the watch button is tapped, while the
 * close icon only dismisses. notifyString is read once in onCreateView, so setNotifyString must
 * come before the dialog is shown. The listener is read at tap time.
 */
package com.selmetra.mod_main.module.dialog

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.selmetra.mod_main.R

/**
 * Asks the user to watch a reward video before a feature runs.
 */
class SeeVideoUnlockDialog : DialogFragment() {

    private var notifyString = ""
    private var onSeeVideoClick: (() -> Unit)? = null

    fun setNotifyString(html: String) {
        notifyString = html
    }

    fun setOnSeeVideoClick(listener: () -> Unit) {
        onSeeVideoClick = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // ColorDrawable(0) is fully transparent, so only the layout's own background shows around
        // the content.
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        val view = inflater.inflate(R.layout.dialog_see_video_unlock, container, false)
        view.findViewById<TextView>(R.id.tv_notify).text = Html.fromHtml(notifyString, Html.FROM_HTML_MODE_LEGACY)
        view.findViewById<View>(R.id.tv_see_video).setOnClickListener {
            // The dialog is gone before the action runs. dismissAllowingStateLoss does not throw
            // if the host's state has already been saved.
            dismissAllowingStateLoss()
            onSeeVideoClick?.invoke()
        }
        view.findViewById<View>(R.id.iv_close).setOnClickListener { dismissAllowingStateLoss() }
        return view
    }
}
