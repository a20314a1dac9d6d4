/*
 * Opens the report screen for the viewed user's id, then dismisses the more menu popup, which must
 * be non-null.
 */
package com.zalmevex.zanzan.ui.user

internal class UserCenterReportHandler(private val owner: UserCenterReportBlock) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        val activity = owner.activity
        ReportActivity.start(activity, activity.userBaseData.id)
        activity.moreMenuPopup!!.dismiss()
    }
}
