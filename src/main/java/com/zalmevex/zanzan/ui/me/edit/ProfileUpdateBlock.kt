/*
 * Fills a CallbackObserver for a profile save. Replies go to UploadImageSuccessHandler and errors
 * to SaveErrorHandler, and both reach the activity through this block.
 */
package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.util.CallbackObserver

class ProfileUpdateBlock(val activity: EditMeMessageActivity) : (CallbackObserver<BaseResponse<String>>) -> Unit {
    override fun invoke(p1: CallbackObserver<BaseResponse<String>>) {
        p1.onNext = UploadImageSuccessHandler(this)
        p1.onError = SaveErrorHandler(this)
    }
}
