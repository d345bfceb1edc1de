/*
 * Holds a user's cached book id and sync times; clone() gives a field copy that shares no mutable
 * state.
 */
package com.miririo.lib_repository.po

/**
 * 用户个人偏好设置
 */
class UserSettingsPO : Cloneable {
    // 缓存的bookId
    var bookId : String = ""

    var targetSyncTime: Long = 0L

    var billSyncTime: Long = 0L

    var planSyncTime: Long = 0L

    override fun clone(): UserSettingsPO {
        return super.clone() as UserSettingsPO
    }
}
