package com.zalmevex.zanzan.ui.me.edit

import com.wildma.pictureselector.PictureSelector

/**
 * Records slot 4 before opening the selector, with an 800x800 square crop.
 */
internal class PickImageSlot4Action(private val owner: PickImageSlot4Request) : Function1<Unit, Unit> {
    override operator fun invoke(it: Unit) {
        owner.activity.itemIndex = 4
        PictureSelector.create(owner.activity, REQUEST_SELECT_IMAGE).selectPicture(true, 800, 800, 1, 1)
    }
}
