/*
 * Runs as a flatMap step after a bind record response. When there are records to show, it fetches
 * the user's last meeting and emits the records and that meeting as a pair.
 */
package com.zalmevex.zanzan.ui.user

import io.reactivex.Observable
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.user.data.model.BindRecordRequest
import com.zalmevex.zanzan.ui.user.data.model.BindRecordResponse
import com.zalmevex.zanzan.ui.user.data.model.MeetLast
import io.reactivex.functions.Function

internal class MeetRecordMapper(private val service: UserApiClient,
                                private val request: BindRecordRequest) : Function<BaseResponse<BindRecordResponse>, Observable<Pair<BindRecordResponse, MeetLast>>> {

    override fun apply(data: BaseResponse<BindRecordResponse>): Observable<Pair<BindRecordResponse, MeetLast>> {
        // Only status 1 with a positive total triggers the second request; for example, status 1
        // with total 0 skips it.
        return if (data.status == 1 && data.data.total > 0) {
            service.fetchMeetLast(request.user_id).map(BindRecordMeetLastMapper(data))
        } else {
            // Pairs the data with an empty MeetLast, so the stream still emits a pair without a
            // second request.
            Observable.just(Pair(data.data, MeetLast()))
        }
    }
}
