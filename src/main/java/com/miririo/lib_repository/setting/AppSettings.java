package com.miririo.lib_repository.setting;

/**
 * The app's own preferences: the user's consent for the ad SDKs and the Kuaishou app id.
 */
public interface AppSettings {
    /** Whether the ad SDKs may use the device data that the user agreed to share. */
    boolean getAdPermission();

    /** Whether the ad SDKs may read the list of installed apps. */
    boolean getInstallPermission();

    String getKSId();
}
