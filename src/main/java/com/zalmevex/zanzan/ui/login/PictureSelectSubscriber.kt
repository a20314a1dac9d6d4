package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.util.CallbackObserver
import com.wildma.pictureselector.PictureSelector
import com.zalmevex.zanzan.ui.me.edit.REQUEST_SELECT_IMAGE

internal class PictureSelectSubscriber(private val activity: UpdataErrorAvatarActivity) : (CallbackObserver<Unit>) -> Unit {

    override fun invoke(observer: CallbackObserver<Unit>) {
        // The request code identifies this pick in the activity result; the arguments are passed
        // through unchanged.
        observer.setOnNext { PictureSelector.create(activity,REQUEST_SELECT_IMAGE)
                .selectPicture(true,800,800,1,1) }
    }
}
