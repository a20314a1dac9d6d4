/*
 * Hands a CallbackObserver the two result handlers for a phone-number change. Both handlers get
 * this block, so they can reach the activity and the new number.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.util.CallbackObserver

internal class ChangePhoneBlock(val activity: EditPhoneActivity, val phone: String) : (CallbackObserver<BaseResponse<String>>) -> Unit {
    fun subscribe(receiver: CallbackObserver<BaseResponse<String>>) {
        receiver.onNext(ChangePhoneSuccessHandler(this))
        receiver.onError(ChangePhoneErrorHandler(this))
    }

    /**
     * Invoking the block as a function does the same as subscribe, so it can be passed where a
     * function on the observer is expected.
     */
    override fun invoke(receiver: CallbackObserver<BaseResponse<String>>) = subscribe(receiver)
}
