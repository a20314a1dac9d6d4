/*
 * Starts EditPhoneActivity from the AccountSafeActivity that its handler holds.
 */
package com.zalmevex.zanzan.ui.me.settings

internal class OpenEditPhoneAction(private val handler: AccountSafeHandler) : (Unit) -> Unit {
    override operator fun invoke(value: Unit) = EditPhoneActivity.start(handler.activity)
}
