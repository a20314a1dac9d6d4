/*
 * Success callback for profile requests that discards the response without reading it.
 */
package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.UserProfile

object ProfileResponseIgnorer {
    fun onProfileResponse(resp: BaseResponse<UserProfile>) {}
}
