/*
 * Sends user feedback and loads QQ contact info, with both requests sharing one parameter map.
 * doFeedBack fills the map and then sets a trigger, which switchMap turns into a signed feedback
 * request exposed as feedback. qqIndex clears the map and fetches through the repository on
 * viewModelScope, showing loading around the call.
 */
package com.selmetra.mod_main.module.customerservice

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.norsanor.commonmodule.utils.ParamTokenUtil
import com.selmetra.mod_main.bean.QqInfo
import com.selmetra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.MD5Util
import com.peldelia.mod_main.http.feedback.FeedbackService
import kotlinx.coroutines.launch

class CustomerServiceViewModel : BaseViewModel() {
    private val repository: MineRepository by lazy { MineRepository.getInstance() }
    /**
     * Shared by both requests, and each clears it before use so that keys from one request do not
     * carry over into the other.
     */
    private val map = HashMap<String, Any>()
    val qqIndexResult = MutableLiveData<QqInfo>()
    private val toFeedBack = MutableLiveData<Boolean>()
    var feedback: LiveData<Result<Any>> =
        toFeedBack.switchMap {
            RetrofitUtils.getService(FeedbackService::class.java).doFeedback(
                ParamTokenUtil.signToken(map)
            )
        }

    fun doFeedBack(type: Int, content: String, phone: String = "") {
        map.clear()
        map["type"] = type
        map["content"] = content
        map["phone"] = phone
        // Set last because the switchMap lambda reads the map only when this value is dispatched.
        toFeedBack.value = true
    }

    fun qqIndex() {
        showLoading.postValue(true)
        viewModelScope.launch {
            map.clear()
            try {
                val result = repository.qqIndex(MD5Util.sign(map))
                if (result.isSuccess()) qqIndexResult.value = result.data
            } catch (e: Exception) {
                // request failures are ignored; loading is hidden below
            } finally {
                showLoading.postValue(false)
            }
        }
    }
}
