/*
 * Sets a CallbackObserver's onNext to ShareTempletDone, so any emission closes the share template
 * screen.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.util.CallbackObserver

internal class ShareTempletSubscriber(val activity: ShareTempletActivity) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(receiver: CallbackObserver<Unit>) {
        receiver.onNext = ShareTempletDone(this)
    }
}
