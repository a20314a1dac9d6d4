package com.zalmevex.zanzan.ui.friend

import android.widget.RadioButton
import com.zalmevex.zanzan.util.CallbackObserver
import kotlin.jvm.internal.Ref

/**
 * The buttons come as Ref holders so the updater reads whatever view each one points to when it
 * runs.
 */
class SortRadioSubscriber(val activity: FriendActivity,
                          val countUp: Ref.ObjectRef<RadioButton>,
                          val countDown: Ref.ObjectRef<RadioButton>,
                          val countAll: Ref.ObjectRef<RadioButton>,
                          val zanUp: Ref.ObjectRef<RadioButton>,
                          val zanDown: Ref.ObjectRef<RadioButton>,
                          val zanAll: Ref.ObjectRef<RadioButton>,
                          val timeUp: Ref.ObjectRef<RadioButton>,
                          val timeDown: Ref.ObjectRef<RadioButton>,
                          val timeAll: Ref.ObjectRef<RadioButton>,
                          val typeMe: Ref.ObjectRef<RadioButton>,
                          val typeYou: Ref.ObjectRef<RadioButton>,
                          val typeAll: Ref.ObjectRef<RadioButton>)
    : Function1<CallbackObserver<Unit>, Unit> {
    /**
     * Registers the updater that restores the radios from meetRequest.
     */
    override fun invoke(p1: CallbackObserver<Unit>) {
        p1.setOnNext(SortRadioUpdater2(this))
    }
}
