/*
 * Sets up an income CallbackObserver so that loaded responses go to IncomeLoadedHandler and
 * failures go to IncomeErrorHandler. Each handler reaches the activity through this builder's
 * activity field.
 */
package com.zalmevex.zanzan.ui.me.wallet

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.me.data.model.InCome
import com.zalmevex.zanzan.util.CallbackObserver

class IncomeRequestBuilder(internal val activity: InComeActivity) {
    fun buildIncomeRequest(observer: CallbackObserver<BaseResponse<InCome>>) {
        observer.setOnNext(IncomeLoadedHandler(this)::handleIncome)
        observer.setOnError(IncomeErrorHandler(this)::showError)
    }
}
