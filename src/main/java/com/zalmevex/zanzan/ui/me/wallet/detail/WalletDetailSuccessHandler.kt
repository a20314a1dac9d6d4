/*
 * On a refresh response, appends the response's list to the existing adapter without rebuilding
 * it.
 */
package com.zalmevex.zanzan.ui.me.wallet.detail

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.me.data.model.WalletDetailResponse

class WalletDetailSuccessHandler(private val parent: WalletDetailRefreshSetup) :
    (BaseResponse<WalletDetailResponse>) -> Unit {
    override fun invoke(response: BaseResponse<WalletDetailResponse>) {
        onSuccess(response)
    }

    private fun onSuccess(response: BaseResponse<WalletDetailResponse>) {
        // The !! throws if the first load never set the adapter.
        parent.activity.adapter!!.addItems(response.data.list)
    }
}
