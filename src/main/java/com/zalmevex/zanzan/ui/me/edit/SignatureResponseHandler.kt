/*
 * Handles the server reply to a signature change. Any status other than 1 only toasts the server
 * message. Status 1 stores outer.text as user.signature, shows it in the signature view and saves
 * the profile.
 */
package com.zalmevex.zanzan.ui.me.edit

import android.widget.TextView
import android.widget.Toast
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.util.UserCache

class SignatureResponseHandler(private val outer: SignatureUpdateBlock) : (BaseResponse<String>) -> Unit {
    override fun invoke(p1: BaseResponse<String>): Unit = onResponse(p1)
    fun onResponse(response: BaseResponse<String>) {
        if (response.status != 1) {
            Toast.makeText(outer.activity, response.message, Toast.LENGTH_SHORT).apply { show() }
        } else {
            outer.activity.user.signature = outer.text
            outer.activity.findViewById<TextView>(R.id.signVIew).text = outer.text
            UserCache.saveUserProfile(outer.activity, outer.activity.user)
        }
    }
}
