/*
 * Finishes the cache screen on each Unit emitted to it.
 */
package com.zalmevex.zanzan.ui.me.settings

internal class CacheClearFinishAction(private val parent: CacheClearFinishSubscriber) : (Unit) -> Unit {
    override fun invoke(it: Unit) = parent.activity.finish()
}
