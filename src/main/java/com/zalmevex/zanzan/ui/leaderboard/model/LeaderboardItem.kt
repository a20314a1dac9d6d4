/*
 * Leaderboard entry whose name defaults to empty; toString prints that name.
 */
package com.zalmevex.zanzan.ui.leaderboard.model

data class LeaderboardItem(
    val name: String = ""
) {
    override fun toString(): String = "Leaderboard(name=$name)"
}
