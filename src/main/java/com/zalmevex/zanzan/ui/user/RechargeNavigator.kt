/*
 * Failure-dialog action that opens the recharge screen, reaching the user-center activity through
 * the click handler's owning block.
 */
package com.zalmevex.zanzan.ui.user

import com.zalmevex.zanzan.ui.me.wallet.recharge.RechargeActivity
import com.zalmevex.zanzan.widget.FriendAddFailDialog

internal class RechargeNavigator(private val owner: UserCenterClickHandler) : FriendAddFailDialog.FriendAddFailCallback {
    override fun onAction() {
        RechargeActivity.start(owner.owner.activity)
    }
}
