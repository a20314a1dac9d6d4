/*
 * Handles the submit tap on the suggestion screen. A blank description only shows a toast.
 * Otherwise the keyboard is hidden and the feedback is sent.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.widget.Toast
import com.zalmevex.zanzan.util.KeyboardUtils
import kotlinx.android.synthetic.main.activity_submit_suggest.*

class SubmitClickAction(private val parent: SubmitClickSubscriber) : (Unit) -> Unit {
    override fun invoke(it: Unit) = with(parent.activity) {
        if (etTextView.text.toString().isNotBlank()) {
            KeyboardUtils.hideKeyboard(this, etContact.windowToken)
            // With no image attached, the text is submitted at once; with an image, the image is
            // compressed and uploaded first.
            if (imagePath.isNullOrBlank()) {
                val strBuffer = StringBuffer()
                // A feedbackType of 1 tags the text as a suggestion, and any other value tags it
                // as a bug report; for example, type 1 with the text "slow" gives "[意见反馈]描述:slow".
                if (feedbackType == 1) {
                    strBuffer.append("[意见反馈]")
                } else {
                    strBuffer.append("[BUG提醒]")
                }
                strBuffer.append("描述:" + etTextView.text.toString())
                val contact = etContact.text.toString()
                // The contact text is passed on even when it is blank, because only the
                // description is checked.
                submitRequest(strBuffer.toString(), contact, null)
            } else {
                compressAndUpload()
            }
        } else {
            Toast.makeText(this, "请描述详情", Toast.LENGTH_SHORT).show()
        }
    }
}
