/*
 * Sets the observer's onNext to CountdownCodeUpdater, which reaches EditPhoneActivity through this
 * block.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.util.CallbackObserver

class CountdownCodeBlock(val activity: EditPhoneActivity) : (CallbackObserver<Long>) -> Unit {
    override fun invoke(p1: CallbackObserver<Long>) {
        p1.onNext = CountdownCodeUpdater(this)
    }
}
