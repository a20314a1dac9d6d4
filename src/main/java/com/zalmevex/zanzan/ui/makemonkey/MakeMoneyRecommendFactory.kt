/*
 * Creates a ShareDialog from the stored profile's recommend value; calling it before a profile is
 * set throws.
 */
package com.zalmevex.zanzan.ui.makemonkey

import com.zalmevex.zanzan.widget.ShareDialog

class MakeMoneyRecommendFactory(private val activity: MakeMoneyActivity) : () -> ShareDialog {
    override fun invoke(): ShareDialog {
        return ShareDialog(activity, activity.userProfile!!.recommend)
    }
}
