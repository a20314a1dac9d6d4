package com.zalmevex.zanzan.ui.me.data.model

/*
*用户查看记录条目数据bean
* */
data class LookUserBody(
    var id: Int = 0,
    var status: Int = 0,
    var unread: Int = 0,
    var praise: Int = 0,
    var create_time: String = "",
    var user: LookUser = LookUser()
)
