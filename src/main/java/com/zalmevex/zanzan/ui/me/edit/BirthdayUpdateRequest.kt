/*
 * Holds the activity and the new birthday string. When it is invoked on a CallbackObserver, it
 * wires in the success and error handlers, which both read these two values back.
 */
package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.util.CallbackObserver

internal class BirthdayUpdateRequest(
    val activity: EditMeMessageActivity,
    val birthday: String
) : Function1<CallbackObserver<BaseResponse<String>>, Unit> {
    fun CallbackObserver<BaseResponse<String>>.configure() {
        setOnNext(BirthdayUpdateHandler(this@BirthdayUpdateRequest))
        setOnError(BirthdayUpdateErrorHandler(this@BirthdayUpdateRequest))
    }

    override operator fun invoke(receiver: CallbackObserver<BaseResponse<String>>): Unit = receiver.configure()
}
