/*
 * Drives phone-based account actions: binding a phone to a user, logging in with an SMS code, and
 * requesting that code. Each action launches a coroutine in viewModelScope and rebuilds the shared
 * map with the mobile number encrypted. It then passes the signed map to the repository and
 * publishes a success to that action's own LiveData, while failures and exceptions go to showMsg.
 */
package com.peldelia.mod_login.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.basicmodule.utils.SimpleEncryptUtil
import com.peldelia.mod_login.http.LoginRemoteRepository
import kotlinx.coroutines.launch

class LoginByPhoneViewModel: BaseViewModel() {

    private val repository by lazy {
        LoginRemoteRepository.getInstance()
    }

    /**
     * Reused for every request's parameters; each action clears it first, so keys from an earlier
     * call, such as user_id, don't carry into the next request.
     */
    private val map = HashMap<String, Any>()

    val bindResult = MutableLiveData<UserInfoBean>()

    val isGetSmsCodeSuccess = MutableLiveData<Boolean>()

    val loginResult = MutableLiveData<UserInfoBean>()

    /**绑定手机号*/
    fun bindPhone(userId: Long, mobile: String, smsCode: String) {
        viewModelScope.launch {
            map.clear()
            map["user_id"] = userId
            map["mobile"] = SimpleEncryptUtil.encrypt(mobile)
            map["smscode"] = smsCode
            try {
                // The mobile is encrypted but smscode is sent as given, and MD5Util.sign works on
                // the whole map.
                val result = repository.bindPhone(MD5Util.sign(map))
                if (result.isSuccess()){
                    // If a success carries null data, the !! throws, and the catch below reports
                    // it through showMsg.
                    bindResult.value = result.data!!
                }else
                    showMsg.value = result.msg
            }catch (e: Exception) {
                showMsg.value = e.message
            }
        }
    }

    fun loginByCode(mobile: String, smsCode: String) {
        viewModelScope.launch {
            map.clear()
            map["mobile"] = SimpleEncryptUtil.encrypt(mobile)
            map["smscode"] = smsCode
            try {
                val result = repository.loginByCode(MD5Util.sign(map))
                if (result.isSuccess()){
                    loginResult.value = result.data!!
                }else
                    showMsg.value = result.msg
            }catch (e: Exception) {
                showMsg.value = e.message

            }
        }
    }

    /**获取短信验证码*/
    fun getSmsCode(mobile: String) {
        viewModelScope.launch {
            map.clear()
            map["mobile"] = SimpleEncryptUtil.encrypt(mobile)
            try {
                val result = repository.getSmsCode(MD5Util.sign(map))
                if (result.isSuccess())
                    // Only true is ever posted; a failure sets showMsg and leaves this value
                    // unchanged.
                    isGetSmsCodeSuccess.value = true
                else
                    showMsg.value = result.msg
            } catch (e: Exception) {
                showMsg.value = e.message
            }
        }
    }
}
