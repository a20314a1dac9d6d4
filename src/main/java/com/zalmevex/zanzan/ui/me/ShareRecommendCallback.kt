/*
 * Sets the observer's onNext to a ShareRecommendAction that reaches MeActivity through this
 * callback.
 */
package com.zalmevex.zanzan.ui.me

import com.zalmevex.zanzan.util.CallbackObserver

internal class ShareRecommendCallback(val activity: MeActivity) : (CallbackObserver<Unit>) -> Unit{
    override fun invoke(callbackObserver: CallbackObserver<Unit>) {
        callbackObserver.onNext = ShareRecommendAction(this)
    }
}
