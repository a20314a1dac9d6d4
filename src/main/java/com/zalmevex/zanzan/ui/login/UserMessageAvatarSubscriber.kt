/*
 * Routes click events on the user message activity to AvatarPickerClickHandler, which starts image
 * selection through this subscriber's activity.
 */
package com.zalmevex.zanzan.ui.login

import com.zalmevex.zanzan.util.CallbackObserver

internal class UserMessageAvatarSubscriber(val activity: UserMessaeActivity) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(receiver: CallbackObserver<Unit>) {
        registerPictureSelect(receiver)
    }

    private fun registerPictureSelect(receiver: CallbackObserver<Unit>) {
        receiver.onNext = AvatarPickerClickHandler(this)
    }

}
