package com.zalmevex.zanzan.ui.home

import com.zalmevex.zanzan.ui.home.UpdateUserEvent as MessageEvent

/**
 * 刷新事件处理器
 */
internal class RefreshHandler(private val parent: RefreshSubscriber) : (MessageEvent) -> Unit {
    /**
     * Every message event refreshes user info, whatever it carries.
     */
    override fun invoke(messageEvent: MessageEvent) {
        parent.activity.requestUserInfo()
    }

}
