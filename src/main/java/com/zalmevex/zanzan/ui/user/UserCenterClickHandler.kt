package com.zalmevex.zanzan.ui.user

import android.widget.Toast
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.ui.me.data.model.Wallet
import com.netease.nim.uikit.api.NimUIKit

/**
 * Decides what tapping the main user-center action does, based on profile status, praise and
 * wallet balance.
 */
internal class UserCenterClickHandler(owner: UserCenterClickBlock) : (Unit) -> Unit {
    val owner: UserCenterClickBlock = owner

    override fun invoke(it: Unit) {
        // Without a praise yet, the wallet decides between the praise dialog and the recharge dialog
        if (owner.activity.userProfile!!.FCstatus == 1 && owner.activity.userProfile!!.praise == 0) {
            // A null wallet means the balance is unknown; the tap is refused and data is loaded
            // only when not already loaded.
            if (owner.activity.wallet == null) {
                if (!owner.activity.walletLoading) {
                    owner.activity.loadWallet()
                }
                Toast.makeText(owner.activity, "正在更新钱包，请稍后", Toast.LENGTH_SHORT).show()
                return
            } else if (owner.activity.wallet!!.coin >= owner.activity.wallet!!.praise_coin) {
                owner.activity.addFriendDialog.setListener(PraiseConfirmListener(this))
                owner.activity.addFriendDialog.show()
                return
            } else {
                owner.activity.addFriendFailDialog.setListener(RechargeNavigator(this))
                owner.activity.addFriendFailDialog.show()
                return
            }
        }
        // With a praise of 0 the user is praised; any other value opens the chat and closes
        // this screen.
        if (owner.activity.userProfile?.praise == 0) {
            owner.activity.praiseUser(owner.activity.userBaseData.id)
        } else {
            NimUIKit.startP2PSession(owner.activity, owner.activity.userProfile!!.im_id)
            owner.activity.finish()
        }
    }
}
