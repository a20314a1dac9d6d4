package com.zalmevex.zanzan.ui.user

import c.a.l_2
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.user.data.model.BindRecordRequest
import com.zalmevex.zanzan.ui.user.data.model.BindRecordResponse
import com.zalmevex.zanzan.ui.user.data.model.MeetLast
import io.reactivex.functions.Function

internal class MeetRecordMapper(private val service: UserApiClient,
                                private val request: BindRecordRequest) : Function<BaseResponse<BindRecordResponse>, l_2<Pair<BindRecordResponse, MeetLast>>> {

    override fun apply(data: BaseResponse<BindRecordResponse>): l_2<Pair<BindRecordResponse, MeetLast>> {
        return if (data.status == 1 && data.data.total > 0) {
            service.fetchMeetLast(request.user_id).b(BindRecordMeetLastMapper(data))
        } else {
            l_2.b(Pair(data.data, MeetLast()))
        }
    }
}
