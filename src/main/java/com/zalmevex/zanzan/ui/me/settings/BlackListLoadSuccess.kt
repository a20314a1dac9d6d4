/*
 * Passes the data list of a black-list response to the screen's showList; the response status is
 * not checked here.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.me.data.model.BlackList

internal class BlackListLoadSuccess(private val parent: BlackListLoader) : (BaseResponse<ArrayList<BlackList>>) -> Unit {
    override fun invoke(res: BaseResponse<ArrayList<BlackList>>) = parent.activity.showList(res.data)
}
