package com.zalmevex.zanzan.util

import android.content.Context
import android.os.IBinder
import android.view.inputmethod.InputMethodManager

/**
 * Shows and hides the soft keyboard of the window that holds the given token.
 */
object KeyboardUtils {

    fun hideKeyboard(context: Context, windowToken: IBinder?) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(windowToken, 0)
    }

    /**
     * SHOW_FORCED keeps the keyboard up until it is hidden explicitly. Being a toggle, this call
     * hides the keyboard instead if it is already showing.
     */
    fun showKeyboard(context: Context, windowToken: IBinder?) {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .toggleSoftInputFromWindow(windowToken, InputMethodManager.SHOW_FORCED, 0)
    }
}
