/*
 * Attaches refresh callbacks to an observer. New data is appended through
 * WalletDetailSuccessHandler and errors go to WalletDetailErrorHandler. Both handlers assume the
 * adapter from the first load already exists.
 */
package com.zalmevex.zanzan.ui.me.wallet.detail

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.me.data.model.WalletDetailResponse
import com.zalmevex.zanzan.util.CallbackObserver

class WalletDetailRefreshSetup(internal val activity: WalletDetailActivity) :
    (CallbackObserver<BaseResponse<WalletDetailResponse>>) -> Unit {
    override fun invoke(refresh: CallbackObserver<BaseResponse<WalletDetailResponse>>) {
        bindCallbacks(refresh)
    }

    private fun bindCallbacks(refresh: CallbackObserver<BaseResponse<WalletDetailResponse>>) {
        refresh.setOnNext(WalletDetailSuccessHandler(this))
        refresh.setOnError(WalletDetailErrorHandler(this))
    }
}
