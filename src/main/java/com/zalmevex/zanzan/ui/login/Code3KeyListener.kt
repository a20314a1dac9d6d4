/*
 * Key listener for backspace on the third code box. When the key is released and the third box is
 * blank, focus moves back to the second box and that box is cleared.
 */
package com.zalmevex.zanzan.ui.login

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import app.resource.ViewIds

internal class Code3KeyListener(private val activity: SignCodeActivity) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // The check runs on key release only, not on key press.
            if (event.action == KeyEvent.ACTION_UP) {
                // isNullOrBlank treats whitespace-only text as empty.
                if (activity.findViewById<EditText>(ViewIds.etCode3).text.isNullOrBlank()) {
                    activity.findViewById<EditText>(ViewIds.etCode2).isFocusableInTouchMode = true
                    activity.findViewById<EditText>(ViewIds.etCode2).requestFocus()
                    activity.findViewById<EditText>(ViewIds.etCode2).isFocusableInTouchMode = false
                    activity.findViewById<EditText>(ViewIds.etCode2).setText("")
                }
            }
        }
        // The listener never consumes the event.
        return false
    }
}
