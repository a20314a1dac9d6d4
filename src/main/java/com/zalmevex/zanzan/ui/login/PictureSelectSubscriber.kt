package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.util.CallbackObserver
import com.wildma.pictureselector.PictureSelector

internal class PictureSelectSubscriber(private val activity: UpdataErrorAvatarActivity) : (CallbackObserver<Unit>) -> Unit {

    override fun invoke(observer: CallbackObserver<Unit>) {
        // Request code 21 identifies this pick in the activity result; the arguments are passed
        // through unchanged.
        observer.setOnNext { PictureSelector.create(activity,21)
                .selectPicture(true,800,800,1,1) }
    }
}
