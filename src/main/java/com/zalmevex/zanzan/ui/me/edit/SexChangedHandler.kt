/*
 * Applies a sex change event to the activity's user and shows the resulting label in the sex text
 * view.
 */
package com.zalmevex.zanzan.ui.me.edit

import android.widget.TextView
import com.zalmevex.zanzan.R

internal class SexChangedHandler(
    val parent: SexEventSubscriber
) : (UserSexChangeEvent) -> Unit {
    override fun invoke(p1: UserSexChangeEvent) {
        onSexChanged(p1)
    }

    fun onSexChanged(it: UserSexChangeEvent) {
        val user = parent.activity.user
        user.sex = it.sex
        // Any value other than 1, including 0, gets the 女士 label.
        if (it.sex == 1) {
            user.sex_name = "先生"
        } else {
            user.sex_name = "女士"
        }
        val view = parent.activity.findViewById<TextView>(R.id.sexView)
        view.text = user.sex_name
    }
}
