/*
 * Sets the birthday-click observer's next handler to BirthdayPickerAction; the picker reads the
 * calendar given here, and the date listener updates it.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.util.CallbackObserver
import java.util.Calendar

internal class UserMessageBirthdayBlock(val activity: UserMessaeActivity, val calendar: Calendar) :
    Function1<CallbackObserver<Unit>, Unit> {

    override fun invoke(p1: CallbackObserver<Unit>) {
        handleResult(p1)
    }


    private fun handleResult(it: CallbackObserver<Unit>) {
        it.setOnNext(BirthdayPickerAction(this))
    }

}
