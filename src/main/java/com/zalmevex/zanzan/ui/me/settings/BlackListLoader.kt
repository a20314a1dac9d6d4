/*
 * Wires a CallbackObserver for the black-list load, sending onNext to BlackListLoadSuccess and
 * onError to BlackListLoadError, which both reach the screen through this loader's public
 * activity.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.me.data.model.BlackList
import com.zalmevex.zanzan.util.CallbackObserver

internal class BlackListLoader(val activity: BlackListActivity) : (CallbackObserver<BaseResponse<ArrayList<BlackList>>>) -> Unit {
    override fun invoke(receiver: CallbackObserver<BaseResponse<ArrayList<BlackList>>>) {
        with(receiver) {
            onNext = BlackListLoadSuccess(this@BlackListLoader)
            onError = BlackListLoadError(this@BlackListLoader)
        }
    }
}
