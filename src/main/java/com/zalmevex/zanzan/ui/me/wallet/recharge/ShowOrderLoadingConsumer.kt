package com.zalmevex.zanzan.ui.me.wallet.recharge

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

/**
 * An RxJava doOnSubscribe hook that shows the same loading dialog for order requests; the
 * Disposable it receives is ignored.
 */
internal class ShowOrderLoadingConsumer(private val activity: RechargeActivity)
  : Consumer<Disposable> {
  override fun accept(t: Disposable) {
    activity.loadingDialog.show()
  }
}
