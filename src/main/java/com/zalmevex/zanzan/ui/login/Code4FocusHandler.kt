/*
 * Receives text changes and moves focus into the fourth code box once the text has at least one
 * character.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.EditText
import app.resource.ViewIds

internal class Code4FocusHandler(private val parent: Code4Subscriber) : (CharSequence) -> Unit {
    override fun invoke(p1: CharSequence) {
        onTextChanged(p1)
    }
    private fun onTextChanged(sequence: CharSequence) {
        // A single character, such as "5", moves focus. Empty text leaves focus where it is.
        if (sequence.toString().length >= 1) {
            // 验证码2、3、4展示焦点框
            parent.activity.findViewById<EditText>(ViewIds.etCode4).isFocusableInTouchMode = true
            parent.activity.findViewById<EditText>(ViewIds.etCode4).requestFocus()
            parent.activity.findViewById<EditText>(ViewIds.etCode4).isFocusableInTouchMode = false
        }
    }
}
