package com.zalmevex.zanzan.ui.me.data.model

/**
 * 支付宝支付完毕返回信息
 */
data class PayResultInfo(
        var alipay_trade_app_pay_response: PayResultResponse = PayResultResponse(),
        var sign: String = "",
        var sign_type: String
)
