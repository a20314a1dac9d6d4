/*
 * Configures a Unit observer so that each emission asks the income activity to request write
 * permission.
 */
package com.zalmevex.zanzan.ui.me.wallet

import com.zalmevex.zanzan.util.CallbackObserver

internal class ExtraClickSubscriber(private val activity: InComeActivity) : (CallbackObserver<Unit>) -> Unit {

    override fun invoke(observer: CallbackObserver<Unit>) {
        observer.setOnNext {
            activity.requestWritePermission()
        }
    }
}
