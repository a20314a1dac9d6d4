/*
 * Registers FinishBlackListAction as the observer's next-value callback, so each event closes the
 * held BlackListActivity.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.util.CallbackObserver

internal class BlackListBackHandler(val activity: BlackListActivity) : (CallbackObserver<Unit>) -> Unit {
    override operator fun invoke(observer: CallbackObserver<Unit>) = observer.setOnNext(FinishBlackListAction(this))
}
