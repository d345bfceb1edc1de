/*
 * Exposes the version-check result as LiveData: each checkVersion call sets a trigger value, and
 * switchMap turns it into a new signed UpdateAppService request carrying only the fields
 * ParamUtil.sign adds.
 */
package com.lanrotro.basicmodule.update.http

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.update.UpdateAppBean
import com.lanrotro.basicmodule.utils.ParamUtil

class UpdateAppViewModel : BaseViewModel() {
    private val toCheckVersion: MutableLiveData<Boolean> = MutableLiveData()
    var checkVersionData: LiveData<Result<UpdateAppBean>> = toCheckVersion.switchMap {
        val params = HashMap<String, Any>()
        RetrofitUtils.getService(UpdateAppService::class.java).checkVersion(ParamUtil.sign(params))
    }

    fun checkVersion() {
        toCheckVersion.value = true
    }
}
