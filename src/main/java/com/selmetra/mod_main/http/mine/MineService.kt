/*
 * Declares the Retrofit endpoints behind MineRepository. Every method is a suspending POST that
 * writes its map as the body through the Retrofit instance's converter and decodes the reply into
 * a BaseResult. Most paths come from MineAPI, but the tourist, pay-config and personal-info calls
 * reuse constants from the login and VIP modules, so changing those constants changes these
 * requests too. As suspend functions they must run in a coroutine, and Retrofit throws
 * HttpException for a non-2xx reply instead of returning a result.
 */
package com.selmetra.mod_main.http.mine

import com.elletra.mod_vip.http.VipAPI
import com.lanrotro.basicmodule.bean.PayConfigBean
import com.lanrotro.basicmodule.bean.TouristBean
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.update.UpdateAppBean
import com.norsanor.commonmodule.bean.UserProfileBean
import com.peldelia.mod_login.http.LoginAPI
import com.selmetra.mod_main.bean.AdIndexBean
import com.selmetra.mod_main.bean.FunctionBean
import com.selmetra.mod_main.bean.GameVersionBean
import com.selmetra.mod_main.bean.MainNotifyBean
import com.selmetra.mod_main.bean.QqInfo
import retrofit2.http.Body
import retrofit2.http.POST

interface MineService {

    @POST(MineAPI.UPDATE_INDEX)
    suspend fun updateIndex(@Body map: HashMap<String, Any>): BaseResult<UpdateAppBean>

    @POST(MineAPI.MAIN_NOTIFY)
    suspend fun mainNotify(@Body map: HashMap<String, Any>): BaseResult<MainNotifyBean>

    /**
     * This path constant is defined in LoginAPI, not MineAPI.
     */
    @POST(LoginAPI.CREATE_TOURIST)
    suspend fun createTourist(@Body map: HashMap<String, Any>): BaseResult<TouristBean>

    /**
     * PAY_CONFIG here and PERSONAL_INFO below come from VipAPI, so their values are defined in
     * that module.
     */
    @POST(VipAPI.PAY_CONFIG)
    suspend fun getPayConfig(@Body map: HashMap<String, Any>): BaseResult<PayConfigBean>

    @POST(VipAPI.PERSONAL_INFO)
    suspend fun getPersonalInfo(@Body map: HashMap<String, Any>): BaseResult<UserProfileBean>

    /**
     * BaseResult<Any> leaves the data part untyped, so this call and exportUserInfo give callers
     * no typed payload.
     */
    @POST(MineAPI.CANCEL_ACCOUNT)
    suspend fun cancelAccount(@Body map: HashMap<String, Any>): BaseResult<Any>

    @POST(MineAPI.EXPORT_USER_INFO)
    suspend fun exportUserInfo(@Body map: HashMap<String, Any>): BaseResult<Any>

    @POST(MineAPI.QQ_INDEX)
    suspend fun qqIndex(@Body map: HashMap<String, Any>): BaseResult<QqInfo>

    @POST(MineAPI.AD_INDEX)
    suspend fun getAdIndex(@Body map: HashMap<String, Any>): BaseResult<AdIndexBean>

    /**
     * These list calls decode the data part as a List of FunctionBean. A reply whose data is not a
     * list fails to decode.
     */
    @POST(MineAPI.SG_CODE_LIST)
    suspend fun getSgCodeList(@Body map: HashMap<String, Any>): BaseResult<List<FunctionBean>>

    @POST(MineAPI.SG_EXAMPLE_LIST)
    suspend fun getSgExampleList(@Body map: HashMap<String, Any>): BaseResult<List<FunctionBean>>

    @POST(MineAPI.CPU_XIAO_LONG)
    suspend fun getCpuXiaoLongList(@Body map: HashMap<String, Any>): BaseResult<List<FunctionBean>>

    @POST(MineAPI.CPU_QI_LIN)
    suspend fun getCpuQiLinList(@Body map: HashMap<String, Any>): BaseResult<List<FunctionBean>>

    @POST(MineAPI.CPU_LIAN_FA_KE)
    suspend fun getCpuLianFaKeList(@Body map: HashMap<String, Any>): BaseResult<List<FunctionBean>>

    @POST(MineAPI.GAME_VERSION)
    suspend fun getGameVersion(@Body map: HashMap<String, Any>): BaseResult<GameVersionBean>

    @POST(MineAPI.EXCLUSIVE_LIST)
    suspend fun getExclusiveList(@Body map: HashMap<String, Any>): BaseResult<List<FunctionBean>>
}
