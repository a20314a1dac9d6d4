/*
 * Subscribe function: each invocation pushes one AvatarAuthBackHandler, built around this
 * subscriber, to the given observer.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.util.CallbackObserver

internal class AvatarAuthBackSubscriber(val activity: AvatarAuthConfrimActivity) : (CallbackObserver<Unit>) -> Unit{

    override fun invoke(observer: CallbackObserver<Unit>) {
        observer.onNext(AvatarAuthBackHandler(this))
    }
}
