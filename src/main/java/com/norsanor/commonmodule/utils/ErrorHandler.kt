package com.norsanor.commonmodule.utils

import androidx.lifecycle.MutableLiveData
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.http.error.ResponseThrowable
import com.lanrotro.basicmodule.manager.SpUser

object ErrorHandler {
    /** A token the backend no longer accepts (401, 406) drops the stored user; the message shows. */
    fun errorClearUser(e: ResponseThrowable, showMsg: MutableLiveData<String>) {
        // Any other code keeps the stored user; only the message shows.
        if (e.code == BaseResult.ERROR_CODE_401 || e.code == BaseResult.ERROR_CODE_406) SpUser.clear()
        // postValue works from any thread; of quick repeated posts, only the last arrives.
        showMsg.postValue(e.errMsg)
    }
}
