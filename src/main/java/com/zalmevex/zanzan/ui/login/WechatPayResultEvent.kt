/*
 * Event holding one flag: whether the payment succeeded.
 */
package com.zalmevex.zanzan.ui.login

data class WechatPayResultEvent(
    val isSuccess: Boolean
)
