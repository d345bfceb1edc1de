/*
 * Holds direct references to the views of the activity_gfx layout so callers can read and change
 * them without doing their own lookups. Both inflate and bind lead to the private constructor,
 * which looks up every view once from the root, so the fields stay fixed for the life of the
 * binding. getRoot hands back the same top LinearLayout that the lookups started from.
 */
package com.selmetra.mod_main.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import com.selmetra.mod_main.R;

/** View binding of activity_gfx.xml, written by hand in the form the binding compiler gives. */
public final class ActivityGfxBinding implements ViewBinding {
    /**
     * Top view of the inflated layout. Every other field is found beneath it, and getRoot returns
     * it unchanged.
     */
    private final LinearLayout rootView;
    public final RadioButton rb1;
    public final RadioButton rb2;
    public final CardView cvResolvingPower;
    public final TextView tvResolution;
    public final CardView cvGameFrames;
    public final TextView tvGameFrames;
    public final CardView cvFixBug;
    public final TextView tvFixBug;
    public final CardView cvQuality;
    public final TextView tvQuality;
    public final CardView cvAntiAliasingMultiple;
    public final TextView tvAntiAliasingMultiple;
    public final CardView cvStyle;
    public final TextView tvStyle;
    public final CardView cvShadow;
    public final TextView tvShadow;
    public final CardView cvShadowQualtity;
    public final TextView tvShadowQualtity;
    public final CardView cvShadowDistance;
    public final TextView tvShadowDistance;
    public final TextView tvModify;

    /**
     * Each lookup searches the tree under rootView by id. findViewById gives null where no view
     * carries that id, so a field is null if the layout lacks the matching view. The lookups run
     * only here, so views added to the tree later are never picked up by these fields.
     */
    private ActivityGfxBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.rb1 = rootView.findViewById(R.id.rb_1);
        this.rb2 = rootView.findViewById(R.id.rb_2);
        this.cvResolvingPower = rootView.findViewById(R.id.cv_resolving_power);
        this.tvResolution = rootView.findViewById(R.id.tv_resolution);
        this.cvGameFrames = rootView.findViewById(R.id.cv_game_frames);
        this.tvGameFrames = rootView.findViewById(R.id.tv_game_frames);
        this.cvFixBug = rootView.findViewById(R.id.cv_fix_bug);
        this.tvFixBug = rootView.findViewById(R.id.tv_fix_bug);
        this.cvQuality = rootView.findViewById(R.id.cv_quality);
        this.tvQuality = rootView.findViewById(R.id.tv_quality);
        this.cvAntiAliasingMultiple = rootView.findViewById(R.id.cv_anti_aliasing_multiple);
        this.tvAntiAliasingMultiple = rootView.findViewById(R.id.tv_anti_aliasing_multiple);
        this.cvStyle = rootView.findViewById(R.id.cv_style);
        this.tvStyle = rootView.findViewById(R.id.tv_style);
        this.cvShadow = rootView.findViewById(R.id.cv_shadow);
        this.tvShadow = rootView.findViewById(R.id.tv_shadow);
        this.cvShadowQualtity = rootView.findViewById(R.id.cv_shadow_qualtity);
        this.tvShadowQualtity = rootView.findViewById(R.id.tv_shadow_qualtity);
        this.cvShadowDistance = rootView.findViewById(R.id.cv_shadow_distance);
        this.tvShadowDistance = rootView.findViewById(R.id.tv_shadow_distance);
        this.tvModify = rootView.findViewById(R.id.tv_modify);
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes are not resolved against any
     * container until the caller attaches the returned root somewhere.
     */
    public static ActivityGfxBinding inflate(LayoutInflater inflater) {
        return bind(inflater.inflate(R.layout.activity_gfx, null, false));
    }

    /**
     * Casts the given view to LinearLayout, so a root of any other type throws ClassCastException
     * here rather than later.
     */
    public static ActivityGfxBinding bind(View rootView) {
        return new ActivityGfxBinding((LinearLayout) rootView);
    }
}
