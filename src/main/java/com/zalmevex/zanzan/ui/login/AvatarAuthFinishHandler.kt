/*
 * Finishes the confirm activity on any AvatarAuthEvent and ignores the event's contents.
 */
package com.zalmevex.zanzan.ui.login

internal class AvatarAuthFinishHandler(private val parent: AvatarAuthConfirmSubscriber) : (AvatarAuthEvent) -> Unit {
    override fun invoke(it: AvatarAuthEvent) {
        parent.activity.finish()
    }

}
