package com.zalmevex.zanzan.ui.user

import com.wildma.pictureselector.PictureSelector

/**
 * Starts picture selection with request code 21, so results must be matched on that code.
 */
internal class ReportPickImageHandler(private val owner: ReportPickImageBlock) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        PictureSelector.create(owner.activity, 21).selectPicture(false, 200, 200, 1, 1)
    }
}
