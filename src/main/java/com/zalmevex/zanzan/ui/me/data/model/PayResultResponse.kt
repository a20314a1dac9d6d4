/*
 * Holds a payment result's fields as plain strings, each defaulting to empty, so a result missing
 * some keys still builds.
 */
package com.zalmevex.zanzan.ui.me.data.model

data class PayResultResponse(
    var code: String = "",
    var msg: String = "",
    var app_id: String = "",
    var auth_app_id: String = "",
    var charset: String = "",
    var timestamp: String = "",
    var out_trade_no: String = "",
    var total_amount: String = "",
    var trade_no: String = "",
    var seller_id: String = ""
)
