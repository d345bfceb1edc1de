/*
 * Shows a full-width payment chooser with three channels, starts the chosen payment through
 * VipCenterViewModel, and checks the order status once payment reports back. onCreate sets things
 * up in a fixed order: window layout, binding, EventBus registration, loading dialog and view
 * model, then listeners, the activity-result launcher, the LiveData observers and finally
 * getPayConfig. The getPayConfig reply decides which channel rows are shown and which one starts
 * checked. Each channel's reply stores goods_id in goodsId before payment starts. The launcher
 * callback and the two EventBus subscribers then call queryOrderStatus(goodsId), where status 1
 * posts PaySuccessEvent and finishes the activity, and anything else shows a toast.
 */
package com.elletra.mod_vip.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.chinapay.mobilepayment.activity.MainActivity
import com.chinapay.mobilepayment.global.ResultInfo
import com.chinapay.mobilepayment.utils.Utils
import com.elletra.mod_vip.R
import com.elletra.mod_vip.bean.AlipayBean
import com.elletra.mod_vip.bean.OrderStatusBean
import com.elletra.mod_vip.bean.WechatPayRequest
import com.elletra.mod_vip.bean.WechatPayWrapperBean
import com.elletra.mod_vip.databinding.ActivityPayWayDialogBinding
import com.elletra.mod_vip.eventbus.AlipayEvent
import com.elletra.mod_vip.helper.PayHelper
import com.lanrotro.basicmodule.base.app.BaseApplication
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.pay.PaySuccessEvent
import com.lanrotro.basicmodule.event.pay.WechatPayEvent
import com.lanrotro.basicmodule.http.BaseResult
import com.lanrotro.basicmodule.http.Result
import com.lanrotro.basicmodule.utils.GsonUtils
import com.lanrotro.basicmodule.utils.ToastUtil
import com.lanrotro.basicmodule.widgets.dialog.LoadingDialog
import com.lanrotro.umeng.login.UmThreePlatformAuthManager
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PayWayDialogActivity : ComponentActivity() {

    /**
     * Assigned once in onCreate from viewBinding; every listener and observer reads the views
     * through this one binding.
     */
    lateinit var mBinding: ActivityPayWayDialogBinding
    private var mDialog: LoadingDialog? = null

    private lateinit var viewModel: VipCenterViewModel
    /**
     * Holds goods_id from the latest payment reply; the launcher callback and both event
     * subscribers query the order status with this value.
     */
    var goodsId = ""
    /**
     * Stays 1 in the shown code and is passed unchanged to every viewModel pay call.
     */
    var paytype = 1
    /**
     * Overwritten from yinLianPayResult before being sent as the "mode" extra.
     */
    var mMode = "00"
    val payMode = "MUP"
    private lateinit var startActivity: ActivityResultLauncher<Intent>
    val REQ_CODE = 10001

    /**
     * Each read inflates a new binding, so onCreate reads it once into mBinding; a later read
     * would return views that are not attached to the window.
     */
    open val viewBinding: ActivityPayWayDialogBinding
        get() = ActivityPayWayDialogBinding.inflate(layoutInflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        // Called before super.onCreate to set the enter animation; closing uses slide_bottom_out
        // in onBackPressed and the close button.
        overridePendingTransition(R.anim.slide_bottom_in, 0)
        super.onCreate(savedInstanceState)
        // initSuperData is an empty open hook and runs before any window or view setup.
        initSuperData()
        initParams()
        mBinding = viewBinding
        setContentView(mBinding.root)
        // Paired with unregister in onDestroy; it must be registered before a payment starts so
        // the completion events reach onWechatPayEvent and onAlipayEvent.
        EventBusHelper.register(this)
        mDialog = LoadingDialog(this)
        viewModel = ViewModelProvider(this).get(VipCenterViewModel::class.java)
        initView(savedInstanceState)
        initListener()
        // registerForActivityResult must be called before the activity is started, which is why
        // this runs inside onCreate and not on demand.
        initLauncher()
        initResponseListener()
        // Runs last so payConfigResult is already observed when getPayConfig posts its result.
        initData()
    }

    private fun initLauncher()
    {
        startActivity = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                // Both the result Intent and its extras are forced non-null, so a RESULT_OK reply
                // without extras throws here.
                val data = result.data!!.extras!!

                // payMode is the constant "MUP", so the result code below is checked whenever the
                // "pay_result" check did not already query the order status.
                if(data.getString("pay_result").equals("success",true)){
                        // goodsId was set by the yinLianPayResult observer just before the launch.
                        viewModel.queryOrderStatus(goodsId)
                } else if(!("WXP".equals(payMode)) && !("ALP".equals(payMode))) {

                    // If the "resultInfo" extra is missing, this cast of null to a non-null type
                    // throws.
                    val resultInfo = data.getSerializable("resultInfo") as ResultInfo
                    val code = resultInfo.respCode
                    val msg = resultInfo.respMsg

                    // A respCode of "0000" leads to the order-status query; any other code only
                    // shows respMsg as a long toast.
                    if ("0000" == code) {

                        viewModel.queryOrderStatus(goodsId)

                    } else {
                        Toast.makeText(this, "$msg", Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
    }

    private fun initParams() {
        // Zero padding, MATCH_PARENT width and WRAP_CONTENT height make the window span the screen
        // width, size itself to its content and anchor at the top.
        window.decorView.setPadding(0, 0, 0, 0)
        val lp = window.attributes
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT
        lp.gravity = Gravity.TOP
        window.attributes = lp
    }

    fun initData() {
        viewModel.getPayConfig()
    }

    open fun initView(savedInstanceState: Bundle?) {
        Log.e("packageName", BaseApplication.getInstance().packageName)
        // The package name is passed to Utils here and again before each launch of MainActivity.
        Utils.setPackageName(BaseApplication.getInstance().packageName)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(0, R.anim.slide_bottom_out)
    }

    open fun initListener() {
        // Together the six listeners keep the three check boxes mutually exclusive: tapping a box
        // or its row checks that box and unchecks the other two.
        mBinding.cbAlipay.setOnClickListener {
            mBinding.cbAlipay.isChecked = true
            mBinding.cbWechatPay.isChecked = false
            mBinding.cbYinlian.isChecked = false
        }

        mBinding.cbWechatPay.setOnClickListener { //微信支付选中了排除其他两种支付方式
            mBinding.cbWechatPay.isChecked = true
            mBinding.cbAlipay.isChecked = false
            mBinding.cbYinlian.isChecked = false
        }

        mBinding.cbYinlian.setOnClickListener {
            mBinding.cbWechatPay.isChecked = false
            mBinding.cbAlipay.isChecked = false
            mBinding.cbYinlian.isChecked = true
        }

        mBinding.llYinlian.setOnClickListener {
            mBinding.cbAlipay.isChecked = false
            mBinding.cbWechatPay.isChecked = false
            mBinding.cbYinlian.isChecked = true
        }

        mBinding.llAlipay.setOnClickListener {
            mBinding.cbAlipay.isChecked = true
            mBinding.cbWechatPay.isChecked = false
            mBinding.cbYinlian.isChecked = false
        }

        mBinding.llWechatPay.setOnClickListener { //微信支付选中了排除其他两种支付方式
            mBinding.cbWechatPay.isChecked = true
            mBinding.cbAlipay.isChecked = false
            mBinding.cbYinlian.isChecked = false
        }

        //关闭按钮
        var closeClicked = false
        mBinding.ivClose.setOnClickListener {
            MainScope().launch {
                // ignore repeated clicks within 600 ms
                if (closeClicked) return@launch
                finish()
                overridePendingTransition(0, R.anim.slide_bottom_out)
                closeClicked = true
                delay(600L)
                closeClicked = false
            }
        }
        //确认支付
        var payClicked = false
        mBinding.tvPay.setOnClickListener {
            MainScope().launch {
                // ignore repeated clicks within 600 ms
                if (payClicked) return@launch
                // If neither cbAlipay nor cbWechatPay is checked, payWay 2 is used whether or not
                // cbYinlian is checked.
                if (mBinding.cbAlipay.isChecked) {
                    pay(0, paytype)
                } else if (mBinding.cbWechatPay.isChecked) {
                    pay(1, paytype)
                } else {
                    pay(2, paytype)
                }
                payClicked = true
                delay(600L)
                payClicked = false
            }
        }
    }

    /**
     * @param payWay 0-阿里  1-微信  2-银联
     */
    fun pay(
        payWay: Int,
        paytype: Int
    ) {
        // payWay values outside 0..2 do nothing; only upacpPay also receives the activity.
        when (payWay) {
            0 -> viewModel.alipay(paytype)
            1 -> viewModel.wechatPay(paytype)
            2 -> viewModel.upacpPay(paytype,this)
        }
    }


    open fun initResponseListener() {
        // mode and goods_id are stored before the launch, because the launcher callback needs
        // goodsId for the status query; a null orderInfo throws at the !! below.
        viewModel.yinLianPayResult.observe(this, {
            mMode = it.mode
            goodsId = it.goods_id
            val orderInfo = it.orderInfo

            Utils.setPackageName(BaseApplication.getInstance().packageName)
            val intent = Intent(this, MainActivity::class.java)
            intent.putExtra("orderInfo", GsonUtils.toJson(orderInfo!!))
            intent.putExtra("mode", mMode)
            startActivity.launch(intent)
        })

        //获取的价格
        viewModel.payConfigResult.observe(this, {
            // String concatenation turns the price into text for tvMoney.
            mBinding.tvMoney.setText("" + it.price)
            // A row is shown only when its config object exists with show == 1; otherwise it is
            // hidden and its box is unchecked, so a hidden channel does not stay selected.
            if (it.wechat != null && it.wechat!!.show == 1) {
                mBinding.llWechatPay.visibility = View.VISIBLE
            } else {
                mBinding.cbWechatPay.isChecked = false //不显示的关闭选中
                mBinding.llWechatPay.visibility = View.GONE
            }
            if (it.alipay != null && it.alipay!!.show == 1) {
                mBinding.llAlipay.visibility = View.VISIBLE
            } else {
                mBinding.cbAlipay.isChecked = false //不显示的关闭选中
                mBinding.llAlipay.visibility = View.GONE
            }

            if (it.upacp != null && it.upacp!!.show == 1){
                mBinding.llYinlian.visibility = View.VISIBLE
            }else{
                mBinding.cbYinlian.isChecked = false;
                mBinding.llYinlian.visibility = View.GONE;
            }

            // Preselection, for example: wechat.show 0 with alipay.show 1 checks cbAlipay, and
            // both 0 with upacp.show 1 checks cbYinlian. When both show 1 nothing is preselected,
            // and a null config object makes the == 0 tests false.
            if (it.wechat?.show == 0 && it.alipay?.show == 1) {
                mBinding.cbAlipay.isChecked = true
            } else if (it.wechat?.show == 1 && it.alipay?.show == 0) {
                mBinding.cbWechatPay.isChecked = true
            }else if(it.wechat?.show == 0 && it.alipay?.show == 0 && it.upacp?.show == 1){//微信与支付宝都没有打开的情况下
                mBinding.cbYinlian.isChecked = true
            }
        })

        // The dialog follows the view model's loading flag.
        viewModel.showLoading.observe(this,
            { show: Boolean ->
                if (show) {
                    showLoading()
                } else {
                    hideLoading()
                }
            })

        viewModel.showMsg.observe(this,
            { s: String? -> showToast(s!!) })

        //调用支付宝后的调用的结果
        viewModel.alipayResult.observe(this, { resultBean: Result<AlipayBean>? ->
            hideLoading()
            if (resultBean == null) {
                return@observe
            }
            // Only SUCCESS_CODE with non-null data stores goodsId and starts PayHelper.alipay;
            // success without data does nothing more.
            if (resultBean.ret == BaseResult.SUCCESS_CODE) {
                if (resultBean.data != null) {
                    goodsId = resultBean.data!!.goods_id
                    PayHelper.alipay(this, resultBean.data!!.paystring)
                }
            } else {
                ToastUtil.showToast(resultBean.msg)
            }
        })

        //调用微信成功后的调用的结果
        viewModel.wechatPayResult.observe(this,
            { resultBean: Result<WechatPayWrapperBean>? ->
                hideLoading()
                if (resultBean == null) {
                    return@observe
                }
                if (resultBean.ret == BaseResult.SUCCESS_CODE) {
                    if (resultBean.data != null) {
                        goodsId = resultBean.data!!.goods_id
                        // The pay request is built and sent only when isWechatInstall is true;
                        // otherwise goodsId is still stored but only a toast is shown.
                        if (UmThreePlatformAuthManager(this).isWechatInstall) {
                            val payArray = resultBean.data!!.pay_array

                            //微信app支付
                            val request = WechatPayRequest(
                                appId = payArray.appid,
                                partnerId = payArray.partnerid,
                                prepayId = payArray.prepayid,
                                timeStamp = payArray.timestamp,
                                nonceStr = payArray.noncestr,
                                signType = payArray.packageName,
                                sign = payArray.sign
                            )
                            PayHelper.wechatPay(this, request)
                        } else {
                            ToastUtil.showToast("您没有安装微信，请先安装！")
                        }
                    }
                } else {
                    ToastUtil.showToast(resultBean.msg)
                }
            })

        viewModel.queryOrderStatusResult.observe(this,{ resultBean: Result<OrderStatusBean>? ->
            hideLoading()
            if (resultBean == null) {
                return@observe
            }
            if (resultBean.ret == BaseResult.SUCCESS_CODE) {
                // Only status 1 counts as paid; it posts PaySuccessEvent for other subscribers,
                // toasts and closes this screen.
                if (resultBean.data != null && resultBean.data!!.status == 1) {
                    EventBusHelper.post(PaySuccessEvent())
                    showToast("购买成功")
                    finish()
                } else {
                    // Without data the reply's own message is shown.
                    ToastUtil.showToast(resultBean.data?.msg ?: resultBean.msg)
                }
            } else {
                ToastUtil.showToast(resultBean.msg)
            }
        })
    }

    /**
     * Both overloads skip showing once the activity is finishing; this one and the msg overload
     * behave the same, since msg is not used.
     */
    fun showLoading() {
        if (!isFinishing) {
            mDialog?.show()
        }
    }

    fun showLoading(msg: String) {
        if (isFinishing) {
            return
        }
        mDialog?.show()
    }

    /**
     * Cancelling is skipped while finishing; onDestroy cancels the dialog in every case.
     */
    fun hideLoading() {
        if (!isFinishing) {
            mDialog?.cancel()
        }
    }

    fun showToast(msg: String) {
        ToastUtil.showToast(msg)
    }


    /**
     * ThreadMode.MAIN delivers the event on the main thread; its contents are ignored and only the
     * stored goodsId is queried.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onWechatPayEvent(wechatPayEvent: WechatPayEvent) {
        viewModel.queryOrderStatus(goodsId)
    }

    override fun onDestroy() {
        EventBusHelper.unregister(this)
        // The dialog is cancelled, finishing or not, before the reference is cleared so it does not
        // outlive the window.
        if (mDialog != null) {
            mDialog?.cancel()
            mDialog = null
        }
        super.onDestroy()
    }

    /**
     * Same completion path as onWechatPayEvent, triggered by AlipayEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    open fun onAlipayEvent(alipayEvent: AlipayEvent) {
        viewModel.queryOrderStatus(goodsId)
    }

    /**
     * Empty in this class; subclasses can override it to run code first in onCreate.
     */
    open fun initSuperData() {}
}
