/*
 * Forwards each suspending call straight to a Retrofit MineService, which posts the given map as
 * the request body and returns the decoded BaseResult. The service is created lazily on first use.
 * getInstance hands out one shared repository, guarded by double-checked locking. No method here
 * adds, checks or changes data, so exceptions and result codes reach the caller as the service
 * gives them.
 */
package com.selmetra.mod_main.http.mine

import com.lanrotro.basicmodule.bean.PayConfigBean
import com.lanrotro.basicmodule.bean.TouristBean
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.update.UpdateAppBean
import com.norsanor.commonmodule.bean.UserProfileBean
import com.selmetra.mod_main.bean.AdIndexBean
import com.selmetra.mod_main.bean.FunctionBean
import com.selmetra.mod_main.bean.GameVersionBean
import com.selmetra.mod_main.bean.MainNotifyBean
import com.selmetra.mod_main.bean.QqInfo

/**
 * The main module's backend calls.
 */
class MineRepository {

    /**
     * Built on the first call to any method, not at construction. lazy's default mode is
     * synchronized, so first calls from several threads at once still create just one service.
     */
    private val mService: MineService by lazy {
        RetrofitUtils.getServiceCoroutine(MineService::class.java)
    }

    companion object {
        /**
         * Volatile makes a repository written inside the lock visible to threads that read it on
         * the fast path outside the lock.
         */
        @Volatile
        private var netWorkRepository: MineRepository? = null

        /**
         * Once the instance is set, it is returned without locking. Only callers that find it
         * still null take the lock.
         */
        fun getInstance() =
            netWorkRepository ?: synchronized(this) {
                // The second null check inside the lock stops two threads that both saw null
                // outside it from each creating a repository.
                netWorkRepository ?: MineRepository().also { netWorkRepository = it }
            }
    }

    suspend fun updateIndex(map: HashMap<String, Any>): BaseResult<UpdateAppBean> = mService.updateIndex(map)

    suspend fun mainNotify(map: HashMap<String, Any>): BaseResult<MainNotifyBean> = mService.mainNotify(map)

    suspend fun createTourist(map: HashMap<String, Any>): BaseResult<TouristBean> = mService.createTourist(map)

    suspend fun getPayConfig(map: HashMap<String, Any>): BaseResult<PayConfigBean> = mService.getPayConfig(map)

    suspend fun getPersonalInfo(map: HashMap<String, Any>): BaseResult<UserProfileBean> = mService.getPersonalInfo(map)

    suspend fun cancelAccount(map: HashMap<String, Any>): BaseResult<Any> = mService.cancelAccount(map)

    suspend fun exportUserInfo(map: HashMap<String, Any>): BaseResult<Any> = mService.exportUserInfo(map)

    suspend fun qqIndex(map: HashMap<String, Any>): BaseResult<QqInfo> = mService.qqIndex(map)

    suspend fun getAdIndex(map: HashMap<String, Any>): BaseResult<AdIndexBean> = mService.getAdIndex(map)

    /**
     * These list methods all return FunctionBean elements. They differ only in the endpoint their
     * service method posts to.
     */
    suspend fun getSgCodeList(map: HashMap<String, Any>): BaseResult<List<FunctionBean>> = mService.getSgCodeList(map)

    suspend fun getSgExampleList(map: HashMap<String, Any>): BaseResult<List<FunctionBean>> = mService.getSgExampleList(map)

    suspend fun getCpuXiaoLongList(map: HashMap<String, Any>): BaseResult<List<FunctionBean>> = mService.getCpuXiaoLongList(map)

    suspend fun getCpuQiLinList(map: HashMap<String, Any>): BaseResult<List<FunctionBean>> = mService.getCpuQiLinList(map)

    suspend fun getCpuLianFaKeList(map: HashMap<String, Any>): BaseResult<List<FunctionBean>> = mService.getCpuLianFaKeList(map)

    suspend fun getGameVersion(map: HashMap<String, Any>): BaseResult<GameVersionBean> = mService.getGameVersion(map)

    suspend fun getExclusiveList(map: HashMap<String, Any>): BaseResult<List<FunctionBean>> = mService.getExclusiveList(map)
}
