package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.util.CallbackObserver
import com.wildma.pictureselector.i_2

internal class PictureSelectSubscriber(private val activity: UpdataErrorAvatarActivity) : (CallbackObserver<Unit>) -> Unit {

    override fun invoke(observer: CallbackObserver<Unit>) {
        // Request code 21 identifies this pick in the activity result; the arguments are passed
        // through unchanged.
        observer.setOnNext { i_2.a(activity,21)
                .a(true,800,800,1,1) }
    }
}
