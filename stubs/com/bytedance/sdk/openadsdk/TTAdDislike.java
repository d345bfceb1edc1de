/* Stand-in for the Pangle/GroMore ad SDK (not served): loads give a blank placeholder ad and the listener calls a real SDK makes. */
package com.bytedance.sdk.openadsdk;

public interface TTAdDislike {
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
