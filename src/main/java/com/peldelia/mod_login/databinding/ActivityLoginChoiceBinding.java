package com.peldelia.mod_login.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.peldelia.mod_login.R;

/** View binding of activity_login_choice.xml, written by hand in the form the binding compiler gives. */
public final class ActivityLoginChoiceBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView ivClose;
    public final TextView tvPhone;
    public final TextView ivWechat;
    public final CheckBox cbPrivacy;
    public final TextView tvUserAgreement;
    public final TextView tvPrivacyAgreement;

    private ActivityLoginChoiceBinding(LinearLayout rootView) {
        // Views are looked up once, here; an id missing from the layout leaves its field null for
        // the binding's life.
        this.rootView = rootView;
        this.ivClose = rootView.findViewById(R.id.iv_close);
        this.tvPhone = rootView.findViewById(R.id.tv_phone);
        this.ivWechat = rootView.findViewById(R.id.iv_wechat);
        this.cbPrivacy = rootView.findViewById(R.id.cb_privacy);
        this.tvUserAgreement = rootView.findViewById(R.id.tv_user_agreement);
        this.tvPrivacyAgreement = rootView.findViewById(R.id.tv_privacy_agreement);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityLoginChoiceBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_* attributes have no effect.
        return bind(inflater.inflate(R.layout.activity_login_choice, null, false));
    }

    public static ActivityLoginChoiceBinding bind(View rootView) {
        // The root must be a LinearLayout, or the cast throws.
        return new ActivityLoginChoiceBinding((LinearLayout) rootView);
    }
}
