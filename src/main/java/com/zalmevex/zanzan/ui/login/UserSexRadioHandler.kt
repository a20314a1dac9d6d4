/*
 * Passes a sex code to updateSex on the holder's activity: 1 when rbMan is checked, otherwise 2.
 */
package com.zalmevex.zanzan.ui.login

import android.support.v7.widget.AppCompatRadioButton
import app.resource.ViewIds

internal class UserSexRadioHandler(private val holder: UserSexNextBlock) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        with(holder.activity) {
            val rbMan = findViewById<AppCompatRadioButton>(ViewIds.rbMan)
            updateSex(if (rbMan.isChecked) 1 else 2)
        }
    }
}
