package com.zalmevex.zanzan.ui.me.data.model

/**
 * 账单明细的一页
 */
data class WalletDetailResponse(var list: List<WalletDetail>? = listOf())
