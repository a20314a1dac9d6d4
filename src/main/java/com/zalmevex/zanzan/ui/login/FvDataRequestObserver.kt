/*
 * Attaches FvDataSuccessHandler and FvDataErrorHandler to the request's CallbackObserver. Both
 * handlers use this object's activity field as their context and to navigate or finish.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.FvData
import com.zalmevex.zanzan.util.CallbackObserver

/**
 * 获取用户认证资料请求结果
 */
class FvDataRequestObserver(val activity: UpdataErrorAvatarActivity) :
    (CallbackObserver<BaseResponse<FvData>>) -> Unit {

    override fun invoke(observer: CallbackObserver<BaseResponse<FvData>>) {
        observer.onNext = FvDataSuccessHandler(this)
        observer.onError = FvDataErrorHandler(this)
    }
}
