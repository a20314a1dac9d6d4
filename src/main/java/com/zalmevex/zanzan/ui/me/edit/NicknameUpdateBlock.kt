/*
 * Fills a CallbackObserver for one nickname request. Replies go to NicknameResponseHandler and
 * failures to NicknameErrorHandler, and both read activity and nickname from this block.
 */
package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.util.CallbackObserver

class NicknameUpdateBlock(val activity: EditMeMessageActivity, val nickname: String) : (CallbackObserver<BaseResponse<String>>) -> Unit {
    override fun invoke(p1: CallbackObserver<BaseResponse<String>>) {
        p1.onNext = NicknameResponseHandler(this)
        p1.onError = NicknameErrorHandler(this)
    }
}
