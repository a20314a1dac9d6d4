/*
 * Creates a ShareDialog from the stored profile's recommend value; calling it before a profile is
 * set throws.
 */
package com.zalmevex.zanzan.ui.me

import com.zalmevex.zanzan.widget.ShareDialog

class MeRecommendFactory(private val activity: MeActivity) : () -> ShareDialog {
    override fun invoke(): ShareDialog {
        return ShareDialog(activity, activity.userProfile!!.recommend)
    }
}
