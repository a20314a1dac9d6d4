/*
 * Sets the observer's onNext to OpenGalleryAction, which reaches SubmitSuggestActivity through
 * this block.
 */
package com.zalmevex.zanzan.ui.me.settings

import com.zalmevex.zanzan.util.CallbackObserver

class SuggestPhotoBlock(val activity: SubmitSuggestActivity) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(p1: CallbackObserver<Unit>) {
        p1.onNext = OpenGalleryAction(this)
    }
}
