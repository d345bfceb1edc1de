/*
 * Answers the ad SDK's privacy questions from two flags on one shared instance. Location, phone
 * state, OAID, MAC address, storage and network access all follow the consent flag, while reading
 * the installed-app list follows its own flag. Each getInstance call overwrites both flags, and
 * setUserAgree changes consent alone.
 */
package com.lanrotro.advertisement.channel.kuaishou;

import com.kwad.sdk.api.KsCustomController;

import java.util.List;

public class UserDataObtainController extends KsCustomController {

    /**
     * 用户是否同意授权，用于获取地理位置、运营商信息、oaid 等
     * true 可以获取，false 不可获取
     */
    private boolean userAgree;

    /**
     * 是否允许sdk 主动获取设备上应用列表
     * true可以获取，false禁止获取。
     */
    private boolean installPermission;

    private UserDataObtainController() {
    }

    /**
     * The JVM builds the single instance on the first getInstance call, when this class
     * initializes.
     */
    private static class Holder {
        private static final UserDataObtainController sInstance = new UserDataObtainController();
    }

    /**
     * Unboxing a null argument throws NullPointerException.
     */
    public static UserDataObtainController getInstance(Boolean userAgree, Boolean installPermission) {
        UserDataObtainController instance = Holder.sInstance;
        instance.userAgree = userAgree;
        instance.installPermission = installPermission;
        return instance;
    }

    public void setUserAgree(boolean userAgree) {
        this.userAgree = userAgree;
    }

    @Override
    public boolean canReadLocation() {
        // 是否允许SDK主动使用地理位置信息
        return userAgree;
    }

    @Override
    public boolean canUsePhoneState() {
        return userAgree;
    }

    @Override
    public boolean canUseOaid() {
        return userAgree;
    }

    @Override
    public boolean canUseMacAddress() {
        // 是否允许SDK主动使用Mac地址
        return userAgree;
    }

    /**
     * This flag is independent of consent: if userAgree is false and installPermission is true,
     * this still returns true.
     */
    @Override
    public boolean canReadInstalledPackages() {
        // 是否允许SDK主动获取设备上应用列表的权限
        return installPermission;
    }

    @Override
    public boolean canUseStoragePermission() {
        // 是否允许SDK主动使用外部存储写入权限
        return userAgree;
    }

    @Override
    public boolean canUseNetworkState() {
        //是否允许SDK主动使用网络状态
        return userAgree;
    }

    @Override
    public List<String> getInstalledPackages() {
        return null;
    }

}
