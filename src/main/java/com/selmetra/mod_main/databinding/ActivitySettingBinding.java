/*
 * Gives typed access to the views of activity_setting, a LinearLayout holding cards and text
 * views. Either static factory produces an instance through the private constructor, which looks
 * up every view once from the root.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.selmetra.mod_main.R;

/** View binding of activity_setting.xml, written by hand in the form the binding compiler gives. */
public final class ActivitySettingBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvVersion;
    public final CardView cvClearCache;
    public final TextView tvCacheSize;
    public final CardView cvUserAgreement;
    public final CardView cvPrivacy;
    public final CardView cvUserInfoExport;
    public final CardView cvDestroyAccount;
    public final TextView ivLogout;

    /**
     * Lookups search only this layout's tree. A field whose id is absent comes back null from
     * findViewById.
     */
    private ActivitySettingBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvVersion = rootView.findViewById(R.id.tv_version);
        this.cvClearCache = rootView.findViewById(R.id.cv_clear_cache);
        this.tvCacheSize = rootView.findViewById(R.id.tv_cache_size);
        this.cvUserAgreement = rootView.findViewById(R.id.cv_user_agreement);
        this.cvPrivacy = rootView.findViewById(R.id.cv_privacy);
        this.cvUserInfoExport = rootView.findViewById(R.id.cv_user_info_export);
        this.cvDestroyAccount = rootView.findViewById(R.id.cv_destroy_account);
        this.ivLogout = rootView.findViewById(R.id.iv_logout);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Passing null as the parent and false for attach returns the freshly built root rather than a
     * parent, which is the view that bind expects.
     */
    public static ActivitySettingBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_setting, null, false));
    }

    /**
     * Throws ClassCastException if the view is not a LinearLayout.
     */
    public static ActivitySettingBinding bind(View rootView) {
        return new ActivitySettingBinding((LinearLayout) rootView);
    }
}
