/*
 * Shows the current name length over a fixed 8; for example, a 5-character name shows 5/8.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.TextView
import app.resource.ViewIds

internal class UserMessageNameLengthUpdater(val inputBlock: UserMessageNameInputBlock) : Function1<CharSequence, Unit> {
    override fun invoke(it: CharSequence) {
        val tvLength = inputBlock.activity.findViewById<TextView>(ViewIds.tvNameLengthView)
        // The length counts UTF-16 chars and is not capped here, so 10 characters show as 10/8.
        tvLength.text = it.length.toString() + "/8"
    }

}
