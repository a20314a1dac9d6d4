/*
 * Starts the bind record screen for the user shown in the user center.
 */
package com.zalmevex.zanzan.ui.user

internal class OpenBindRecordAction(private val owner: BindRecordClickHandler) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        BindRecordActivity.start(owner.activity, owner.activity.userBaseData.id)
    }
}
