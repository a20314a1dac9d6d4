package com.zalmevex.zanzan.ui.me.edit

import com.wildma.pictureselector.PictureSelector

/**
 * itemIndex is set before the picker opens, so it already names slot 1 when the
 * REQUEST_SELECT_IMAGE result arrives.
 */
internal class PickImageSlot1Action(
    val parent: PickImageSlot1Subscriber
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // itemIndex 1 is the first photo after the avatar, which AvatarPickHandler picks as 0.
        parent.activity.itemIndex = 1
        // Cropped to 800x800 with a 1:1 ratio
        PictureSelector.create(parent.activity, REQUEST_SELECT_IMAGE)
            .selectPicture(true, 800, 800, 1, 1)
    }
}
