/*
 * Joins a bind-record response, captured when the mapper is built, with the data of each MeetLast
 * response it is applied to, so both reach one handler as a Pair.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.user.data.model.BindRecordResponse
import com.zalmevex.zanzan.ui.user.data.model.MeetLast
import io.reactivex.functions.Function

internal
class BindRecordMeetLastMapper(
    private val response: BaseResponse<BindRecordResponse>
) : Function<BaseResponse<MeetLast>, Pair<BindRecordResponse, MeetLast>> {
    override fun apply(
        it: BaseResponse<MeetLast>
    ) = Pair(response.data, it.data)
}
