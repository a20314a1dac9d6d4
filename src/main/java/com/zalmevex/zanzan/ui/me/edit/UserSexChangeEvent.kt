package com.zalmevex.zanzan.ui.me.edit

/**
 * 修改用户性别事件类
 *
 * @param sex 性别
 */
data class UserSexChangeEvent(var sex: Int) {
    /**
     * The label reads UserChangeEvent, not the class name.
     */
    override fun toString(): String = "UserChangeEvent(sex=$sex)"
}
