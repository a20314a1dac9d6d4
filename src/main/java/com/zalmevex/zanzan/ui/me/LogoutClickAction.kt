package com.zalmevex.zanzan.ui.me

/**
 * Signs out through MeActivity.logout when the logout button is clicked.
 */
internal class LogoutClickAction(private val owner: LogoutClickCallback) : ((Unit) -> Unit){
    /**
     * Every click signs out at once; no confirmation is asked here.
     */
    override fun invoke(p1: Unit) {
        MeActivity.logout(owner.activity)
    }
}
