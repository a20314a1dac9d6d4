/*
 * Routes each changeShareTemplet event to a ShowShareDialogAction, which reads MeActivity through
 * this callback's activity field.
 */
package com.zalmevex.zanzan.ui.me

import com.zalmevex.zanzan.util.CallbackObserver

internal class ShareTempletCallback(val activity: MeActivity) : ((CallbackObserver<changeShareTemplet>) -> Unit){
    override fun invoke(callbackObserver: CallbackObserver<changeShareTemplet>) {
        callbackObserver.onNext = ShowShareDialogAction(this)
    }
}
