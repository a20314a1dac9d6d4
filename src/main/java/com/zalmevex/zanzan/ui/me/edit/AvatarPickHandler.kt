package com.zalmevex.zanzan.ui.me.edit

import com.wildma.pictureselector.PictureSelector

internal class AvatarPickHandler(
    val parent: AvatarSubscriber
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // itemIndex 0 marks this pick as the avatar case, while PickImageSlot1Action uses 1.
        parent.activity.itemIndex = 0
        // Cropped to 800x800 with a 1:1 ratio
        PictureSelector.create(parent.activity, REQUEST_SELECT_IMAGE)
            .selectPicture(true, 800, 800, 1, 1)
    }
}
