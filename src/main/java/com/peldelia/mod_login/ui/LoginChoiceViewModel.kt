/*
 * Turns login input into signed requests to LoginRemoteRepository and publishes the outcomes
 * through LiveData that LoginChoiceActivity observes. wechatLogin builds its parameters in a
 * shared map and signs them with MD5Util.sign. It then sets weChatLoginResult on success, or sets
 * showMsg on failure or on an exception. createTourist signs the device id and runs through
 * launchOnlyResult with no loading dialog, publishing the TouristBean.
 */
package com.peldelia.mod_login.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.bean.TouristBean
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.umeng.UmengHelper
import com.peldelia.mod_login.http.LoginRemoteRepository
import kotlinx.coroutines.launch

class LoginChoiceViewModel : BaseViewModel() {

    /**
     * The repository is created only on first use.
     */
    internal val repository: LoginRemoteRepository by lazy { LoginRemoteRepository.getInstance() }
    private val map = HashMap<String, Any>()

    //微信登录登录结果
    val weChatLoginResult = MutableLiveData<UserInfoBean?>()

    //登录结果
    val touristBeanResult = MutableLiveData<TouristBean?>()

    /**
     * 微信登录
     */
    fun wechatLogin(openid: String, nickname: String, avatar: String) {
        viewModelScope.launch {
            // Clearing the shared map first means only the three WeChat fields are signed.
            map.clear()
            map["openid"] = openid
            map["nickname"] = nickname
            map["avatar"] = avatar
            try {
                val sign = MD5Util.sign(map)
                val result = repository.wechatLogin(sign)
                if (result.isSuccess()) {
                    weChatLoginResult.value = result.data!!
                } else {
                    showMsg.value = result.msg
                }
            } catch (e: Exception) {
                // Exceptions from signing or from the request become a toast through showMsg. A
                // null message is skipped by the observer.
                showMsg.value = e.message
            }
        }
    }

    /**
     * 获取游客token
     */
    fun createTourist() {
        /**
         * 获取设备的唯一标识，deviceId
         */
        val deviceId = UmengHelper.getUmengId(BaseApplication.getInstance())
        // Without a device id, no request is made and touristBeanResult stays unset.
        if (deviceId == null || deviceId == "") return
        launchOnlyResult({
            val map = HashMap<String, Any>()
            map.clear()
            map["deviceId"] = deviceId as Any
            val sign = MD5Util.sign(map)
            repository.createTourist(sign)
        }, {
            touristBeanResult.value = it
        }, {}, isShowDialog = false)
    }

}
