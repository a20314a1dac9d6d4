/*
 * When the add-friend failure dialog's action fires, this callback opens RechargeActivity from the
 * owner's activity.
 */
package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.ui.me.wallet.recharge.RechargeActivity
import com.zalmevex.zanzan.widget.FriendAddFailDialog

internal class RechargeNavigator(private val owner: PageLoadSubscriber) : FriendAddFailDialog.FriendAddFailCallback {
    override fun onAction() {
        RechargeActivity.start(owner.activity)
    }
}
