/*
 * Prefills the shared signature dialog with the user's signature, attaches a new listener, and
 * shows it; confirmation goes to submitSignature.
 */
package com.zalmevex.zanzan.ui.me.edit

internal class SignatureDialogHandler(
    val parent: SignatureSubscriber
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        parent.activity.editSignDialog
            .setSignature(parent.activity.user.signature)
        parent.activity.editSignDialog
            .setListener(SignatureInputListener(this))
        parent.activity.editSignDialog.show()
    }
}
