/*
 * Declares the VIP and payment HTTP calls as a Retrofit interface, each posting the caller's map
 * as the request body to a path from VipAPI. Two styles coexist. The WeChat, Alipay and
 * order-status calls return LiveData<Result<...>>, which needs a matching call adapter factory
 * registered with Retrofit. The remaining calls are suspend functions returning BaseResult, and
 * they are the ones VipRemoteRepository forwards.
 */
package com.elletra.mod_vip.http

import androidx.lifecycle.LiveData
import com.norsanor.commonmodule.bean.UserProfileBean
import com.elletra.mod_vip.bean.AlipayBean
import com.elletra.mod_vip.bean.OrderStatusBean
import com.elletra.mod_vip.bean.UpacpPayBean
import com.elletra.mod_vip.bean.VipEnjoyBean
import com.elletra.mod_vip.bean.VipPriceBean
import com.elletra.mod_vip.bean.WechatPayWrapperBean
import com.lanrotro.basicmodule.bean.PayConfigBean
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.http.Result
import retrofit2.http.Body
import retrofit2.http.POST

interface VipService {

    @POST(VipAPI.WECHAT_PAY)
    fun wechatPay(@Body map: HashMap<String, Any>): LiveData<Result<WechatPayWrapperBean>>

    @POST(VipAPI.ALIPAY)
    fun alipay(@Body map: HashMap<String, Any>): LiveData<Result<AlipayBean>>

    @POST(VipAPI.ORDER_STATUS)
    fun queryOrderStatus(@Body map: HashMap<String, Any>): LiveData<Result<OrderStatusBean>>

    /**
     * Retrofit supports suspend methods directly, so these need no call adapter and throw on
     * network or non-2xx HTTP errors instead of wrapping them.
     */
    @POST(VipAPI.PERSONAL_INFO)
    suspend fun getPersonalInfo(@Body map: HashMap<String, Any>): BaseResult<UserProfileBean>

    @POST(VipAPI.VIP_ENJOY)
    suspend fun getVipEnjoy(@Body map: HashMap<String, Any>): BaseResult<VipEnjoyBean>

    @POST(VipAPI.VIP_PRICE)
    suspend fun getVipPrice(@Body map: HashMap<String, Any>): BaseResult<List<VipPriceBean>>

    @POST(VipAPI.VIP_TRY)
    suspend fun openVipTry(@Body map: HashMap<String, Any>): BaseResult<Any>

    @POST(VipAPI.UPACP_PAY)
    suspend fun upacpPay(@Body map: HashMap<String, Any>): BaseResult<UpacpPayBean>

    @POST(VipAPI.PAY_CONFIG)
    suspend fun getPayConfig(@Body map: HashMap<String, Any>): BaseResult<PayConfigBean>

}
