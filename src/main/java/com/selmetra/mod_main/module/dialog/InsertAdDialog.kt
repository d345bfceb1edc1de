/*
 * Shows a full-screen dialog that hosts an ad view supplied by the caller. The caller assigns
 * adView before the dialog's view is created. onViewCreated puts that view into the container and
 * shows the close button, or dismisses the dialog at once when no view was given.
 */
package com.selmetra.mod_main.module.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.selmetra.mod_main.R
import com.lanrotro.log.KLog

class InsertAdDialog : DialogFragment() {
    val TAG = this@InsertAdDialog::class.java.simpleName

    var adView: View? = null
    /**
     * Drawn once per instance and only written to the debug log, which lets separate dialog
     * instances be told apart.
     */
    var random = Math.random()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.DialogFullScreen)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.dialog_insert_ad, null)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val flContainer = view.findViewById<FrameLayout>(R.id.fl_ad_container)
        // Clears the container so that only the supplied ad view is shown.
        flContainer.removeAllViews()
        val adView = this.adView
        if (adView != null) {
            flContainer.addView(adView)
            KLog.debug(TAG, "InsertAdDialog${random}")
            view.findViewById<TextView>(R.id.tv_close).let {
                it.visibility = View.VISIBLE
                it.setOnClickListener { dismissAllowingStateLoss() }
            }
        } else dismissAllowingStateLoss()
    }

    override fun onDestroy() {
        super.onDestroy()
    }

}
