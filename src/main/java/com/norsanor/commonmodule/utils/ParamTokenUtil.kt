package com.norsanor.commonmodule.utils

import com.lanrotro.basicmodule.manager.SpUser
import com.lanrotro.basicmodule.utils.ParamUtil

object ParamTokenUtil {
    /** The signed common parameters plus the stored user's id and token. */
    fun signToken(map: HashMap<String, Any>): HashMap<String, Any> {
        val user = SpUser.getUserInfo()
        // Writes into the caller's map before signing, replacing any user_id or token already
        // there.
        map["user_id"] = user.user_id
        map["token"] = user.token
        return ParamUtil.sign(map)
    }
}
