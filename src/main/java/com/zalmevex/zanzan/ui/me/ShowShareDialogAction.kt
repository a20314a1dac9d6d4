/*
 * Stores the event's index as the activity's position, then selects that index in the share dialog
 * and shows it; type is ignored.
 */
package com.zalmevex.zanzan.ui.me

internal class ShowShareDialogAction(private val owner: ShareTempletCallback) : ((changeShareTemplet) -> Unit) {
    override fun invoke(shareTemplet: changeShareTemplet) {
        owner.activity.position = shareTemplet.index
        owner.activity.shareDialog.setSelectedIndex(owner.activity.position)
        owner.activity.shareDialog.show()
    }
}
