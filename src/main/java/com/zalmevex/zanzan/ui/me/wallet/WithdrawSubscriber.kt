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
                val toast = Toast.makeText(activity, "正在获取钱包信息，请稍候", Toast.LENGTH_SHORT)

                toast.show()
                activity.loadWallet()
            } else if (activity.wallet!!.coin <= 0) {
                val toast = Toast.makeText(activity, "您当前没有可提现的金币呢", Toast.LENGTH_SHORT)

                toast.show()
            } else {
                WithdrawActivity.start(activity, activity.wallet!!)
            }
        }
    }
}
