package com.zalmevex.zanzan.ui.me.edit

import com.wildma.pictureselector.PictureSelector

/**
 * Records slot 5 before opening the selector, with an 800x800 square crop.
 */
internal class PickImageSlot5Action(private val owner: PickImageSlot5Request) : Function1<Unit, Unit> {
    override operator fun invoke(it: Unit) {
        owner.activity.itemIndex = 5
        PictureSelector.create(owner.activity, REQUEST_SELECT_IMAGE).selectPicture(true, 800, 800, 1, 1)
    }
}
