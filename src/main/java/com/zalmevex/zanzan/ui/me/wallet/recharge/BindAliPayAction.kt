/*
 * Starts BindAliPayActivity from the activity held by its VerifyPhoneSetup each time it is
 * invoked.
 */
package com.zalmevex.zanzan.ui.me.wallet.recharge

import com.zalmevex.zanzan.ui.me.wallet.withdraw.BindAliPayActivity

class BindAliPayAction(val parent: VerifyPhoneSetup) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        BindAliPayActivity.start(parent.activity)
    }
}
