package com.zalmevex.zanzan.ui.login.data.model

/**
 * Both fields default to empty strings, so an empty cityInfo() stands in for no region.
 */
data class cityInfo(
    // 城市 id
    var reg_id: String? = "",
    // 城市名称
    var name: String? = ""
)
