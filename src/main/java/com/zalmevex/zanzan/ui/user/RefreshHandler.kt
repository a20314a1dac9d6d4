package com.zalmevex.zanzan.ui.user

internal class RefreshHandler(private val owner: RefreshSubscriber) : (Unit) -> Unit {

    override fun invoke(it: Unit) {
        owner.activity.showMoreMenu()
    }
}
