/* Stand-in for the Kuaishou ad SDK (not served): loads give a blank placeholder ad and the listener calls a real SDK makes. */
package com.kwad.sdk.api;

import java.util.List;

public interface KsLoadManager {
    void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener);

    void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener);

    void loadInterstitialAd(KsScene scene, InterstitialAdListener listener);

    interface RewardVideoAdListener {
        void onError(int code, String msg);

        void onRewardVideoAdLoad(List<KsRewardVideoAd> adList);

        void onRewardVideoResult(List<KsRewardVideoAd> adList);
    }

    interface SplashScreenAdListener {
        void onError(int code, String msg);

        void onRequestResult(int adNumber);

        void onSplashScreenAdLoad(KsSplashScreenAd ad);
    }

    interface InterstitialAdListener {
        void onError(int code, String msg);

        void onInterstitialAdLoad(List<KsInterstitialAd> adList);

        void onRequestResult(int adNumber);
    }
}
