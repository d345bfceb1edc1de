/*
 * Process-wide entry point for the suspending VIP endpoints. getInstance lazily creates one shared
 * repository, and the repository builds its VipService proxy on first use. Every method forwards
 * the caller's parameter map to the matching service call and returns the BaseResult unchanged;
 * nothing is caught, so exceptions reach the caller.
 */
package com.elletra.mod_vip.http

import com.norsanor.commonmodule.bean.UserProfileBean
import com.elletra.mod_vip.bean.UpacpPayBean
import com.elletra.mod_vip.bean.VipEnjoyBean
import com.elletra.mod_vip.bean.VipPriceBean
import com.lanrotro.basicmodule.bean.PayConfigBean
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.http.RetrofitUtils

class VipRemoteRepository {

    /**
     * by lazy, synchronized by default, defers building the service until the first request, so
     * creating the repository does no Retrofit work.
     */
    private val mService: VipService by lazy {
        RetrofitUtils.getServiceCoroutine(VipService::class.java)
    }

    companion object {
        @Volatile
        private var netWorkRepository: VipRemoteRepository? = null

        fun getInstance() =
            netWorkRepository ?: synchronized(this) {
                netWorkRepository ?: VipRemoteRepository().also { netWorkRepository = it }
            }
    }

    suspend fun getPersonalInfo(map: HashMap<String, Any>): BaseResult<UserProfileBean> =
        mService.getPersonalInfo(map)

    suspend fun getVipEnjoy(map: HashMap<String, Any>): BaseResult<VipEnjoyBean> =
        mService.getVipEnjoy(map)

    suspend fun getVipPrice(map: HashMap<String, Any>): BaseResult<List<VipPriceBean>> =
        mService.getVipPrice(map)

    suspend fun openVipTry(map: HashMap<String, Any>): BaseResult<Any> =
        mService.openVipTry(map)

    suspend fun upacpPay(map: HashMap<String, Any>): BaseResult<UpacpPayBean> =
        mService.upacpPay(map)

    suspend fun getPayConfig(map: HashMap<String, Any>): BaseResult<PayConfigBean> =
        mService.getPayConfig(map)
}
