package com.zalmevex.zanzan.ui.login

/**
 * Closes the profile screen once the submission emits.
 */
internal class UserMessageFinishAction(val activity: UserMessageSubmitBlock) : Function1<Unit, Unit> {
    override fun invoke(it: Unit) {
        activity.activity.finish()
    }

}
