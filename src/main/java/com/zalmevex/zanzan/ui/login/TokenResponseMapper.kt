/*
 * RxJava map step used by signIn; validate returns its argument and does nothing else, so each
 * response passes through unchanged.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.AccessToken
import io.reactivex.functions.Function

internal object TokenResponseMapper : Function<BaseResponse<AccessToken>, BaseResponse<AccessToken>> {

    override fun apply(t: BaseResponse<AccessToken>) = t.also { validate(it) }

    fun validate(it: BaseResponse<AccessToken>) = it
}
