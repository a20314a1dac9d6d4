/*
 * Opens the share dialog on each Unit event, preselected at the activity's current templateIndex,
 * but only when the cached user has a non-empty recommend text; otherwise shows an error toast.
 */
package com.zalmevex.zanzan.ui.me.wallet

import android.widget.Toast
import com.zalmevex.zanzan.util.CallbackObserver

internal class ShareLinkSubscriber(private val activity: InComeActivity) : (CallbackObserver<Unit>) -> Unit {

    override fun invoke(observer: CallbackObserver<Unit>) {
        observer.setOnNext {
            val user = activity.userData
            if (user?.recommend?.text != null && user.recommend!!.text.isNotEmpty()) {
                activity.shareDialog.setSelectedIndex(activity.templateIndex)
                activity.shareDialog.show()

            } else {
                Toast.makeText(activity,"获取分享链接错误",Toast.LENGTH_SHORT).show()
            }
        }
    }
}
