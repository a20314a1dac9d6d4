/*
 * Closes the activity held by its AccountSafeBackHandler whenever it is invoked.
 */
package com.zalmevex.zanzan.ui.me.settings

internal class FinishAccountSafeAction(private val handler: AccountSafeBackHandler) : (Unit) -> Unit {
    override operator fun invoke(value: Unit) = handler.activity.finish()
}
