/* Sign-in stand-in for Umeng's share/auth SDK (not served): it reports WeChat installed and completes an authorisation with the account a test or the start run gives it. */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    WEIXIN, WEIXIN_CIRCLE, QQ, QZONE
}
