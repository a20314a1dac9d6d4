package com.zalmevex.zanzan.ui.home


/**
 * 刷新事件处理器
 */
internal class UserUpdateHandler(private val parent: UserUpdateSubscriber) : (UpdateUserEvent) -> Unit {
    /**
     * Every user update event refreshes user info, whatever it carries.
     */
    override fun invoke(event: UpdateUserEvent) {
        // Repeated events each start a new request; none are merged here.
        parent.activity.requestUserInfo()
    }

}
