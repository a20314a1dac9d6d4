package com.zalmevex.zanzan.ui.me.settings

import com.wildma.pictureselector.PictureSelector

class OpenGalleryAction(private val outer: SuggestSubmitBlock) : (Unit) -> Unit {
    override fun invoke(target: Unit) {
        // The picture is opened from outer.activity, so its result goes back to that activity
        // under code 21.
        PictureSelector.create(outer.activity, 21)
                .selectPicture(false, 200, 200, 1, 1)        //设置裁剪后的宽高为1:1
    }
}
