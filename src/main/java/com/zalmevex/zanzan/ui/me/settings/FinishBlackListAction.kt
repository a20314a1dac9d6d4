/*
 * Closes the activity held by its BlackListBackHandler whenever it is invoked.
 */
package com.zalmevex.zanzan.ui.me.settings

internal class FinishBlackListAction(private val handler: BlackListBackHandler) : (Unit) -> Unit {
    override operator fun invoke(value: Unit) = handler.activity.finish()
}
