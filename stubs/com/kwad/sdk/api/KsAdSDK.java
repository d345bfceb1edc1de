/* Stand-in for the Kuaishou ad SDK (not served): loads give a blank placeholder ad and the listener calls a real SDK makes. */
package com.kwad.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Answers every load on the main thread from memory, without any request. A reward video or
 * interstitial load gives one ad whose show call fires its play, reward and dismiss callbacks in
 * one go. A splash load gives an orange label that skips when tapped. After setLoadsFail(true),
 * every load instead ends in error 40003. The scene and play config are ignored here, unlike the
 * Kuaishou SDK, which fetches an ad for the scene's position over the network.
 */
public final class KsAdSDK {
    private static final int NO_AD = 40003;
    private static SdkConfig config;
    private static boolean loadsFail;
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private KsAdSDK() {
    }

    /** For tests: every load after this fails with "no ad", as a network without fill does. */
    public static void setLoadsFail(boolean fail) {
        loadsFail = fail;
    }

    public static boolean init(Context context, SdkConfig sdkConfig) {
        config = sdkConfig;
        return true;
    }

    public static boolean isInited() {
        return config != null;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }

    private static View placeholder(Context context, String word) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.WHITE);
        view.setBackgroundColor(0xFFE65100);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager() {
        @Override
        public void loadRewardVideoAd(KsScene scene, RewardVideoAdListener listener) {
            MAIN.post(() -> {
                if (loadsFail) {
                    listener.onError(NO_AD, "no ad");
                    return;
                }
                List<KsRewardVideoAd> ads = new ArrayList<>(Collections.singletonList(new KsRewardVideoAd() {
                    private RewardAdInteractionListener adListener;

                    @Override
                    public void setInnerAdInteractionListener(KsInnerAd.KsInnerAdInteractionListener l) {
                    }

                    @Override
                    public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
                        adListener = l;
                    }

                    @Override
                    public void showRewardVideoAd(Activity activity, KsVideoPlayConfig playConfig) {
                        MAIN.post(() -> {
                            adListener.onVideoPlayStart();
                            adListener.onVideoPlayEnd();
                            adListener.onRewardVerify();
                            adListener.onPageDismiss();
                        });
                    }
                }));
                listener.onRewardVideoAdLoad(ads);
                listener.onRewardVideoResult(ads);
            });
        }

        @Override
        public void loadSplashScreenAd(KsScene scene, SplashScreenAdListener listener) {
            MAIN.post(() -> {
                if (loadsFail) {
                    listener.onError(NO_AD, "no ad");
                    return;
                }
                listener.onRequestResult(1);
                listener.onSplashScreenAdLoad((context, l) -> {
                    View view = placeholder(context, "快手 开屏广告 跳过");
                    view.setOnClickListener(v -> l.onSkippedAd());
                    MAIN.post(l::onAdShowStart);
                    return view;
                });
            });
        }

        @Override
        public void loadInterstitialAd(KsScene scene, InterstitialAdListener listener) {
            MAIN.post(() -> {
                if (loadsFail) {
                    listener.onError(NO_AD, "no ad");
                    return;
                }
                listener.onRequestResult(1);
                listener.onInterstitialAdLoad(new ArrayList<>(Collections.singletonList(new KsInterstitialAd() {
                    private AdInteractionListener adListener;

                    @Override
                    public void setAdInteractionListener(AdInteractionListener l) {
                        adListener = l;
                    }

                    @Override
                    public void showInterstitialAd(Activity activity, KsVideoPlayConfig playConfig) {
                        MAIN.post(() -> {
                            adListener.onAdShow();
                            adListener.onVideoPlayStart();
                            adListener.onVideoPlayEnd();
                            adListener.onAdClosed();
                            adListener.onPageDismiss();
                        });
                    }
                })));
            });
        }
    };
}
