/*
 * Gives a CallbackObserver a SubmitResponseAction for results and a SubmitErrorHandler for
 * failures. Both hold this block so they can reach the activity.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.util.CallbackObserver

class SubmitSuggestBlock(val activity: SubmitSuggestActivity) : (CallbackObserver<BaseResponse<String>>) -> Unit {
    fun subscribe(receiver: CallbackObserver<BaseResponse<String>>) {
        receiver.onNext(SubmitResponseAction(this))
        receiver.onError(SubmitErrorHandler(this))
    }

    override fun invoke(receiver: CallbackObserver<BaseResponse<String>>) = subscribe(receiver)
}
