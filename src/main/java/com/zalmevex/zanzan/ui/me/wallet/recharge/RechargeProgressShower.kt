/*
 * On subscribe, shows the RechargeActivity loading dialog, the same dialog that
 * RechargeProgressDismisser hides.
 */
package com.zalmevex.zanzan.ui.me.wallet.recharge

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

class RechargeProgressShower(private val activity: RechargeActivity) : Consumer<Disposable> {
    override fun accept(disposable: Disposable) {
        activity.loadingDialog.show()
    }
}
