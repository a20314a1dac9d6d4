/*
 * Shows a leaderboard screen. onCreate binds the rank-list label so a tap opens RankListActivity,
 * builds a list of entries and passes it to showLeaderboard. showLeaderboard sets up the
 * RecyclerView and adapter on its first call only; every call appends the given entries and then
 * switches to the content view. The adapter is the only state kept between calls, so a later
 * showLeaderboard reuses it and adds to the rows already shown.
 */
package com.zalmevex.zanzan.ui.leaderboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicLoadingContentActivity
import com.zalmevex.zanzan.ui.leaderboard.model.LeaderboardItem
import com.zalmevex.zanzan.util.CustomItemDecoration
import com.zalmevex.zanzan.util.RecyclerScrollBinder
import kotlinx.android.synthetic.main.activity_leaderboard.*

class LeaderboardActivity: BasicLoadingContentActivity() {

    companion object {
        /**
         * Launches this screen from any context without extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, LeaderboardActivity::class.java))
        }
    }

    private lateinit var adapter: LeaderboardAdapter

    override fun setupContentViewId(): Int = R.layout.activity_leaderboard

    override fun onRetry() {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The subscription is bound to this activity's lifecycle, and each click runs
        // RankListClickHandler, which starts RankListActivity.
        tvRankListView
                .clicks()
                .bindSubscribeToLifecycle(RankListClickHandler(this))

        // TODO 获取排行信息
        val newItems = mutableListOf<LeaderboardItem>()
                .apply {
                    add(LeaderboardItem())
                    add(LeaderboardItem())
                    add(LeaderboardItem())
                    add(LeaderboardItem())
                    add(LeaderboardItem())
                    add(LeaderboardItem())
                    add(LeaderboardItem())
                    add(LeaderboardItem())
                    add(LeaderboardItem())
                    add(LeaderboardItem())
                    add(LeaderboardItem())
                    add(LeaderboardItem())
                    add(LeaderboardItem())
                    add(LeaderboardItem())
                    add(LeaderboardItem())
                }

        // 显示排行信息
        showLeaderboard(newItems)
    }

    // The isInitialized check limits layout manager, decoration, adapter and scroll-listener setup
    // to the first call. The decoration gets the first list's size, 15 for the list built in
    // onCreate, and later calls do not rebuild it.
    private fun showLeaderboard(list: MutableList<LeaderboardItem>) {
        if (!this::adapter.isInitialized) {
            // LoadMoreNoOp is the load-more callback, so page requests from the adapter end in an
            // empty method.
            adapter = LeaderboardAdapter(this, onLoadMore = LoadMoreNoOp)
            recyclerView.layoutManager = LinearLayoutManager(this)
            recyclerView.addItemDecoration(CustomItemDecoration(10, list.size))
            recyclerView.adapter = adapter
            RecyclerScrollBinder.bindScrollListener(recyclerView, this)
        }
        // Items are appended, not replaced, so calling this twice with 15 entries leaves 30 rows.
        adapter.addItems(list)
        displayContentView()
    }
}
