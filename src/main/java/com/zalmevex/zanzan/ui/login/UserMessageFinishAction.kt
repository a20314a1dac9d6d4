package com.zalmevex.zanzan.ui.login

/**
 * Closes the profile screen when its back button is clicked.
 */
internal class UserMessageFinishAction(val backBlock: UserMessageBackBlock) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        backBlock.activity.finish()
    }

}
