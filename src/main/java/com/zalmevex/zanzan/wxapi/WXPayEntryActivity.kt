package com.zalmevex.zanzan.wxapi

import android.app.Activity
import android.os.Bundle
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.zalmevex.zanzan.ui.login.WechatPayResultEvent
import com.zalmevex.zanzan.util.RxBus

/**
 * WeChat calls this screen back with the pay result; it is posted as a WechatPayResultEvent, which
 * AuthCostActivity and RechargeActivity wait for.
 */
class WXPayEntryActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The result is read from the launching intent, and the screen finishes at once without
        // showing anything.
        WXAPIFactory.createWXAPI(this, null).handleIntent(intent, this)
        finish()
    }

    /**
     * Requests from WeChat are ignored.
     */
    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // errCode 0 is paid; -1 is an error and -2 a cancel.
        if (resp.type == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // Only pay results are posted. A cancel and an error both post false.
            RxBus.post(WechatPayResultEvent(resp.errCode == 0))
        }
    }
}
