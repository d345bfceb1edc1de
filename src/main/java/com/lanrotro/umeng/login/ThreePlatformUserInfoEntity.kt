package com.lanrotro.umeng.login

/** The account a platform signed in: its id, name and avatar. */
class ThreePlatformUserInfoEntity(val id: String, val name: String, val iconUrl: String)
