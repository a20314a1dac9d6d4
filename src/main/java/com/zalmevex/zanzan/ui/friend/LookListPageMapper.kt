/*
 * Turns a look list response into (users, total): status 1 keeps data.list, or an empty list when
 * it is null, together with data.total; any other status gives (empty, 0). E.g. status 1, null
 * list, total 7 gives ([], 7).
 */
package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.me.data.model.LookListResponse
import com.zalmevex.zanzan.ui.me.data.model.LookUserBody
import io.reactivex.functions.Function

object LookListPageMapper : Function<BaseResponse<LookListResponse>,
        Pair<List<LookUserBody>, Int>> {
    override fun apply(it: BaseResponse<LookListResponse>): Pair<List<LookUserBody>, Int> {
        return if (it.status == 1) {
            Pair(it.data.list ?: emptyList(), it.data.total)
        } else {
            Pair(emptyList(), 0)
        }
    }
}
