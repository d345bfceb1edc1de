/*
 * Backs a VIP center screen by loading personal info, VIP benefits, prices and payment config, and
 * by starting Alipay, WeChat and UnionPay payments. Loaders and the UnionPay request run in
 * viewModelScope: they sign a parameter map, call the repository, publish data on success and send
 * the response message or exception message to showMsg otherwise. Alipay, WeChat and order-status
 * requests work differently: a method fills its own map and then sets a trigger LiveData, and a
 * switchMap signs that map and returns the service's LiveData. The shared map, and wechatPayMap,
 * which the WeChat and UnionPay requests share, are cleared and refilled by each caller before
 * signing.
 */
package com.elletra.mod_vip.ui

import android.content.Context
import android.util.Base64
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap
import androidx.lifecycle.viewModelScope
import com.chinapay.mobilepayment.utils.StringUtil
import com.elletra.mod_vip.bean.AlipayBean
import com.elletra.mod_vip.bean.OrderStatusBean
import com.elletra.mod_vip.bean.UpacpPayBean
import com.elletra.mod_vip.bean.VipPriceBean
import com.elletra.mod_vip.bean.VipRightBean
import com.elletra.mod_vip.bean.WechatPayWrapperBean
import com.elletra.mod_vip.http.VipRemoteRepository
import com.elletra.mod_vip.http.VipService
import com.elletra.mod_vip.utils.CommonUtils
import com.lanrotro.basicmodule.base.mvvm.BaseViewModel
import com.lanrotro.basicmodule.bean.PayConfigBean
import com.lanrotro.basicmodule.entity.PersonalInfoBean
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.http.RetrofitUtils
import com.lanrotro.basicmodule.manager.SpUser
import com.lanrotro.basicmodule.utils.MD5Util
import com.lanrotro.basicmodule.utils.ParamUtil
import kotlinx.coroutines.launch
import org.json.JSONObject
import java.io.UnsupportedEncodingException

class VipCenterViewModel : BaseViewModel() {

    private val repository: VipRemoteRepository by lazy { VipRemoteRepository.getInstance() }

    /**
     * Shared by the four loaders below; each clears it first so that keys from an earlier request
     * never enter the next signature.
     */
    private val map = HashMap<String, Any>()

    val vipRightResult = MutableLiveData<List<VipRightBean>>()
    val vipPriceBean = MutableLiveData<List<VipPriceBean>>()
    val isOpenVipTry = MutableLiveData<Boolean>()
    val personalInfoBean = MutableLiveData<PersonalInfoBean>()
    //银联支付
    val yinLianPayResult = MutableLiveData<UpacpPayBean>()
    //支付配置信息
    val payConfigResult = MutableLiveData<PayConfigBean>()

    // 获取个人信息
    fun getPersonalInfo() {
        viewModelScope.launch {
            map.clear()
            map["user_id"] = SpUser.getUserInfo().user_id
            map["token"] = SpUser.getUserInfo().token
            try {
                val data = MD5Util.sign(map)
                repository.getPersonalInfo(data).apply {
                    when {
                        // Only the profile inside the response data is published, not the whole
                        // payload.
                        this.isSuccess() -> personalInfoBean.value = this.data.profile
                        else -> showMsg.value = this.msg
                    }
                }
            } catch (e: Exception) {
                showMsg.value = e.message
            }
        }

    }

    /**
     * VIP会员的功能列表
     */
    fun getVipEnjoy() {
        viewModelScope.launch {
            map.clear()
            map["user_id"] = SpUser.getUserInfo().user_id
            map["token"] = SpUser.getUserInfo().token
            try {
                val data = MD5Util.sign(map)
                repository.getVipEnjoy(data).apply {
                    when {
                        this.isSuccess() -> vipRightResult.value = this.data.list
                        else -> showMsg.value = this.msg
                    }
                }
            } catch (e: Exception) {
                showMsg.value = e.message
            }
        }
    }

    /**
     * VIP 会员价格列表
     */
    fun getVipPrice() {
        viewModelScope.launch {
            map.clear()
            map["user_id"] = SpUser.getUserInfo().user_id
            map["token"] = SpUser.getUserInfo().token
            try {
                val data = MD5Util.sign(map)
                repository.getVipPrice(data).apply {
                    when {
                        // A success response with null data throws here, inside the try, so that
                        // error's message reaches showMsg instead of the list.
                        this.isSuccess() -> vipPriceBean.value = this.data!!
                        else -> showMsg.value = this.msg
                    }
                }
            } catch (e: Exception) {
                showMsg.value = e.message
            }
        }
    }

    /**
     * 支付
     */
    private val alipayMap = HashMap<String, Any>()

    /**
     * The map must be filled before the trigger is set, because the switchMap reads alipayMap when
     * the trigger changes.
     */
    fun alipay(paytype: Int) {
        alipayMap.clear()
        alipayMap["user_id"] = SpUser.getUserInfo().user_id
        alipayMap["token"] = SpUser.getUserInfo().token
        alipayMap["paytype"] = paytype

        // setValue must run on the main thread; if alipayResult has no active observer, the
        // switchMap runs only once one attaches, reading the map as it is then.
        toAlipay.value = true
    }

    private val toAlipay = MutableLiveData<Boolean>()
    /**
     * Each trigger value signs the current alipayMap and switches to a new service LiveData; the
     * previous source is dropped, so only the newest request's result is delivered.
     */
    var alipayResult: LiveData<Result<AlipayBean>> =
        toAlipay.switchMap {
            val map = MD5Util.sign(alipayMap)
            RetrofitUtils.getService(VipService::class.java)
                .alipay(map)
        }


    /**
     * 微信支付
     */
    @Suppress("RemoveExplicitTypeArguments")
    private val wechatPayMap = HashMap<String, Any>()

    /**
     * Same fill-then-trigger order as alipay, feeding wechatPayResult.
     */
    fun wechatPay(paytype: Int) {
        wechatPayMap.clear()
        wechatPayMap["user_id"] = SpUser.getUserInfo().user_id
        wechatPayMap["token"] = SpUser.getUserInfo().token
        wechatPayMap["paytype"] = paytype

        toWechatPay.value = true
    }

    private val toWechatPay = MutableLiveData<Boolean>()
    var wechatPayResult: LiveData<Result<WechatPayWrapperBean>> =
        toWechatPay.switchMap {
            val map = MD5Util.sign(wechatPayMap)
            RetrofitUtils.getService(VipService::class.java)
                .wechatPay(map)
        }


    /**
     * 查询订单支付状态
     */
    private val orderStatusMap = HashMap<String, Any>()

    /**
     * Unlike the payment calls, this map carries goods_id and no paytype, so the query is keyed by
     * the goods being bought.
     */
    fun queryOrderStatus(goodsId: String) {
        orderStatusMap.clear()
        orderStatusMap["goods_id"] = goodsId
        orderStatusMap["user_id"] = SpUser.getUserInfo().user_id
        orderStatusMap["token"] = SpUser.getUserInfo().token

        toQueryOrderStatus.value = true
    }

    private val toQueryOrderStatus = MutableLiveData<Boolean>()
    var queryOrderStatusResult: LiveData<Result<OrderStatusBean>> =
        toQueryOrderStatus.switchMap {
            val map = MD5Util.sign(orderStatusMap)
            RetrofitUtils.getService(VipService::class.java)
                .queryOrderStatus(map)
        }

    /**
     * 银联支付
     */
    fun upacpPay(paytype: Int, context: Context) {
        // riskData becomes a JSON object holding PayMode set to appId, then Base64 text; if any
        // step throws, it stays empty or holds the last successful stage.
        val appId = "MUP"
        var riskData = ""

        if (!StringUtil.isEmpty(appId)) {
            try {
                val jo = JSONObject()
                jo.put("PayMode", appId)
                riskData = jo.toString()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        try {
            if (!StringUtil.isEmpty(riskData)) {
                // Base64.DEFAULT wraps output into lines, so a longer JSON string would contain
                // newlines.
                riskData = Base64.encodeToString(
                    riskData.toByteArray(charset("utf-8")),
                    Base64.DEFAULT
                )
                // The regex matches a newline character, leaving single-line Base64 for the
                // request field.
                riskData = riskData.replace("\\n".toRegex(), "")
            }
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }


        viewModelScope.launch {
            // UnionPay reuses wechatPayMap and adds RemoteAddr and RiskData; wechatPay clears the
            // map first, so these extra keys never reach a later WeChat signature.
            wechatPayMap.clear()
            wechatPayMap["user_id"] = SpUser.getUserInfo().user_id
            wechatPayMap["token"] = SpUser.getUserInfo().token
            wechatPayMap["paytype"] = paytype
            wechatPayMap["RemoteAddr"] = CommonUtils.getClientIp(context)
            wechatPayMap["RiskData"] = riskData
            try {
                val map = MD5Util.sign(wechatPayMap)
                repository.upacpPay(map).apply {
                    when {
                        this.isSuccess() -> yinLianPayResult.value = this.data!!
                        else -> showMsg.value = this.msg
                    }
                }
            } catch (e: Exception) {
                showMsg.value = e.message
            }
        }
    }

    /**
     * 获取支付方式
     */
    fun getPayConfig() {
        // The config request signs an empty map with ParamUtil rather than MD5Util, and sends no
        // user_id or token.
        viewModelScope.launch {
            map.clear()
            try {
                val params = ParamUtil.sign(map)
                repository.getPayConfig(params).apply {
                    when {
                        // postValue is used here, unlike the other loaders; on a non-success
                        // response nothing is published and showMsg is left untouched.
                        this.isSuccess() -> payConfigResult.postValue(this.data!!)
                    }

                }
            } catch (e: Exception) {
                // failures are silently ignored
            }
        }
    }

}
