/*
 * A process-wide singleton that forwards login requests to a Retrofit-built LoginService. Callers
 * get the instance through getInstance. Each suspend method sends the caller's parameter map
 * unchanged and returns the service's BaseResult as-is, with no caching or mapping. The service is
 * created on the first request.
 */
package com.peldelia.mod_login.http

import androidx.lifecycle.MutableLiveData

import com.lanrotro.basicmodule.bean.TouristBean
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.http.RetrofitUtils

class LoginRemoteRepository {
    companion object {
        @Volatile
        private var netWorkRepository: LoginRemoteRepository? = null

        fun getInstance(): LoginRemoteRepository {
            // Double-checked locking means at most one instance is created even under concurrent
            // first calls. @Volatile makes the assigned instance visible to other threads without
            // locking.
            return netWorkRepository ?: synchronized(this) {
                netWorkRepository ?: LoginRemoteRepository().also {
                    netWorkRepository = it
                }
            }
        }
    }

    private val repository by lazy {
        getInstance()
    }

    /**
     * The service is created only when the first request method runs.
     */
    private val mService: LoginService by lazy {
        RetrofitUtils.getServiceCoroutine(LoginService::class.java)
    }

    private val map = HashMap<String, Any>()

    val weChatLoginResult = MutableLiveData<UserInfoBean>()

    suspend fun loginByCode(map: HashMap<String, Any>): BaseResult<UserInfoBean> {
        return mService.loginByCode(map)
    }

    suspend fun wechatLogin(map: HashMap<String, Any>): BaseResult<UserInfoBean> {
        return mService.wechatLogin(map)
    }

    suspend fun bindPhone(map: HashMap<String, Any>): BaseResult<UserInfoBean> {
        return mService.bindPhone(map)
    }

    suspend fun getSmsCode(map: HashMap<String, Any>): BaseResult<Any> {
        return mService.getSmsCode(map)
    }

    suspend fun createTourist(map: HashMap<String, Any>): BaseResult<TouristBean> {
        return mService.createTourist(map)
    }
}
