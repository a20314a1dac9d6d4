/*
 * Describes one recharge item for sale; every field must be supplied.
 */
package com.zalmevex.zanzan.ui.me.data.model

data class RechargeList (var id: Long,var goods_number: String,var goods_name: String,var description: String,var price: Double)
