/*
 * Plain screen that only inflates activity_rank_list. start() launches it without extras, as
 * RankListClickHandler does from the leaderboard screen.
 */
package com.zalmevex.zanzan.ui.leaderboard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicActivity

class RankListActivity: BasicActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, RankListActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_rank_list)
    }
}
