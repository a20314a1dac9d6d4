/*
 * Shows the user center's more menu when its event fires.
 */
package com.zalmevex.zanzan.ui.user

internal class MoreMenuHandler(private val owner: MoreMenuSubscriber) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        owner.activity.showMoreMenu()
    }
}
