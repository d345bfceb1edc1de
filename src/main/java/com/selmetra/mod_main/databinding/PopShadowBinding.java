/*
 * Binds pop_shadow, a LinearLayout with a close text view and three option text views. The binding
 * is created only through bind.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.selmetra.mod_main.R;

/** View binding of pop_shadow.xml, written by hand in the form the binding compiler gives. */
public final class PopShadowBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvClose;
    public final TextView tv1;
    public final TextView tv2;
    public final TextView tv3;

    /**
     * Ids such as tv_1 are searched only under this root, so views in other layouts that use the
     * same ids are never returned here.
     */
    private PopShadowBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvClose = rootView.findViewById(R.id.tv_close);
        this.tv1 = rootView.findViewById(R.id.tv_1);
        this.tv2 = rootView.findViewById(R.id.tv_2);
        this.tv3 = rootView.findViewById(R.id.tv_3);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * A root that is not a LinearLayout fails the cast with ClassCastException.
     */
    public static PopShadowBinding bind(View rootView) {
        return new PopShadowBinding((LinearLayout) rootView);
    }
}
