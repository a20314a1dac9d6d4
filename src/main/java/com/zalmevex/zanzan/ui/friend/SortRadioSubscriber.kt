/*
 * Holds the sort popup's twelve radio buttons, three per group for count, zan, time and type, and
 * registers SortRadioUpdater for a Unit stream. On each emission the updater compares
 * activity.meetRequest with the activity's pending choices and checks buttons from meetRequest.
 */
package com.zalmevex.zanzan.ui.friend

import android.widget.RadioButton
import com.zalmevex.zanzan.util.CallbackObserver

/**
 * The buttons of the sort popup, which the updater resets.
 */
class SortRadioSubscriber(val activity: FriendActivity,
                          val countUp: RadioButton,
                          val countDown: RadioButton,
                          val countAll: RadioButton,
                          val zanUp: RadioButton,
                          val zanDown: RadioButton,
                          val zanAll: RadioButton,
                          val timeUp: RadioButton,
                          val timeDown: RadioButton,
                          val timeAll: RadioButton,
                          val typeMe: RadioButton,
                          val typeYou: RadioButton,
                          val typeAll: RadioButton)
    : Function1<CallbackObserver<Unit>, Unit> {
    /**
     * One updater is built per registration and reused for every emission.
     */
    override fun invoke(p1: CallbackObserver<Unit>) {
        p1.setOnNext(SortRadioUpdater(this))
    }
}
