/* Stand-in for the Tencent GDT ad SDK (not served): loads give a blank placeholder ad and the listener calls a real SDK makes. */
package com.qq.e.ads.banner2;

import android.app.Activity;
import android.widget.FrameLayout;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class UnifiedBannerView extends FrameLayout {
    private final UnifiedBannerADListener listener;

    /**
     * posId is ignored here; the real SDK loads that placement.
     */
    public UnifiedBannerView(Activity activity, String posId, UnifiedBannerADListener listener) {
        super(activity);
        this.listener = listener;
    }

    public void loadAD() {
        GDTAdSdk.MAIN.post(() -> {
            AdError error = GDTAdSdk.loadError();
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            addView(GDTAdSdk.placeholder(getContext(), "广点通 横幅广告"));
            listener.onADReceive();
            listener.onADExposure();
        });
    }
}
