/*
 * Handles a failed phone-change request by turning the Throwable into an error response and
 * showing its message. For one response code, it also clears the verification-code field and
 * focuses it.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.widget.EditText
import android.widget.Toast
import com.zalmevex.zanzan.util.toErrorResponse
import app.resource.ViewIds

internal class ChangePhoneErrorHandler(private val owner: ChangePhoneBlock) : (Throwable) -> Unit {
    fun onError(it: Throwable) {
        val response = it.toErrorResponse()
        // Only httpcode 900 resets the code field; every other error leaves the field as it is and
        // goes straight to the toast.
        if (response.httpcode == 900) {
            owner.activity.findViewById<EditText>(ViewIds.etCode).setText("")
            owner.activity.findViewById<EditText>(ViewIds.etCode).requestFocus()
        }
        // The toast is shown for every error, including 900, so the user always sees the server's
        // message.
        Toast.makeText(owner.activity, response.message, Toast.LENGTH_SHORT).show()
    }

    override fun invoke(it: Throwable) = onError(it)
}
