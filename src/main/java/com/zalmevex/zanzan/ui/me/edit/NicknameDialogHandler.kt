package com.zalmevex.zanzan.ui.me.edit

internal class NicknameDialogHandler(
    val parent: NicknameSubscriber
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // The dialog is prefilled with the current nickname and gets a new listener before every
        // show.
        parent.activity.getEditNameDialog2().setName(parent.activity.getUser2().nickname)
        parent.activity.getEditNameDialog2()
            .setListener(NicknameInputListener(this))
        parent.activity.getEditNameDialog2().show()
    }
}
