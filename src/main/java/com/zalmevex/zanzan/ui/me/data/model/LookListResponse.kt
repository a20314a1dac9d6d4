package com.zalmevex.zanzan.ui.me.data.model

/*
用户查看记录
 */
data class LookListResponse(
    var page_total: Int, var per_page: Int,
    var total: Int, var page: Int,var list:List<LookUserBody>? = listOf()
)
