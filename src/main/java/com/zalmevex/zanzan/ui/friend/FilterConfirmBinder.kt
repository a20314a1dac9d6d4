/*
 * Sets a Unit subscriber's onNext to FilterConfirmAction, which receives this binder and with it
 * the activity, ageMinView, ageMaxView and authView.
 */
package com.zalmevex.zanzan.ui.friend

import android.widget.CheckBox
import android.widget.TextView
import com.zalmevex.zanzan.util.CallbackObserver

class FilterConfirmBinder(val activity: LookListActivity, val ageMinView: TextView, val ageMaxView: TextView, val authView: CheckBox) : (CallbackObserver<Unit>) -> Unit{
    override fun invoke(subscriber: CallbackObserver<Unit>) {
        subscriber.onNext = FilterConfirmAction(this)
    }
}
