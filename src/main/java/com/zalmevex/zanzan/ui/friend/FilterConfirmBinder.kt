package com.zalmevex.zanzan.ui.friend

import android.view.View
import com.zalmevex.zanzan.util.CallbackObserver
import kotlin.jvm.internal.Ref

/**
 * Binds the look-list filter subscriber; each emitted event runs the filter confirm action with
 * these three view refs.
 */
class LookListBinder(val activity: LookListActivity, val countUpRef: Ref.ObjectRef<View>, val countDownRef: Ref.ObjectRef<View>, val countAllRef: Ref.ObjectRef<View>) : (CallbackObserver<Unit>) -> Unit{
    override fun invoke(subscriber: CallbackObserver<Unit>) {
        subscriber.onNext = FilterConfirmAction(this)
    }
}
