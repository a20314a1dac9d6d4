/*
 * Receives text changes and moves focus into the second code box once the text has at least one
 * character.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.EditText
import app.resource.ViewIds

internal class Code2FocusHandler(private val parent: Code2Subscriber) : (CharSequence) -> Unit {
    override fun invoke(p1: CharSequence) {
        onTextChanged(p1)
    }
    private fun onTextChanged(sequence: CharSequence) {
        // Any non-empty text passes this check. For example, "7" moves focus, but "" leaves focus
        // where it is.
        if (sequence.toString().length >= 1) {
            // 验证码2、3、4展示焦点框
            parent.activity.findViewById<EditText>(ViewIds.etCode2).isFocusableInTouchMode = true
            parent.activity.findViewById<EditText>(ViewIds.etCode2).requestFocus()
            parent.activity.findViewById<EditText>(ViewIds.etCode2).isFocusableInTouchMode = false
        }
    }
}
