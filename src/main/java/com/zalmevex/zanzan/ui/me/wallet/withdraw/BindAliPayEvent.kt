package com.zalmevex.zanzan.ui.me.wallet.withdraw

// Posted once an Alipay account has been bound successfully
data class BindAliPayEvent(val alipayAccount: String)
