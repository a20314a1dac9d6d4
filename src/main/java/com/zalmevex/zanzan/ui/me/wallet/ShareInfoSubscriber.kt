package com.zalmevex.zanzan.ui.me.wallet

import com.zalmevex.zanzan.ui.me.ChangeShareTemplet
import com.zalmevex.zanzan.util.CallbackObserver

internal class ShareInfoSubscriber(private val activity: InComeActivity) : (CallbackObserver<ChangeShareTemplet>) -> Unit {

    override fun invoke(observer: CallbackObserver<ChangeShareTemplet>) {
        observer.setOnNext {
            // Stores the chosen template index on the activity first, so a later share link click
            // reuses the same template.
            activity.state = it.index
            activity.getShareDialog5().setTemplate(activity.state)
            activity.getShareDialog5().show()

        }
    }
}
