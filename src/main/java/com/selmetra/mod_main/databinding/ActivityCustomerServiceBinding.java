package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.selmetra.mod_main.R;

/** View binding of activity_customer_service.xml, written by hand in the form the binding compiler gives. */
public final class ActivityCustomerServiceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvQq;
    public final EditText etContent;
    public final EditText etPhone;
    public final TextView tvSend;

    private ActivityCustomerServiceBinding(LinearLayout rootView) {
        // Each field is found once, here; an id the layout lacks leaves that field null.
        this.rootView = rootView;
        this.tvQq = rootView.findViewById(R.id.tv_qq);
        this.etContent = rootView.findViewById(R.id.et_content);
        this.etPhone = rootView.findViewById(R.id.et_phone);
        this.tvSend = rootView.findViewById(R.id.tv_send);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityCustomerServiceBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_* attributes have no effect.
        return bind(inflater.inflate(R.layout.activity_customer_service, null, false));
    }

    public static ActivityCustomerServiceBinding bind(View rootView) {
        // The root must be a LinearLayout, or the cast throws.
        return new ActivityCustomerServiceBinding((LinearLayout) rootView);
    }
}
