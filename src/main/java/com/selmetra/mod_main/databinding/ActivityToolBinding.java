/*
 * Wraps the activity_tool layout so its text views and LinearLayout rows can be used as fields.
 * inflate creates the view tree with no parent and forwards it to bind. bind's cast and the
 * constructor then fill every field once from the root, and getRoot returns that same root.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.viewbinding.ViewBinding;
import com.selmetra.mod_main.R;

/** View binding of activity_tool.xml, written by hand in the form the binding compiler gives. */
public final class ActivityToolBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final TextView tvLowVoice;
    public final TextView tvMiddleVoice;
    public final TextView tvHighVoice;
    public final TextView tvBlackMan;
    public final TextView tvGun;
    public final TextView tvHd;
    public final TextView tvHdr;
    public final LinearLayout llFixBug;
    public final LinearLayout llUnlock120;
    public final LinearLayout llUnlockHdr;

    /**
     * Each field is set from one findViewById call on the root. A missing id yields null, and
     * nothing here checks for it, so a caller only meets the null when it first uses that field.
     */
    private ActivityToolBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.tvLowVoice = rootView.findViewById(R.id.tv_low_voice);
        this.tvMiddleVoice = rootView.findViewById(R.id.tv_middle_voice);
        this.tvHighVoice = rootView.findViewById(R.id.tv_high_voice);
        this.tvBlackMan = rootView.findViewById(R.id.tv_black_man);
        this.tvGun = rootView.findViewById(R.id.tv_gun);
        this.tvHd = rootView.findViewById(R.id.tv_hd);
        this.tvHdr = rootView.findViewById(R.id.tv_hdr);
        this.llFixBug = rootView.findViewById(R.id.ll_fix_bug);
        this.llUnlock120 = rootView.findViewById(R.id.ll_unlock120);
        this.llUnlockHdr = rootView.findViewById(R.id.ll_unlock_hdr);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    public static ActivityToolBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_tool, null, false));
    }

    /**
     * Only a LinearLayout root is accepted. Any other view fails the cast with ClassCastException.
     */
    public static ActivityToolBinding bind(View rootView) {
        return new ActivityToolBinding((LinearLayout) rootView);
    }
}
