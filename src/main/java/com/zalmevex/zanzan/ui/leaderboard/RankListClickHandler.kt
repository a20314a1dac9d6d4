/*
 * Click consumer that opens RankListActivity from the leaderboard screen.
 */
package com.zalmevex.zanzan.ui.leaderboard

class RankListClickHandler(private val activity: LeaderboardActivity): (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        RankListActivity.start(activity)
    }
}
