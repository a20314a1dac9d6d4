/*
 * Handles a successful income response by passing its data payload to the builder's activity
 * through showIncome.
 */
package com.zalmevex.zanzan.ui.me.wallet

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.me.data.model.InCome

class IncomeLoadedHandler(private val builder: IncomeRequestBuilder) {
    fun handleIncome(response: BaseResponse<InCome>) {
        builder.activity.showIncome(response.data)
    }
}
