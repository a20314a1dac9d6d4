/*
 * Configures the observer of a signature update, sending responses to SignatureResponseHandler and
 * errors to SignatureErrorHandler's toast.
 */
package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.util.CallbackObserver

class SignatureUpdateBlock(
    val activity: EditMeMessageActivity,
    val text: String
) : (CallbackObserver<BaseResponse<String>>) -> Unit {
    override fun invoke(p1: CallbackObserver<BaseResponse<String>>) {
        subscribeUpload(p1)
    }

    /**
     * Both handlers receive this block, which gives them access to activity and text.
     */
    fun subscribeUpload(observer: CallbackObserver<BaseResponse<String>>) {
        observer.setOnNext(SignatureResponseHandler(this))
        observer.setOnError(SignatureErrorHandler(this))
    }
}
