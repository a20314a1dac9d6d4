package com.zalmevex.zanzan.ui.me.data.model

/**
 * 个人设置Data
 */
data class MessageTipSet(
        var meetSound: Boolean = true,
        var meetShake: Boolean = true,
        var msgSound: Boolean = true,
        var msgShake: Boolean = true,
        var meetChannelId: String = "2",
        var msgChannelId: String = "1"
)
