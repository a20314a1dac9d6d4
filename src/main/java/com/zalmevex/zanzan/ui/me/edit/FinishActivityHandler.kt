/*
 * Closes the owning activity each time the observer emits.
 */
package com.zalmevex.zanzan.ui.me.edit

internal class FinishActivityHandler(
    val parent: FinishSubscriber
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        parent.activity.finish()
    }
}
