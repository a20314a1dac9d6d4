/*
 * Prefills the shared nickname dialog with the current nickname, attaches a new listener, and
 * shows it; confirmation goes to submitNickname.
 */
package com.zalmevex.zanzan.ui.me.edit

internal class NicknameDialogHandler(
    val parent: NicknameSubscriber
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        parent.activity.editNameDialog.setName(parent.activity.user.nickname)
        parent.activity.editNameDialog
            .setListener(NicknameInputListener(this))
        parent.activity.editNameDialog.show()
    }
}
