/*
 * Shows the recharge success screen and hands its two event streams, back clicks and a
 * once-per-second tick, to setup objects that live until the activity is destroyed.
 */
package com.zalmevex.zanzan.ui.me.wallet.recharge

import android.os.Bundle
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity
import com.zalmevex.zanzan.util.observeUi
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class RechargeSuccessActivity : BasicContentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        backView.clicks().bindSubscribeUntilDestroy(RechargeSuccessSetup(this))
        // interval first fires after one second and then emits 0, 1, 2 and so on each second until
        // disposal at destroy.
        Observable.interval(1, TimeUnit.SECONDS).observeUi().bindSubscribeUntilDestroy(RechargeCountdownSetup(this))
    }
override fun setupContentViewId() = R.layout.activity_recharge_success


}
