package com.zalmevex.zanzan.ui.me.edit

import com.wildma.pictureselector.PictureSelector

internal class ImagePickHandler(
    val parent: ImageSubscriber
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // itemIndex 1 marks this pick as the image case, while AvatarPickHandler uses 0. 21 is the
        // request code.
        parent.activity.itemIndex = 1
        // Cropped to 800x800 with a 1:1 ratio
        PictureSelector.create(parent.activity, 21)
            .selectPicture(true, 800, 800, 1, 1)
    }
}
