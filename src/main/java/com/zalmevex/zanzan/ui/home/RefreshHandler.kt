package com.zalmevex.zanzan.ui.home

/**
 * 刷新事件处理器
 */
internal class RefreshHandler(private val parent: RefreshSubscriber) : (MessageEvent) -> Unit {
    /**
     * Every message event refreshes user info, whatever it carries.
     */
    override fun invoke(messageEvent: MessageEvent) {
        HomeActivity.refreshUserInfo(parent.activity)
    }

}
