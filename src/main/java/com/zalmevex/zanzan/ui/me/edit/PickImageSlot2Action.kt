package com.zalmevex.zanzan.ui.me.edit

import com.wildma.pictureselector.PictureSelector

/**
 * Records slot 2 before opening the picture selector so the result goes to the right slot.
 */
internal class PickImageSlot2Action(private val owner: PickImageSlot2Request) : Function1<Unit, Unit> {
    override operator fun invoke(it: Unit) {
        owner.activity.itemIndex = 2
        // The picture is cropped to 800x800 at a 1:1 ratio.
        PictureSelector.create(owner.activity, REQUEST_SELECT_IMAGE).selectPicture(true, 800, 800, 1, 1)
    }
}
