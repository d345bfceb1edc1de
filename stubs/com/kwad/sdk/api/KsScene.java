/* Stand-in for the Kuaishou ad SDK (not served): loads give a blank placeholder ad and the listener calls a real SDK makes. */
package com.kwad.sdk.api;

import java.util.Map;

public class KsScene {
    private final long posId;

    private KsScene(long posId) {
        this.posId = posId;
    }

    public static class Builder {
        private final long posId;

        public Builder(long posId) {
            this.posId = posId;
        }

        /**
         * Dropped here, unlike the SDK's scene.
         */
        public Builder screenOrientation(int orientation) {
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> data) {
            return this;
        }

        public KsScene build() {
            return new KsScene(posId);
        }
    }
}
