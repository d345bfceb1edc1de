package com.peldelia.mod_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.peldelia.mod_login.R;

/** View binding of activity_login_by_phone.xml, written by hand in the form the binding compiler gives. */
public final class ActivityLoginByPhoneBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final EditText etPhone;
    public final TextView ivPhoneClear;
    public final EditText etCode;
    public final TextView tvGetCode;
    public final TextView tvConfirm;

    private ActivityLoginByPhoneBinding(LinearLayout rootView) {
        this.rootView = rootView;
        // Each lookup gives null where the layout has no view with that id.
        this.etPhone = rootView.findViewById(R.id.et_phone);
        this.ivPhoneClear = rootView.findViewById(R.id.iv_phone_clear);
        this.etCode = rootView.findViewById(R.id.et_code);
        this.tvGetCode = rootView.findViewById(R.id.tv_get_code);
        this.tvConfirm = rootView.findViewById(R.id.tv_confirm);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginByPhoneBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_* attributes from the XML are dropped.
        return bind(inflater.inflate(R.layout.activity_login_by_phone, null, false));
    }

    public static ActivityLoginByPhoneBinding bind(View rootView) {
        // Throws ClassCastException unless the root is a LinearLayout.
        return new ActivityLoginByPhoneBinding((LinearLayout) rootView);
    }
}
