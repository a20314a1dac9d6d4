/*
 * Attaches the first-load callbacks to an observer. A response goes to
 * WalletDetailLoadSuccessHandler, which builds the list, and an error goes to
 * WalletDetailLoadErrorHandler, which shows the error view.
 */
package com.zalmevex.zanzan.ui.me.wallet.detail

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.me.data.model.WalletDetailResponse
import com.zalmevex.zanzan.util.CallbackObserver

class WalletDetailInitSetup(public val activity: WalletDetailActivity) :
    (CallbackObserver<BaseResponse<WalletDetailResponse>>) -> Unit {
    override fun invoke(load: CallbackObserver<BaseResponse<WalletDetailResponse>>) {
        bindLoad(load)
    }

    /**
     * Both handlers keep this setup to reach the activity, so the activity field must stay
     * readable.
     */
    private fun bindLoad(load: CallbackObserver<BaseResponse<WalletDetailResponse>>) {
        load.setOnNext(WalletDetailLoadSuccessHandler(this))
        load.setOnError(WalletDetailLoadErrorHandler(this))
    }
}
