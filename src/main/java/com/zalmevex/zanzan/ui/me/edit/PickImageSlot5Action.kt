package com.zalmevex.zanzan.ui.me.edit

import com.wildma.pictureselector.i_2

/**
 * Records slot 5 before opening the selector, with request code 21 and an 800x800 square crop.
 */
internal class PickImageSlot5Action(private val owner: PickImageSlot5Request) : Function1<Unit, Unit> {
    override operator fun invoke(it: Unit) {
        owner.activity.imgPosint = 5
        i_2.a(owner.activity, 21).a(true, 800, 800, 1, 1)
    }
}
