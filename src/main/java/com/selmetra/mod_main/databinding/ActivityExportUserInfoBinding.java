package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.selmetra.mod_main.R;

/** View binding of activity_export_user_info.xml, written by hand in the form the binding compiler gives. */
public final class ActivityExportUserInfoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvNickname;
    public final TextView tvUid;
    public final TextView tvExport;

    private ActivityExportUserInfoBinding(LinearLayout rootView) {
        // Each field is found once, here; an id the layout lacks leaves that field null.
        this.rootView = rootView;
        this.tvNickname = rootView.findViewById(R.id.tv_nickname);
        this.tvUid = rootView.findViewById(R.id.tv_uid);
        this.tvExport = rootView.findViewById(R.id.tv_export);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityExportUserInfoBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so the root's layout_* attributes have no effect.
        return bind(inflater.inflate(R.layout.activity_export_user_info, null, false));
    }

    public static ActivityExportUserInfoBinding bind(View rootView) {
        // The root must be a LinearLayout, or the cast throws.
        return new ActivityExportUserInfoBinding((LinearLayout) rootView);
    }
}
