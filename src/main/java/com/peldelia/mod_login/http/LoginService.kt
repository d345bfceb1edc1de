/*
 * A Retrofit interface for the login endpoints. Each suspend method POSTs the given map as the
 * request body to a path from LoginAPI. It returns the decoded response as a BaseResult that wraps
 * a typed payload: user info for the login and bind calls, a tourist record for tourist creation,
 * and an untyped value for the SMS request.
 */
package com.peldelia.mod_login.http

import com.lanrotro.basicmodule.bean.TouristBean
import com.lanrotro.basicmodule.entity.UserInfoBean
import com.lanrotro.basicmodule.http.BaseResult

import retrofit2.http.Body
import retrofit2.http.POST

interface LoginService {

    /**
     * 验证码登录接口
     */
    @POST(LoginAPI.LOGIN_CODE)
    suspend fun loginByCode(@Body map: HashMap<String, Any>): BaseResult<UserInfoBean>

    /**
     * 微信登录接口
     */
    @POST(LoginAPI.WECHAT_LOGIN)
    suspend fun wechatLogin(@Body map: HashMap<String, Any>): BaseResult<UserInfoBean>

    /**
     * 绑定手机号接口
     */
    @POST(LoginAPI.BIND_PHONE)
    suspend fun bindPhone(@Body map: HashMap<String, Any>): BaseResult<UserInfoBean>

    /**
     * 发送短信验证码接口
     */
    @POST(LoginAPI.SMS_CODE)
    suspend fun getSmsCode(@Body map: HashMap<String, Any>): BaseResult<Any>

    /**
     * 创建游客
     */
    @POST(LoginAPI.CREATE_TOURIST)
    suspend fun createTourist(@Body map: HashMap<String, Any>): BaseResult<TouristBean>
}
