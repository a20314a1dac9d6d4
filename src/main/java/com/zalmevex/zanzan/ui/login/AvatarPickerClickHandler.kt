/*
 * Opens the picture selector from the user message activity whenever a click event arrives.
 */
package com.zalmevex.zanzan.ui.login

import com.wildma.pictureselector.PictureSelector
import com.zalmevex.zanzan.ui.me.edit.REQUEST_SELECT_IMAGE

internal class AvatarPickerClickHandler(private val parent: UserMessageAvatarSubscriber) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
                // REQUEST_SELECT_IMAGE is the same constant the edit screen uses, so any result
                // check against it matches here too.
                PictureSelector.create(parent.activity, REQUEST_SELECT_IMAGE).selectPicture(
                true, 800, 800, 1, 1)
    }

}
