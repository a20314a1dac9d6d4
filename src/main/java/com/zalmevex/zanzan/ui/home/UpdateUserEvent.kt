/*
 * Event value carrying one form code, which toString prints as UpdataUser.
 */
package com.zalmevex.zanzan.ui.home

// 修改用户个人信息
data class UpdateUserEvent(private val form: Int) {
    override fun toString(): String = "UpdataUser(form=$form)"
}
