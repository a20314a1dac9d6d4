/*
 * Installs an exit handler on a WebActivity's observer; when it fires, the handler either opens
 * the home screen or finishes the activity.
 */
package com.zalmevex.zanzan.ui.home

import com.zalmevex.zanzan.util.CallbackObserver
import com.zalmevex.zanzan.util.LocationHelper

class PushExitSubscriber(private val activity:WebActivity) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(onNextListener: CallbackObserver<Unit>) {
        subscribeExit(onNextListener)
    }

    fun subscribeExit(onNextListener: CallbackObserver<Unit>) {
        onNextListener.setOnNext {
            val isPush = activity.intent.getBooleanExtra("isPush", false)
            // The home screen opens only for a push launch with no known location, and every other
            // case finishes the activity.
            if (isPush && LocationHelper.getInstance().latLng == null) {
                HomeActivity.start(activity)
            } else {
                activity.finish()
            }
        }
    }
}
