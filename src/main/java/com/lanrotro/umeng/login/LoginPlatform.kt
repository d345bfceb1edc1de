package com.lanrotro.umeng.login

import com.umeng.socialize.bean.SHARE_MEDIA

enum class LoginPlatform(val media: SHARE_MEDIA) {
    Wechat(SHARE_MEDIA.WEIXIN)
}
