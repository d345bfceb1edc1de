/*
 * Requests the ad index through MineRepository with a signed empty map, using launchOnlyResult
 * with a request block, a success block and an error block. A success stores the items with
 * SpUser.setAdConfig and posts them to adBeanListResult; a failure posts true to adIndexFailed.
 */
package com.selmetra.mod_main.module.splash

import android.util.Log

import androidx.lifecycle.MutableLiveData

import com.miririo.lib_repository.bean.AdBean
import com.selmetra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.manager.SpUser
import com.lanrotro.basicmodule.utils.ParamUtil

class SplashViewModel : BaseViewModel() {
    private val userRepository: MineRepository by lazy { MineRepository.getInstance() }
    /**
     * Only ever posted true; its observer treats any emission as the signal to continue.
     */
    val adIndexFailed = MutableLiveData<Boolean>()
    val adBeanListResult = MutableLiveData<ArrayList<AdBean?>?>()
    fun getAdIndex(){
        launchOnlyResult(
            {
                Log.e("getAdIndex","getAdIndex")
                var map = hashMapOf<String,Any>()
                userRepository.getAdIndex(ParamUtil.sign(map))
            },
            {
                Log.e("getAdIndex","getAdIndexResult")
                // The items are persisted before they are posted, so the stored config is already
                // written when observers react.
                SpUser.setAdConfig(it.items)
                adBeanListResult.postValue(it.items)
            },
            {
                Log.e("getAdIndex","error" + it.errMsg)
                //加载失败 让他随意跳转
               adIndexFailed.postValue(true)
            },
            isShowDialog = false
        )
    }

}
