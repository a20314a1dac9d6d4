package com.zalmevex.zanzan.ui.home

import com.zalmevex.zanzan.util.CallbackObserver

/**
 * 刷新事件订阅器
 */
internal class UserUpdateSubscriber(val activity: HomeActivity) : (CallbackObserver<UpdateUserEvent>) -> Unit {
    /**
     * Sets only onNext, so user update events are handled by UserUpdateHandler.
     */
    override fun invoke(observer: CallbackObserver<UpdateUserEvent>) {
        // A new handler is made per call, and each one holds this subscriber to reach the
        // activity.
        observer.onNext = UserUpdateHandler(this)
    }

}
