/*
 * Reacts to a template-change event by storing its index as the activity's templateIndex, then
 * preselecting that index in the share dialog and showing it.
 */
package com.zalmevex.zanzan.ui.me.wallet

import com.zalmevex.zanzan.ui.me.changeShareTemplet
import com.zalmevex.zanzan.util.CallbackObserver

internal class ShareInfoSubscriber(private val activity: InComeActivity) : (CallbackObserver<changeShareTemplet>) -> Unit {

    override fun invoke(observer: CallbackObserver<changeShareTemplet>) {
        observer.setOnNext {
            activity.templateIndex = it.index
            activity.shareDialog.setSelectedIndex(activity.templateIndex)
            activity.shareDialog.show()

        }
    }
}
