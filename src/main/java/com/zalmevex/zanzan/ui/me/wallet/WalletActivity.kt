/*
 * Shows the user's wallet balance and routes taps to the recharge, withdrawal, detail and income
 * screens. loadWallet fetches wallet details through ioToUi, stores the response data in wallet
 * and renders it with showWallet. The fetch runs once in onCreate and again whenever a
 * RechargeEvent, WithdrawEvent or BindAliPayEvent arrives on RxBus. Each subscription goes through
 * bindSubscribeUntilDestroy.
 */
package com.zalmevex.zanzan.ui.me.wallet

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity
import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.ui.me.MeRequester
import com.zalmevex.zanzan.ui.me.data.model.Wallet
import com.zalmevex.zanzan.ui.me.wallet.recharge.RechargeEvent
import com.zalmevex.zanzan.ui.me.wallet.withdraw.BindAliPayEvent
import com.zalmevex.zanzan.ui.me.wallet.withdraw.WithdrawEvent
import com.zalmevex.zanzan.util.ErrorHandler
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.UserCache
import com.zalmevex.zanzan.util.ioToUi
import com.zalmevex.zanzan.widget.LoadingDialogHelper
import kotlinx.android.synthetic.main.activity_wallet.*

class WalletActivity : BasicContentActivity() {

    // Lazy, so the application's repository and the cached access token are read on first use; the
    // token is then kept for this activity instance.
    private val viewModel: MeRequester by lazy {
        val repository = ZanZanApplication.from(this).meRepository
        MeRequester(repository, UserCache.loadAccessToken(this).access_token)
    }

    private val loadingDialog by lazy {
        LoadingDialogHelper.createLoadingDialog(this)
    }

    override fun setupContentViewId() = R.layout.activity_wallet

    // Null until the first successful fetch; showWallet leaves the views untouched while it is
    // null.
    var wallet : Wallet?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setMore("账户明细")
        // Starts the first fetch; later fetches come only from the RxBus events below.
        loadWallet()

        bindSubscribeUntilDestroy(backView.clicks()) {
            setOnNext { finish() }
        }

        bindSubscribeUntilDestroy(btnRechargeView.clicks(), RechargeSubscriber(this))
        bindSubscribeUntilDestroy(btnWithdrawView.clicks(), WithdrawSubscriber(this))
        bindSubscribeUntilDestroy(moreView.clicks()) {
            setOnNext(WalletDetailClickAction(this@WalletActivity))
        }

        bindSubscribeUntilDestroy(cvIncomeBreakdownView.clicks()) {
            setOnNext {
                InComeActivity.launch(this@WalletActivity)
            }
        }

        // Reload the wallet whenever a recharge, withdrawal or Alipay binding completes
        bindSubscribeUntilDestroy(RxBus.observe(RechargeEvent::class.java)) {
            setOnNext {
                loadWallet()
            }
        }
        bindSubscribeUntilDestroy(RxBus.observe(WithdrawEvent::class.java)) {
            setOnNext {
                loadWallet()
            }
        }
        bindSubscribeUntilDestroy(RxBus.observe(BindAliPayEvent::class.java)) {
            setOnNext {
                loadWallet()
            }
        }

    }
        fun loadWallet(){
        // Each call adds a new subscription. A failed fetch only shows a toast and keeps the
        // previously stored wallet, if any.
        bindSubscribeUntilDestroy(viewModel.walletDetail.ioToUi()) {
            setOnNext {
                wallet = it.data
                showWallet()
            }
            setOnError {
                Toast.makeText(this@WalletActivity,ErrorHandler.getErrorMessage(it), Toast.LENGTH_SHORT).show()
            }
        }
    }
    fun showWallet(){
        if ( wallet !=null ) {
            // For example, a coin value of 12 renders as 12 followed by the 个 suffix; money_des is
            // shown exactly as received.
            coinView.text = "${wallet!!.coin}个"
            moneyView.text = wallet!!.money_des
        }
    }
    companion object {
        /**
         * Needs no extras, since the activity loads its data itself in onCreate.
         */
        fun start(context: Context){
            val intent = Intent(context, WalletActivity::class.java)
            context.startActivity(intent)
        }
    }

}
