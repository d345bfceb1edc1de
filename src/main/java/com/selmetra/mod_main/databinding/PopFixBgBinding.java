/*
 * Binds pop_fix_bg, a LinearLayout root with close and open text views. It has no inflate method,
 * so instances come only from bind on a root that is already inflated.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.selmetra.mod_main.R;

/** View binding of pop_fix_bg.xml, written by hand in the form the binding compiler gives. */
public final class PopFixBgBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvClose;
    public final TextView tvOpen;

    /**
     * Both ids are resolved once. A missing one leaves its field null.
     */
    private PopFixBgBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvClose = rootView.findViewById(R.id.tv_close);
        this.tvOpen = rootView.findViewById(R.id.tv_open);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws ClassCastException for a root that is not a LinearLayout.
     */
    public static PopFixBgBinding bind(View rootView) {
        return new PopFixBgBinding((LinearLayout) rootView);
    }
}
