package com.zalmevex.zanzan.ui.me.data.model

/**
 * 筛选条件请求数据
 */
data class MeetRequest(
        var per_page: Int = 20,
        var page: Int = 1,
        var type: Int = 0,
        var sex: Int = 0,
        var ageMin: Int = 18,
        var ageMax: Int = 100,
        var FCstatus: Int = 0,
        var praise: Int = 0,
        var sort_meetNum: Int = 1,
        var sort_praiseNum: Int = 1,
        var sort_meetTime: Int = 1
)
