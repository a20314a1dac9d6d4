package com.zalmevex.zanzan.ui.me.settings

internal class FinishMessageTipAction(private val handler: MessageTipErrorHandler) : (Unit) -> Unit {
    /**
     * Closes the message tip screen.
     */
    override operator fun invoke(value: Unit) = handler.activity.finish()
}
