package com.zalmevex.zanzan.ui.me

import com.zalmevex.zanzan.ui.login.AuthCostActivity
import com.zalmevex.zanzan.ui.login.UpdataErrorAvatarActivity

/**
 * The userProfile!! calls throw if the profile has not been loaded yet.
 */
internal class AuthNavigationAction(private val owner: AuthNavigationCallback) : ((Unit) -> Unit){
    override fun invoke(p1: Unit) {
        // Only when both FVpay and FVstatus equal 1 does this open the avatar screen; otherwise it
        // opens the cost screen.
        if(owner.activity.userProfile!!.FVpay == 1 && owner.activity.userProfile!!.FVstatus == 1){
            UpdataErrorAvatarActivity.start(owner.activity, 1)
        } else{
            AuthCostActivity.start(owner.activity, 1)
        }
    }
}
