/*
 * Connects the avatar upload request's observer to UploadResponseHandler for responses and
 * AvatarErrorToastHandler for errors. Both handlers read activity from this object.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.util.CallbackObserver

class AvatarUpdateObserver(val activity: UpdataErrorAvatarActivity) :
    (CallbackObserver<BaseResponse<String>>) -> Unit {

    override fun invoke(observer: CallbackObserver<BaseResponse<String>>) {
        observer.onNext = UploadResponseHandler(this)
        observer.onError = AvatarErrorToastHandler(this)
    }
}
