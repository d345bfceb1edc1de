/*
 * Sends three account requests (cancel account, export user info by email, fetch the personal
 * profile) through MineRepository and reports results through LiveData. Each request refills one
 * shared parameter map with the stored user_id and token and passes it through MD5Util.sign before
 * calling the repository. Success sets the matching LiveData, and failures go to showMsg or a
 * toast.
 */
package com.selmetra.mod_main.module.setting

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsanor.commonmodule.utils.ErrorHandler
import com.selmetra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.entity.PersonalInfoBean
import com.lanrotro.basicmodule.manager.SpUser
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.umeng.UmengHelper
import kotlinx.coroutines.launch

class SettingViewModel : BaseViewModel() {

    /**
     * Lazy, so MineRepository.getInstance is called only when the first request runs.
     */
    private val repository by lazy { MineRepository.getInstance() }
    /**
     * Each request clears this map before filling it, so keys from an earlier call, such as email,
     * are not sent with a later one.
     */
    private val map = hashMapOf<String, Any>()
    val cancelResult = MutableLiveData<Boolean>()
    val exportUserInfoResult = MutableLiveData<Boolean>()
    val personalInfo = MutableLiveData<PersonalInfoBean>()
    fun cancelAccount() {
        viewModelScope.launch {
            try {
                map.clear()
                map["user_id"] = SpUser.getUserInfo().user_id
                map["token"] = SpUser.getUserInfo().token
                val response = repository.cancelAccount(MD5Util.sign(map))
                if (response.isSuccess()) {
                    cancelResult.value = true
                } else {
                    // A failed response or exception here is reported through the inherited
                    // showMsg, not a toast.
                    showMsg.value = response.msg
                }
            } catch (e: Exception) {
                showMsg.value = e.message
            }
        }
    }

    fun exportUserInfo(email:String){
        viewModelScope.launch {
            try {
                map.clear()
                map["user_id"] = SpUser.getUserInfo().user_id
                map["token"] = SpUser.getUserInfo().token
                // Only the export request carries email, on top of the user_id and token pair.
                map["email"] = email as Any
                val response = repository.exportUserInfo(MD5Util.sign(map))
                if (response.isSuccess()) {
                    exportUserInfoResult.value = true
                } else {
                    // Unlike cancelAccount, errors here are shown directly as toasts;
                    // e.message.toString() turns a null message into the text "null".
                    ToastUtil.showToast(response.msg)
                }
            } catch (e: Exception) {
                ToastUtil.showToast(e.message.toString())
            }
        }
    }

    /**
     * 获取个人信息
     */
    fun getUserInfo() {
        // Read before launchOnlyResult, outside the request block.
        val mUmengId: String? =
            UmengHelper.getUmengId(BaseApplication.getInstance())
        launchOnlyResult({
            map.clear()
            map["user_id"] = SpUser.getUserInfo().user_id
            map["token"] = SpUser.getUserInfo().token
            // deviceId is added only when the id is neither null nor empty, so otherwise the key
            // is omitted.
            if (mUmengId != null && mUmengId != "") {
                map["deviceId"] = mUmengId
            }
            repository.getPersonalInfo(MD5Util.sign(map))
        }, success = {
            personalInfo.value = it.profile
        }, error = {
            ErrorHandler.errorClearUser(it, showMsg)
        }
        )
    }


}
