package com.zalmevex.zanzan.ui.me.edit

internal class SignatureDialogHandler(
    val parent: SignatureSubscriber
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // The dialog is prefilled with the current signature and gets a new listener before every
        // show.
        parent.activity.getEditSignDialog2()
            .setSignature(parent.activity.getUser2().signature)
        parent.activity.getEditSignDialog2()
            .setListener(SignatureInputListener(this))
        parent.activity.getEditSignDialog2().show()
    }
}
