package com.norsanor.commonmodule.bean

import com.lanrotro.basicmodule.entity.PersonalInfoBean

class UserProfileBean {
    var profile: PersonalInfoBean = PersonalInfoBean()
}
