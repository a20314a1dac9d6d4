/*
 * Shows ranking tips. When a response carries a non-empty string array, the ranking container
 * becomes visible and the strings are joined into the tip text.
 */
package com.zalmevex.zanzan.ui.me.wallet

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.resource.ViewIds
import com.zalmevex.zanzan.base.BaseResponse

class RankingLoadedHandler(private val builder: RankingRequestBuilder) {
    fun handleRanking(response: BaseResponse<Array<String>>) {
        // A null or empty array changes nothing, so the container keeps whatever visibility it
        // already had.
        response.data?.let {
            if (it.isNotEmpty()) {
                builder.activity.findViewById<LinearLayout>(ViewIds.relRankingView).visibility = View.VISIBLE
                // The pieces are joined with no separator, so ["a", "b"] displays as "ab".
                builder.activity.findViewById<TextView>(ViewIds.rankingTipView).text = it.joinToString(separator = "")
            }
        }
    }
}
