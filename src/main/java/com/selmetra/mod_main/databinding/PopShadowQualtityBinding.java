/*
 * Binds the three text views of pop__shadow_qualtity under a LinearLayout root, with bind as the
 * only factory.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.selmetra.mod_main.R;

/** View binding of pop__shadow_qualtity.xml, written by hand in the form the binding compiler gives. */
public final class PopShadowQualtityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;

    /**
     * These ids also appear in other layouts, so the lookups stay on this root. A view with the
     * same id in another tree is never returned.
     */
    private PopShadowQualtityBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tv1 = rootView.findViewById(R.id.tv_1);
        this.tv2 = rootView.findViewById(R.id.tv_2);
        this.tv3 = rootView.findViewById(R.id.tv_3);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Throws ClassCastException unless the view is a LinearLayout.
     */
    public static PopShadowQualtityBinding bind(View rootView) {
        return new PopShadowQualtityBinding((LinearLayout) rootView);
    }
}
