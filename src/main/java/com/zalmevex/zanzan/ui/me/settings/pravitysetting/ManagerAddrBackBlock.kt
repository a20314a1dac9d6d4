/*
 * Configures an observer so that each emitted event closes the given address-management activity.
 */
package com.zalmevex.zanzan.ui.me.settings.pravitysetting

import com.zalmevex.zanzan.util.CallbackObserver

internal class ManagerAddrBackBlock(val activity: ManagerAddrActivity) : (CallbackObserver<Unit>) -> Unit {
    /**
     * Applied to an observer so that every onNext finishes the activity.
     */
    override fun invoke(observer: CallbackObserver<Unit>) {
        observer.configure()
    }

    private fun CallbackObserver<Unit>.configure() {
        setOnNext {
            activity.finish()
        }

    }
}
