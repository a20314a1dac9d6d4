package com.zalmevex.zanzan.ui.user

import com.wildma.pictureselector.PictureSelector
import com.zalmevex.zanzan.ui.me.edit.REQUEST_SELECT_IMAGE

/**
 * Starts picture selection with request code REQUEST_SELECT_IMAGE, so results must be matched on that code.
 */
internal class ReportPickImageHandler(private val owner: ReportPickImageBlock) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        PictureSelector.create(owner.activity, REQUEST_SELECT_IMAGE).selectPicture(false, 200, 200, 1, 1)
    }
}
