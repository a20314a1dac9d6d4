/*
 * Key listener for the code fields that acts on backspace only when the key is released. If the
 * fourth field's text is null or blank, focus moves back to the third field, which is then
 * cleared. It always returns false, so the key event is never consumed and normal handling still
 * runs.
 */
package com.zalmevex.zanzan.ui.login

import android.view.KeyEvent
import android.view.View

class SignCodeBackspaceListener(private val activity: SignCodeActivity) : View.OnKeyListener {
    override fun onKey(view: View, keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_DEL) {
            when (event.action) {
                KeyEvent.ACTION_UP -> {
                    // 第四位为空时删除键回到第三位并清空
                    if (activity.etCode4!!.text?.isBlank() != false) {
                        // Touch-mode focusability is switched on only for the requestFocus call
                        // and turned off again right after.
                        activity.etCode3!!.isFocusableInTouchMode = true
                        activity.etCode3!!.requestFocus()
                        activity.etCode3!!.isFocusableInTouchMode = false
                        activity.etCode3!!.setText("")
                    }

                }
            }
        }
        return false
    }
}
