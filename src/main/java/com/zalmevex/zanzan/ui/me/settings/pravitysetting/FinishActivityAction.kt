/*
 * Finishes the activity held by the given ManagerAddrBackBlock each time this Unit callback is
 * invoked.
 */
package com.zalmevex.zanzan.ui.me.settings.pravitysetting

internal class FinishActivityAction(private val outer: ManagerAddrBackBlock) : (Unit) -> Unit {

    override fun invoke(target: Unit) {
        outer.activity.finish()
    }
}
