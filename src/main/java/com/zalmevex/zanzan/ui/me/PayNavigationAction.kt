package com.zalmevex.zanzan.ui.me

import com.zalmevex.zanzan.ui.login.AuthCostActivity
import com.zalmevex.zanzan.ui.login.UpdataErrorAvatarActivity

/**
 * Unlike AuthNavigationAction, this checks only FVpay. It throws if userProfile is null.
 */
internal class PayNavigationAction(private val owner: AuthCallback) : ((Unit) -> Unit) {
    override fun invoke(p1: Unit) {
        if(owner.activity.userProfile!!.FVpay == 1){
            UpdataErrorAvatarActivity.start(owner.activity, 1)
        }else{
            AuthCostActivity.start(owner.activity, 1)
        }
    }
}
