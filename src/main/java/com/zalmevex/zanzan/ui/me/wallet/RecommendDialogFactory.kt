/*
 * Zero-argument factory that can be passed to lazy; it builds a ShareDialog from the activity's
 * user recommend data.
 */
package com.zalmevex.zanzan.ui.me.wallet

import com.zalmevex.zanzan.widget.ShareDialog

internal class RecommendDialogFactory(private val activity: InComeActivity) : Function0<ShareDialog>{
    override fun invoke(): ShareDialog {
        return ShareDialog(activity,activity.userData.recommend)
    }

}
