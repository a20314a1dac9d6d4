/*
 * Configures a CallbackObserver for the bind-record and last-meet pair. Results go to
 * BindRecordResultHandler, and errors are dropped by ThrowableIgnoreHandler.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.ui.user.data.model.BindRecordResponse
import com.zalmevex.zanzan.ui.user.data.model.MeetLast
import com.zalmevex.zanzan.util.CallbackObserver

internal
class BindRecordResultBuilder(
    activity: UserCenterActivity
) : Function1<CallbackObserver<Pair<BindRecordResponse, MeetLast>>, Unit> {
    /**
     * Public field so that BindRecordResultHandler can reach the activity through this builder.
     */
    @JvmField val activity = activity

    override operator fun invoke(
        observer: CallbackObserver<Pair<BindRecordResponse, MeetLast>>
    ) {
        observer.setOnNext(BindRecordResultHandler(this))
        observer.setOnError(ThrowableIgnoreHandler)
    }
}
