package com.zalmevex.zanzan.ui.me.settings

import com.wildma.pictureselector.PictureSelector
import com.zalmevex.zanzan.ui.me.edit.REQUEST_SELECT_IMAGE

class OpenGalleryAction(private val outer: SuggestPhotoBlock) : (Unit) -> Unit {
    override fun invoke(target: Unit) {
        // The picture is opened from outer.activity, so its result goes back to that activity
        // under REQUEST_SELECT_IMAGE.
        PictureSelector.create(outer.activity, REQUEST_SELECT_IMAGE)
                .selectPicture(false, 200, 200, 1, 1)        //设置裁剪后的宽高为1:1
    }
}
