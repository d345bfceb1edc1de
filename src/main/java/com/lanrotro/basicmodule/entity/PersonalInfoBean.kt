package com.lanrotro.basicmodule.entity

/**
 * The backend's profile of a user.
 */
class PersonalInfoBean {
    var uid: String = ""
    var nickname: String = ""
    var user_type: Int = 0
    var on_trial: Int = 0
}
