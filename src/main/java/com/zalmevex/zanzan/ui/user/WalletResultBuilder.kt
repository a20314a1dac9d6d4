/*
 * Configures a CallbackObserver for wallet responses by routing results to WalletResponseHandler.
 * No error callback is set here.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.me.data.model.Wallet
import com.zalmevex.zanzan.util.CallbackObserver

internal
class WalletResultBuilder(
    activity: UserCenterActivity
) : Function1<CallbackObserver<BaseResponse<Wallet>>, Unit> {
    /**
     * Public field so that WalletResponseHandler can reach the activity through this builder.
     */
    @JvmField val activity = activity

    override operator fun invoke(
        observer: CallbackObserver<BaseResponse<Wallet>>
    ) {
        observer.setOnNext(WalletResponseHandler(this))
    }
}
