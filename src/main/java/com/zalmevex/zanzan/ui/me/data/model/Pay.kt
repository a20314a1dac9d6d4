package com.zalmevex.zanzan.ui.me.data.model

/**
 * 支付订单信息
 */
data class Pay(
    var order_sn: String,
    var goods_name: String,
    var price: String,
    var response: String,
    val appid: String,
    val partnerid: String,
    val prepayid: String,
    val noncestr: String,
    val timestamp: String,
    val sign: String
)
