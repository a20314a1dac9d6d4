/*
 * Shows bind-record and last-meet data on the activity that BindRecordResultBuilder holds, and
 * invoke hands each pair to handleBindRecordPair.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.ui.user.data.model.BindRecordResponse
import com.zalmevex.zanzan.ui.user.data.model.MeetLast

internal
class BindRecordResultHandler(
    private val owner: BindRecordResultBuilder
) : Function1<Pair<BindRecordResponse, MeetLast>, Unit> {
    override operator fun invoke(
        it: Pair<
            BindRecordResponse,
            MeetLast
        >
    ) = handleBindRecordPair(it)

    @Suppress("NOTHING_TO_INLINE")
    internal inline
    fun handleBindRecordPair(
        it: Pair<BindRecordResponse, MeetLast>
    ) {
        // Both views update only when total is positive; a total of 0 shows nothing, and the last
        // meet is then skipped too.
        if (it.first.total > 0) {
            owner.activity.showBindRecord(it.first)
            owner.activity.showLastMeet(it.second)
        }
    }
}
