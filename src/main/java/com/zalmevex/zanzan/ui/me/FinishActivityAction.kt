/*
 * Closes the MeActivity reached through the MeBackCallback when invoked.
 */
package com.zalmevex.zanzan.ui.me

internal class FinishActivityAction(private val host: MeBackCallback) : ((Unit) -> Unit){
    override fun invoke(p1: Unit) {
        host.activity.finish()
    }
}
