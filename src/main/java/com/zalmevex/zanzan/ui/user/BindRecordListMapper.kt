/*
 * Maps a bind-record response to its list: status 1 gives data.list, or an empty list when that is
 * null; any other status, such as 0, gives an empty list.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.user.data.model.BindRecord
import com.zalmevex.zanzan.ui.user.data.model.BindRecordResponse
import io.reactivex.functions.Function

internal
object BindRecordListMapper :
    Function<BaseResponse<BindRecordResponse>, List<BindRecord>> {
    override fun apply(
        it: BaseResponse<BindRecordResponse>
    ) = if (it.status == 1) {
        it.data.list ?: emptyList()
    } else emptyList<BindRecord>()
}
