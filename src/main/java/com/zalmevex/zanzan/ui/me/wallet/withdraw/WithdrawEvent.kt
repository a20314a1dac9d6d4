/*
 * Withdrawal outcome posted on RxBus; WithdrawActivity sends true on success.
 */
package com.zalmevex.zanzan.ui.me.wallet.withdraw

data class WithdrawEvent(var isSuccess: Boolean)
