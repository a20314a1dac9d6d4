package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.util.CallbackObserver

/**
 * The next button of the sex screen: saves the checked sex.
 */
internal class UserSexNextBlock(val activity: UserSexActivity) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(observer: CallbackObserver<Unit>) {
        // Assigning onNext replaces any handler set before, and errors are not handled here.
        observer.onNext = UserSexRadioHandler(this)
    }
}
