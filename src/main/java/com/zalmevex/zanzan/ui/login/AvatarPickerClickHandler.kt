package com.zalmevex.zanzan.ui.login

import com.wildma.pictureselector.PictureSelector

internal class AvatarPickerClickHandler(private val parent: UserMessageAvatarSubscriber) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // request code 21 marks the avatar pick result
        PictureSelector.create(parent.activity, 21).selectPicture(
                true, 800, 800, 1, 1)
    }

}
