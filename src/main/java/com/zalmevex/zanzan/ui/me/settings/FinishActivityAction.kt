/*
 * Closes the screen that belongs to the back-click subscriber, on each click.
 */
package com.zalmevex.zanzan.ui.me.settings

class FinishActivityAction(private val owner: BackClickSubscriber) : (Unit) -> Unit {
    override fun invoke(it: Unit) = owner.activity.finish()
}
