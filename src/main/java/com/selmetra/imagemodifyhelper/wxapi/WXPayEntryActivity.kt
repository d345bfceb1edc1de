package com.selmetra.imagemodifyhelper.wxapi

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.elletra.mod_vip.helper.PayHelper
import com.lanrotro.basicmodule.event.EventBusHelper
import com.lanrotro.basicmodule.event.pay.WechatPayEvent
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * Where WeChat returns after a payment: its answer is posted as WechatPayEvent.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    /**
     * Created on first use, in onCreate, once the activity has a context.
     */
    private val api by lazy { WXAPIFactory.createWXAPI(this, PayHelper.WECHAT_PAY_APP_ID) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        api.handleIntent(intent, this)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Keeps getIntent() on the newest intent when this activity is reused.
        setIntent(intent)
        api.handleIntent(intent, this)
    }

    override fun onReq(req: BaseReq) {}

    override fun onResp(resp: BaseResp) {
        EventBusHelper.post(WechatPayEvent(resp.errCode))
        // Closes once the answer is posted, so nothing stays on screen.
        finish()
    }
}
