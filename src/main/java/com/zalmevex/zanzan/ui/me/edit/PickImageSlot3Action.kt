package com.zalmevex.zanzan.ui.me.edit

import com.wildma.pictureselector.PictureSelector

/**
 * Records slot 3 before opening the selector, with an 800x800 square crop.
 */
internal class PickImageSlot3Action(private val owner: PickImageSlot3Request) : Function1<Unit, Unit> {
    override operator fun invoke(it: Unit) {
        owner.activity.itemIndex = 3
        PictureSelector.create(owner.activity, REQUEST_SELECT_IMAGE).selectPicture(true, 800, 800, 1, 1)
    }
}
