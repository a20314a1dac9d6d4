/*
 * Opens the leaderboard screen from the home activity each time a click arrives.
 */
package com.zalmevex.zanzan.ui.home

import com.zalmevex.zanzan.ui.leaderboard.LeaderboardActivity

/**
 * 排行榜点击处理器
 */
internal class LeaderboardClickHandler(private val parent: LeaderboardItemConfigurer) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        LeaderboardActivity.start(parent.activity)
    }

}
