/*
 * Sets the observer's onNext to DeletePic3Action, which selects picture slot 3 for deletion.
 */
package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.util.CallbackObserver

class DeletePic3Subscriber(val activity: EditMeMessageActivity) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(p1: CallbackObserver<Unit>) {
        p1.onNext = DeletePic3Action(this)
    }
}
