package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Reads picIndex when the response arrives, so that index must not change while the call is
 * running.
 */
internal class DeleteImageRequest(
    val activity: EditMeMessageActivity
) : Function1<CallbackObserver<BaseResponse<String>>, Unit> {
    fun CallbackObserver<BaseResponse<String>>.configure() {
        setOnNext(DeleteImageSuccessHandler(this@DeleteImageRequest))
        setOnError(DeleteImageErrorHandler(this@DeleteImageRequest))
    }

    override operator fun invoke(receiver: CallbackObserver<BaseResponse<String>>): Unit = receiver.configure()
}
