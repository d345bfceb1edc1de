/* Stand-in for the Kuaishou ad SDK (not served): loads give a blank placeholder ad and the listener calls a real SDK makes. */
package com.kwad.sdk.api;

import android.app.Activity;

import java.util.Map;

public interface KsRewardVideoAd {
    void setInnerAdInteractionListener(KsInnerAd.KsInnerAdInteractionListener listener);

    void setRewardAdInteractionListener(RewardAdInteractionListener listener);

    void showRewardVideoAd(Activity activity, KsVideoPlayConfig config);

    interface RewardAdInteractionListener {
        void onAdClicked();

        void onPageDismiss();

        void onVideoPlayError(int code, int extra);

        void onVideoPlayEnd();

        void onVideoSkipToEnd(long playDuration);

        void onVideoPlayStart();

        void onRewardVerify();

        void onRewardVerify(Map<String, Object> rewardData);

        void onExtraRewardVerify(int extraRewardType);

        void onRewardStepVerify(int taskType, int currentTaskStatus);
    }
}
