/*
 * Receives wallet responses from the observer that WalletResultBuilder configures and assigns
 * response.data to the activity's wallet property, without looking at the status.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.me.data.model.Wallet

internal
class WalletResponseHandler(
    private val owner: WalletResultBuilder
) : Function1<BaseResponse<Wallet>, Unit> {
    override operator fun invoke(
        response: BaseResponse<Wallet>
    ) = handleWallet(response)

    @Suppress("NOTHING_TO_INLINE")
    internal inline
    fun handleWallet(
        response: BaseResponse<Wallet>
    ) {
        owner.activity.wallet = (response.data)
    }
}
