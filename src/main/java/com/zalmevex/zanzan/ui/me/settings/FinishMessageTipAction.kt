/*
 * Closes the activity held by its MessageTipBackHandler whenever it is invoked.
 */
package com.zalmevex.zanzan.ui.me.settings

internal class FinishMessageTipAction(private val handler: MessageTipBackHandler) : (Unit) -> Unit {
    override operator fun invoke(value: Unit) = handler.activity.finish()
}
