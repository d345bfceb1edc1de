/* Stand-in for the Tencent GDT ad SDK (not served): loads give a blank placeholder ad and the listener calls a real SDK makes. */
package com.qq.e.ads.interstitial2;

import android.app.Activity;

import com.qq.e.comm.managers.GDTAdSdk;
import com.qq.e.comm.util.AdError;

public class UnifiedInterstitialAD {
    private final UnifiedInterstitialADListener listener;

    public UnifiedInterstitialAD(Activity activity, String posId, UnifiedInterstitialADListener listener) {
        this.listener = listener;
    }

    public void loadAD() {
        GDTAdSdk.MAIN.post(() -> {
            AdError error = GDTAdSdk.loadError();
            if (error != null) {
                listener.onNoAD(error);
                return;
            }
            listener.onADReceive();
            listener.onRenderSuccess();
        });
    }

    public void show() {
        GDTAdSdk.MAIN.post(() -> {
            listener.onADOpened();
            listener.onADExposure();
            // Closes at once here; a real interstitial closes when dismissed.
            listener.onADClosed();
        });
    }
}
