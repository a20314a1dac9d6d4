/*
 * Wires a CallbackObserver for removing the black-list entry at position, sending onNext to
 * BlackListRemoveSuccess and onError to BlackListRemoveError; both read activity and position from
 * this object.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.util.CallbackObserver

internal class BlackListRemover(val activity: BlackListActivity,
                                val position: Int) : (CallbackObserver<BaseResponse<String>>) -> Unit {
    override fun invoke(receiver: CallbackObserver<BaseResponse<String>>) {
        with(receiver) {
            onNext = BlackListRemoveSuccess(this@BlackListRemover)
            onError = BlackListRemoveError(this@BlackListRemover)
        }
    }
}
