package com.zalmevex.zanzan.ui.me

/**
 * Stores the chosen template index on the activity before configuring the dialog, so later shares
 * reuse that index.
 */
internal class ShowShareDialogAction(private val owner: ShareTempletCallback) : ((com.zalmevex.zanzan.ui.me.changeShareTemplet) -> Unit) {
    override fun invoke(shareTemplet: com.zalmevex.zanzan.ui.me.changeShareTemplet) {
        val position = shareTemplet.index
        owner.activity.position = position
        owner.activity.shareDialog.setSelectedIndex(owner.activity.position)
        owner.activity.shareDialog.show()
    }
}
