package com.norsanor.commonmodule.network.ad

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Transformations
import com.norsanor.commonmodule.bean.AdBean
import com.norsanor.commonmodule.bean.MaskSwitch
import com.norsanor.commonmodule.sp.user.SpUser
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.utils.ChannelHelper
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.basicmodule.utils.VersionUtils

class AdViewModel : BaseViewModel() {
    /**
     * Both requests share this map and clear it, so each call overwrites the parameters of the one
     * before.
     */
    private val map = HashMap<String, Any>()
    private val toGetAd = MutableLiveData<Boolean>()
    private val toGetMaskSwitch = MutableLiveData<Boolean>()

    /**
     * The map is read and signed only when the switchMap lambda runs. That happens after the
     * trigger value is set, so the fields must be filled first.
     */
    var adResult: LiveData<Result<List<AdBean>>> = Transformations.switchMap(toGetAd) {
        RetrofitUtils.getService(AdService::class.java).adShow(
            MD5Util.sign(map)
        )
    }

    var maskSwitchResult: LiveData<Result<MaskSwitch>> = Transformations.switchMap(toGetMaskSwitch) {
        RetrofitUtils.getService(AdService::class.java).maskSwitch(
            MD5Util.sign(map)
        )
    }

    fun getAd() {
        // isvip is 1 for any non-zero user_type, following SpUser.checkVip.
        val type = if (SpUser.checkVip()) 1 else 0
        map.clear()
        map["appid"] = 27
        map["channel"] = ChannelHelper.getChannel()
        map["version_code"] = VersionUtils.getVersionCode()
        map["isvip"] = type
        toGetAd.value = true
    }

    fun maskSwitch() {
        // The mask switch request sends no isvip field. Clearing the map keeps a value left by
        // getAd out of it.
        map.clear()
        map["appid"] = 27
        map["channel"] = ChannelHelper.getChannel()
        map["version_code"] = VersionUtils.getVersionCode()
        toGetMaskSwitch.value = true
    }
}
