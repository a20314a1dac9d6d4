/*
 * Subscribes an observer of bind record lists. Each loaded list goes to BindRecordsLoadedHandler,
 * which shows the content and appends the items, and any error goes to BindRecordErrorHandler.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.ui.user.data.model.BindRecord
import com.zalmevex.zanzan.util.CallbackObserver

internal class BindRecordLoadHandler(val activity: BindRecordActivity) : (CallbackObserver<List<BindRecord>>) -> Unit {

    override fun invoke(receiver: CallbackObserver<List<BindRecord>>) {
        subscribe(receiver)
    }

    private fun subscribe(receiver: CallbackObserver<List<BindRecord>>) {
        receiver.setOnNext(BindRecordsLoadedHandler(this))
        receiver.setOnError(BindRecordErrorHandler(this))
    }
}
