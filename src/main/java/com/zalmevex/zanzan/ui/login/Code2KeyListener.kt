/*
 * Key listener for backspace on the second code box. When the second box is blank, focus goes back
 * to the first box and that box is cleared.
 */
package com.zalmevex.zanzan.ui.login

import android.view.KeyEvent
import android.view.View
import android.widget.EditText
import app.resource.ViewIds

internal class Code2KeyListener(private val activity: SignCodeActivity) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            // Only key release acts, so each press of backspace causes at most one move.
            if (event.action == KeyEvent.ACTION_UP) {
                // Blank text counts, not just empty text, so a box holding only a space also sends
                // focus back.
                if (activity.findViewById<EditText>(ViewIds.etCode2).text.isNullOrBlank()) {
                    // Touch focus is turned on only around requestFocus, as for the other boxes.
                    activity.findViewById<EditText>(ViewIds.etCode1).isFocusableInTouchMode = true
                    activity.findViewById<EditText>(ViewIds.etCode1).requestFocus()
                    activity.findViewById<EditText>(ViewIds.etCode1).isFocusableInTouchMode = false
                    activity.findViewById<EditText>(ViewIds.etCode1).setText("")
                }
            }
        }
        // Returning false passes the key on to default handling as well.
        return false
    }
}
