/*
 * Holds one mutable isRecharge flag; as a data class, it compares and hashes by that value.
 */
package com.zalmevex.zanzan.ui.me.wallet.recharge

data class RechargeEvent(var isRecharge: Boolean)
