/*
 * Opens the friend screen with false as its flag each time a click arrives.
 */
package com.zalmevex.zanzan.ui.home

import com.zalmevex.zanzan.ui.friend.FriendActivity

/**
 * 好友点击处理器
 */
internal class FriendClickHandler(private val parent: FriendItemConfigurer) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        FriendActivity.start(parent.activity, false)
    }

}
