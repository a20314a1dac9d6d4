/*
 * Finishes the share template screen whenever the observer emits.
 */
package com.zalmevex.zanzan.ui.me.settings

internal class ShareTempletDone(private val parent: ShareTempletSubscriber) : (Unit) -> Unit {
    override fun invoke(t: Unit) = parent.activity.finish()
}
