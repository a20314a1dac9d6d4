/*
 * Lets the bind-record request be set up as a function value: invoking it with the observer
 * installs both the next and the error callbacks.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.ui.user.data.model.BindRecord
import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Wires the bind-record list request: results go to BindRecordListHandler, failures to
 * BindRecordRequestErrorHandler.
 */
internal class BindRecordRequestBlock(val activity: BindRecordActivity) : (CallbackObserver<List<BindRecord>>) -> Unit {
    fun execute(worker: CallbackObserver<List<BindRecord>>) {
        // Each handler keeps this block and uses it to reach the activity later.
        worker.setOnNext(BindRecordListHandler(this))
        worker.setOnError(BindRecordRequestErrorHandler(this))
    }

    override fun invoke(p1: CallbackObserver<List<BindRecord>>) {
        return execute(p1)
    }
}
