package com.zalmevex.zanzan.ui.me.data.model

/**
 * 钱包：金币余额、一次点赞的价格、提现说明、绑定的支付宝、手续费率和兑换比例
 */
data class Wallet(
        var coin: Int = 0,
        var praise_coin: Int = 0,
        var money_des: String? = "",
        var alipay_account: String? = "",
        var charge: Double = 0.0,
        var ratio: Double = 0.0
)
