/* Stand-in for the Kuaishou ad SDK (not served): loads give a blank placeholder ad and the listener calls a real SDK makes. */
package com.kwad.sdk.api;

import java.util.List;

public abstract class KsCustomController {
    public boolean canReadLocation() {
        return true;
    }

    public boolean canUsePhoneState() {
        return true;
    }

    public boolean canUseOaid() {
        return true;
    }

    public boolean canUseMacAddress() {
        return true;
    }

    public boolean canReadInstalledPackages() {
        return true;
    }

    public boolean canUseStoragePermission() {
        return true;
    }

    public boolean canUseNetworkState() {
        return true;
    }

    public List<String> getInstalledPackages() {
        return null;
    }
}
