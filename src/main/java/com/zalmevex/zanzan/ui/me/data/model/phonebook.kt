package com.zalmevex.zanzan.ui.me.data.model

/**
 * 通讯录联系人：姓名和以逗号分隔的号码
 */
data class phonebook(var name: String = "", var phone: String = "")
