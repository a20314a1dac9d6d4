/*
 * When the observed stream emits, opens HomeActivity and then finishes UpdataErrorAvatarActivity
 * so back does not return to it.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.ui.home.HomeActivity
import com.zalmevex.zanzan.util.CallbackObserver

internal class HomeNavigationSubscriber(private val activity: UpdataErrorAvatarActivity) : (CallbackObserver<Unit>) -> Unit {

    override fun invoke(observer: CallbackObserver<Unit>) {
        observer.setOnNext {
            HomeActivity.start(activity)
            activity.finish()
        }
    }
}
