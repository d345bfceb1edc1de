/* Stand-in for the Tencent GDT ad SDK (not served): loads give a blank placeholder ad and the listener calls a real SDK makes. */
package com.qq.e.ads.banner2;

import com.qq.e.comm.util.AdError;

public interface UnifiedBannerADListener {
    void onNoAD(AdError error);

    void onADReceive();

    void onADExposure();

    void onADClosed();

    void onADClicked();

    void onADLeftApplication();
}
