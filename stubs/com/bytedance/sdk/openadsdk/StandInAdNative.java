/* Stand-in for the Pangle/GroMore ad SDK (not served): loads give a blank placeholder ad and the listener calls a real SDK makes. */
package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.bytedance.sdk.openadsdk.mediation.manager.MediationSplashManager;

import java.util.Collections;

class StandInAdNative implements TTAdNative {
    private static final int NO_AD = 20001;
    private static final int RENDER_FAIL = 20002;
    private final Handler main = new Handler(Looper.getMainLooper());
    private final Context context;

    StandInAdNative(Context context) {
        this.context = context;
    }

    private View placeholder(String word) {
        TextView view = new TextView(context);
        view.setText(word);
        view.setTextColor(Color.BLACK);
        view.setBackgroundColor(0xFFFFC107);
        view.setGravity(Gravity.CENTER);
        return view;
    }

    /**
     * The timeout is never used, and the result comes on a later turn of the main loop; the real
     * SDK reports a load failure once the timeout passes.
     */
    @Override
    public void loadSplashAd(AdSlot adSlot, CSJSplashAdListener listener, int timeout) {
        main.post(() -> {
            if (TTAdSdk.noAdReason() != null) {
                listener.onSplashLoadFail(new CSJAdError(NO_AD, TTAdSdk.noAdReason()));
                return;
            }
            CSJSplashAd ad = new CSJSplashAd() {
                private SplashAdListener adListener;
                private final View view = placeholder("GroMore 开屏广告 跳过");

                @Override
                public void setSplashAdListener(SplashAdListener splashAdListener) {
                    adListener = splashAdListener;
                    view.setOnClickListener(v -> adListener.onSplashAdClose(this, 1));
                    main.post(() -> adListener.onSplashAdShow(this));
                }

                @Override
                public View getSplashView() {
                    return view;
                }

                @Override
                public MediationSplashManager getMediationManager() {
                    return () -> view.setOnClickListener(null);
                }
            };
            listener.onSplashLoadSuccess(ad);
            if (TTAdSdk.rendersFail()) listener.onSplashRenderFail(ad, new CSJAdError(RENDER_FAIL, "render fail"));
            else listener.onSplashRenderSuccess(ad);
        });
    }

    @Override
    public void loadRewardVideoAd(AdSlot adSlot, RewardVideoAdListener listener) {
        main.post(() -> {
            if (TTAdSdk.noAdReason() != null) {
                listener.onError(NO_AD, TTAdSdk.noAdReason());
                return;
            }
            // Neither onRewardVideoCached overload is ever called, though the real SDK calls it
            // once the video is downloaded; the same holds for the full-screen video below.
            listener.onRewardVideoAdLoad(new TTRewardVideoAd() {
                private RewardAdInteractionListener adListener;

                @Override
                public void setRewardAdInteractionListener(RewardAdInteractionListener l) {
                    adListener = l;
                }

                @Override
                public void showRewardVideoAd(Activity activity) {
                    // Show, completion, reward and close all fire in one posted task with nothing
                    // played, whereas the real SDK spaces them over the user's viewing.
                    main.post(() -> {
                        adListener.onAdShow();
                        adListener.onVideoComplete();
                        adListener.onRewardVerify(true, 1, adSlot.getCodeId(), 0, "");
                        adListener.onRewardArrived(true, 0, new Bundle());
                        adListener.onAdClose();
                    });
                }
            });
        });
    }

    @Override
    public void loadBannerExpressAd(AdSlot adSlot, NativeExpressAdListener listener) {
        main.post(() -> {
            if (TTAdSdk.noAdReason() != null) {
                listener.onError(NO_AD, TTAdSdk.noAdReason());
                return;
            }
            View view = placeholder("GroMore 横幅广告");
            listener.onNativeExpressAdLoad(Collections.singletonList(new TTNativeExpressAd() {
                @Override
                public void setExpressInteractionListener(ExpressAdInteractionListener l) {
                    // No onRenderSuccess comes before onAdShow, unlike the real SDK's render step.
                    main.post(() -> l.onAdShow(view, 0));
                }

                @Override
                public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
                    view.setOnClickListener(v -> callback.onSelected(0, "", false));
                }

                @Override
                public void uploadDislikeEvent(String event) {
                }

                @Override
                public View getExpressAdView() {
                    return view;
                }
            }));
        });
    }

    @Override
    public void loadFullScreenVideoAd(AdSlot adSlot, FullScreenVideoAdListener listener) {
        main.post(() -> {
            if (TTAdSdk.noAdReason() != null) {
                listener.onError(NO_AD, TTAdSdk.noAdReason());
                return;
            }
            listener.onFullScreenVideoAdLoad(new TTFullScreenVideoAd() {
                private FullScreenVideoAdInteractionListener adListener;

                @Override
                public void setFullScreenVideoAdInteractionListener(FullScreenVideoAdInteractionListener l) {
                    adListener = l;
                }

                @Override
                public void showFullScreenVideoAd(Activity activity) {
                    main.post(() -> {
                        adListener.onAdShow();
                        adListener.onVideoComplete();
                        adListener.onAdClose();
                    });
                }
            });
        });
    }
}
