/*
 * Binds pop_qualtity, a LinearLayout root holding three text views. The binding is created only
 * through bind on a root inflated elsewhere.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.selmetra.mod_main.R;

/** View binding of pop_qualtity.xml, written by hand in the form the binding compiler gives. */
public final class PopQualtityBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvLiuchang;
    public final TextView tvJunheng;
    public final TextView tvGaoqing;

    /**
     * Each view is found once by id. findViewById yields null for an id absent from this tree.
     */
    private PopQualtityBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvLiuchang = rootView.findViewById(R.id.tv_liuchang);
        this.tvJunheng = rootView.findViewById(R.id.tv_junheng);
        this.tvGaoqing = rootView.findViewById(R.id.tv_gaoqing);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Casts to LinearLayout, so binding any other view type throws ClassCastException.
     */
    public static PopQualtityBinding bind(View rootView) {
        return new PopQualtityBinding((LinearLayout) rootView);
    }
}
