/*
 * Loads pay configuration and personal info through the repository singleton and exposes each
 * through a LiveData getter. getPayConfig runs its own coroutine, signs an emptied shared map with
 * ParamUtil and posts successful data. getUserInfo passes request, success and error lambdas to
 * the base class's launchOnlyResult, using a fresh map signed with ParamTokenUtil.
 */
package com.selmetra.mod_main.module.main.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.norsanor.commonmodule.utils.ErrorHandler
import com.norsanor.commonmodule.utils.ParamTokenUtil
import com.selmetra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.bean.PayConfigBean
import com.lanrotro.basicmodule.entity.PersonalInfoBean
import com.lanrotro.basicmodule.utils.ParamUtil
import com.lanrotro.umeng.UmengHelper
import kotlinx.coroutines.launch

class DrawerViewModel :BaseViewModel() {
    private val repository: MineRepository by lazy { MineRepository.getInstance() }
    private val map = HashMap<String, Any>()
    private val personalInfo = MutableLiveData<PersonalInfoBean>()
    fun getPersonalInfo() = personalInfo


    private val payConfigResult = MutableLiveData<PayConfigBean>()
    fun getPayConfigResult() = payConfigResult

    fun getPayConfig(){
        viewModelScope.launch { //这里使用协成进行异步操作
            map.clear()
            try {
                val result = repository.getPayConfig(ParamUtil.sign(map))
                if (result.isSuccess()) {
                    // postValue queues delivery to the main thread, unlike the direct value
                    // assignment used for personal info.
                    payConfigResult.postValue(result.data!!)
                }
            } catch (_: Exception) {
                // 请求失败时忽略
            }
        }
    }

    fun getUserInfo(){
        val umengId = UmengHelper.getUmengId(BaseApplication.getInstance())
        launchOnlyResult(
            {
                val map = HashMap<String,Any>().apply {
                    clear()
                    // The deviceId entry is added only for a non-null, non-empty umeng id;
                    // otherwise the request is signed with no parameters.
                    if (umengId != null && umengId != ""){
                        put("deviceId",umengId)
                    }
                }
                repository.getPersonalInfo(ParamTokenUtil.signToken(map))
    },
    {
            personalInfo.value = it.profile
    },
    {
              ErrorHandler.errorClearUser(it, showMsg)
    }
            ,isShowDialog = false)
    }



}
