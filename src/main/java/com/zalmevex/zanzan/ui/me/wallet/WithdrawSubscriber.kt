/*
 * Sets up the withdraw trigger in WalletActivity, and each event picks one of three outcomes based
 * on the activity's current wallet.
 */
package com.zalmevex.zanzan.ui.me.wallet

import android.widget.Toast
import com.zalmevex.zanzan.ui.me.wallet.withdraw.WithdrawActivity
import com.zalmevex.zanzan.util.CallbackObserver

internal class WithdrawSubscriber(private val activity: WalletActivity) : Function1<CallbackObserver<Unit>, Unit> {

    override fun invoke(observer: CallbackObserver<Unit>) {
        subscribe(observer)
    }

    fun subscribe(observer: CallbackObserver<Unit>) {
        observer.setOnNext {
            // 进入提现
            if (activity.wallet == null) {
                // A null wallet means its data is not available yet, so this tap only starts
                // loadWallet and the user has to tap again.
                Toast.makeText(activity, "正在获取钱包信息，请稍候", Toast.LENGTH_SHORT).show()
                activity.loadWallet()
            } else if (activity.wallet!!.coin <= 0) {
                // A coin balance of 0 or below, for example 0, stops here with a toast.
                Toast.makeText(activity, "您当前没有可提现的金币呢", Toast.LENGTH_SHORT).show()
            } else {
                // Only a positive balance, for example 1, reaches WithdrawActivity, which receives
                // the wallet object.
                WithdrawActivity.start(activity, activity.wallet!!)
            }
        }
    }
}
