package com.zalmevex.zanzan.ui.home.data.model

/**
 * The counters that come with the nearby users: refresh step, unread meets and unread friends.
 */
data class MainParameter(
        val refresh: Int = 1,
        val meet_unread: Int = 0,
        val friend_unread: Int = 0
)
