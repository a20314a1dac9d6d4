/*
 * Closes the bind record activity when its finish event fires.
 */
package com.zalmevex.zanzan.ui.user

internal class FinishActivityHandler(private val owner: FinishSubscriber) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        owner.activity.finish()
    }
}
