/*
 * Closes the activity held by its FeedbackBackHandler whenever it is invoked.
 */
package com.zalmevex.zanzan.ui.me.settings

internal class FinishFeedbackAction(private val handler: FeedbackBackHandler) : (Unit) -> Unit {
    override operator fun invoke(value: Unit) = handler.activity.finish()
}
