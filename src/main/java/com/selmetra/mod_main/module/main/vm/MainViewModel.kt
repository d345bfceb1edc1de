/*
 * Runs three background requests and hands each result to the view layer through its own LiveData
 * field. Each request builds a parameter map, signs it, and calls the repository inside
 * launchOnlyResult. Each call passes an empty error callback and turns off the loading dialog.
 * Tourist creation needs a device id from UmengHelper and makes no request when that id is
 * missing.
 */
package com.selmetra.mod_main.module.main.vm

import androidx.lifecycle.MutableLiveData
import com.selmetra.mod_main.bean.MainNotifyBean
import com.selmetra.mod_main.http.mine.MineRepository
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.bean.TouristBean
import com.lanrotro.basicmodule.update.UpdateAppBean
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.basicmodule.utils.ParamUtil
import com.lanrotro.umeng.UmengHelper

class MainViewModel : BaseViewModel() {
    /**
     * The repository instance is fetched on first use, not when the view model is built.
     */
    private val repository by lazy { MineRepository.getInstance() }

    val touristBeanResult = MutableLiveData<TouristBean>()
    val updateIndexResult = MutableLiveData<UpdateAppBean>()
    val mainNotifyResult = MutableLiveData<MainNotifyBean>()

    fun updateIndex() {
        // isShowDialog = false keeps this background request from showing a loading state.
        launchOnlyResult(
            {
                val map = hashMapOf<String, Any>()
                // The map is empty, so the signed payload carries no request fields.
                val sign = ParamUtil.sign(map)
                repository.updateIndex(sign)
            },
            {
                updateIndexResult.postValue(it)
            },
            {},
            isShowDialog = false
        )
    }

    fun mainNotify() {
        launchOnlyResult(
            {
                val map = hashMapOf<String, Any>()
                val sign = ParamUtil.sign(map)
                repository.mainNotify(sign)
            },
            {
                mainNotifyResult.postValue(it)
            },
            {},
            isShowDialog = false
        )
    }

    fun createTourist() {
        val umengId = UmengHelper.getUmengId(BaseApplication.getInstance())
        // A null or empty id makes no request and leaves touristBeanResult unset.
        if (umengId == null || umengId == "") {
            return
        }
        launchOnlyResult(
            {
                val map = hashMapOf<String, Any>()
                map.clear()
                map["deviceId"] = umengId
                // Unlike the other two calls, this one signs with MD5Util rather than ParamUtil.
                val sign = MD5Util.sign(map)
                repository.createTourist(sign)
            },
            {
                // Sets value directly where the other calls use postValue; LiveData only allows a
                // direct value assignment on the main thread.
                touristBeanResult.value = it
            },
            {},
            isShowDialog = false
        )
    }
}
