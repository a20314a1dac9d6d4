/*
 * Closes the user center activity when its back event fires.
 */
package com.zalmevex.zanzan.ui.user

internal class FinishActivityAction(private val activity: UserCenterBackHandler) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        activity.activity.finish()
    }
}
