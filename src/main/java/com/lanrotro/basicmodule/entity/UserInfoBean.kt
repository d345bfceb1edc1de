package com.lanrotro.basicmodule.entity

/**
 * The signed-in user (or tourist) kept by SpUser.
 */
class UserInfoBean {
    var is_login: Boolean = false
    var is_tourist: Boolean = false
    var is_bind: Boolean = false
    var user_id: Long = 0L
    var token: String = ""
    var user_type: Int = 0
    var on_trial: Int = 0
}
