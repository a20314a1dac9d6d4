package com.zalmevex.zanzan.ui.me

/**
 * Reloads the Me screen through MeActivity.reload when the event fires.
 */
internal class LaunchMeAction(private val owner: LaunchMeCallback) : ((Unit) -> Unit){
    override fun invoke(p1: Unit) {
        MeActivity.reload(owner.activity)
    }
}
