/*
 * When the observed stream emits, simply finishes UserSexActivity, acting as its back action.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.util.CallbackObserver

internal class UserSexBackSubscriber(private val activity: UserSexActivity) : (CallbackObserver<Unit>) -> Unit {

    override fun invoke(observer: CallbackObserver<Unit>) {
        observer.setOnNext { activity.finish() }
    }
}
