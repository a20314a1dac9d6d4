/*
 * Closes the suggestion screen each time the stream emits Unit.
 */
package com.zalmevex.zanzan.ui.me.settings

internal class SubmitSuggestFinishAction(private val parent: SubmitSuggestSubscriber) : (Unit) -> Unit {
    override fun invoke(it: Unit) = parent.activity.finish()
}
