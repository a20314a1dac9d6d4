package com.zalmevex.zanzan.ui.me.data.model

import com.zalmevex.zanzan.ui.login.data.model.userOtherMessage

/*
*LookUserBody 数据bean
*
* */
data class LookUser(
    var id: Int = 0,
    var im_id: String = "",
    var sex:Int= 0,
    var FCstatus: Int = 0,
    var nickname: String? = "",
    var birthday: String? = "",
    var headimg: String? = "",
    var signature: String? = "",
    var praise_num: Int = 0,
    var birthday_info: userOtherMessage?= userOtherMessage()
)
