package com.zalmevex.zanzan.ui.login.data.model

// 用户相关
data class UserProfile(
    val id: Int? = 0,
    val im_id: String? = "",
    var sex: Int? = 0,
    var nickname: String? = "",
    var signature: String? = "",
    var birthday: String? = "",
    val headimg: String? = "",
    var phone: String? = "",
    var pics: Array<String>? = arrayOf(),
    var FCstatus: Int = 0,
    val t_id: Int? = 0,
    val status: Int? = 0,
    val create_time: String? = "",
    val update_time: String? = "",
    var sex_name: String? = "",
    val pics_data: Array<String>? = arrayOf(),
    val birthday_info: userOtherMessage? = userOtherMessage(),
    val charm: Int? = 0,
    var region: cityInfo? = cityInfo(),
    var recommend: recommendInfo? = recommendInfo(),
    var is_recommend: Int? = 0,
    var praise: Int? = 0,
    var FVpay: Int = 0,
    var FVstatus: Int = -1
)
