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
     * Both requests fill this map after clearing it; each trigger carries its own copy, so a later
     * call does not change the parameters of the one before.
     */
    private val map = HashMap<String, Any>()
    private val toGetAd = MutableLiveData<HashMap<String, Any>>()
    private val toGetMaskSwitch = MutableLiveData<HashMap<String, Any>>()

    /**
     * The copy is signed only when the switchMap lambda runs, which may be after the observers
     * become active.
     */
    var adResult: LiveData<Result<List<AdBean>>> = Transformations.switchMap(toGetAd) {
        RetrofitUtils.getService(AdService::class.java).adShow(
            MD5Util.sign(it)
        )
    }

    var maskSwitchResult: LiveData<Result<MaskSwitch>> = Transformations.switchMap(toGetMaskSwitch) {
        RetrofitUtils.getService(AdService::class.java).maskSwitch(
            MD5Util.sign(it)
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
        toGetAd.value = HashMap(map)
    }

    fun maskSwitch() {
        // The mask switch request sends no isvip field. Clearing the map keeps a value left by
        // getAd out of it.
        map.clear()
        map["appid"] = 27
        map["channel"] = ChannelHelper.getChannel()
        map["version_code"] = VersionUtils.getVersionCode()
        toGetMaskSwitch.value = HashMap(map)
    }
}
