/*
 * Runs the coin withdrawal screen. It shows the wallet handed over by the launcher, checks the
 * typed amount against a 50-coin floor and the balance, previews the cash value and service fee,
 * and sends the request through MeRequester. The wallet is read lazily from the intent extra, so
 * start must store it under the same key. A bind event from RxBus writes the new account into the
 * wallet and refills the amount. A successful withdrawal posts WithdrawEvent, opens the success
 * screen and closes this one.
 */
package com.zalmevex.zanzan.ui.me.wallet.withdraw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.View
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity
import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.ui.me.MeRequester
import com.zalmevex.zanzan.ui.me.data.model.Wallet
import com.zalmevex.zanzan.util.ErrorHandler
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.UserCache
import com.zalmevex.zanzan.util.ioToUi
import kotlinx.android.synthetic.main.activity_withdraw.*
import org.jetbrains.anko.toast
import java.text.DecimalFormat

class WithdrawActivity : BasicContentActivity() {

  /**
   * Read on first use from the extra that start stores; the bind-event handler changes its
   * alipay_account in place.
   */
  val wallet by lazy {
    intent.getParcelableExtra<Wallet>("WALLET")
  }

  private val viewModel by lazy {
    MeRequester(
        ZanZanApplication.from(this).meRepository,
        UserCache.loadAccessToken(this).access_token
    )
  }

  /**
   * Not cancelable, so back or an outside tap cannot close it while a request runs; withdraw shows
   * and dismisses it.
   */
  private val loadingDialog: AlertDialog by lazy {
    AlertDialog.Builder(this).setCancelable(false).create()
  }

  companion object Launcher {

    /**
     * The extra key must match the one wallet reads.
     */
    fun start(context: Context, wallet: Wallet) {
      val intent = Intent(context, WithdrawActivity::class.java)
      val bundle = Bundle()
      bundle.putParcelable("WALLET", wallet)
      intent.putExtras(bundle)
      context.startActivity(intent)
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    bindWalletInfo()

    //back
    bindSubscribeUntilDestroy(
        backView.clicks(),
        {
          setOnNext {
            finish()
          }
        }
    )

    bindSubscribeUntilDestroy(
        linUnbindView.clicks(),
        {
          setOnNext {
            BindAliPayActivity.start(this@WithdrawActivity)
          }
        }
    )

    bindSubscribeUntilDestroy(
        linBindView.clicks(),
        {
          setOnNext {
            BindAliPayActivity.start(this@WithdrawActivity)
          }
        }
    )

    bindSubscribeUntilDestroy(
        btnWithdrawView.clicks(),
        {
          setOnNext {

            // Blank input, and input that is no number such as a lone decimal point, count as 0.
            if (moneyView.text.toString().isBlank() || (moneyView.text.toString().toDoubleOrNull() ?: 0.0) < 50) {
              toast("提现最少50金币哦")
              return@setOnNext
            }
            if (alipayAccountView.text.toString().isBlank()) {
              toast("请设置支付宝账号")
              return@setOnNext
            }

            // The amount is read again from the field instead of being cached, so it reflects any
            // clamp applied by the text watcher. Coins are whole, so a decimal amount is cut down.
            withdraw(moneyView.text.toString().toDouble().toLong())
          }
        }
    )

    bindSubscribeUntilDestroy(
        RxBus.observe(BindAliPayEvent::class.java),
        {
          setOnNext {
            // Only the account comes with the event, so it is written into the wallet before the
            // views are rebound, and the amount is reset to the full balance.
            wallet.alipay_account = it.alipayAccount
            bindWalletInfo()
            moneyView.setText(wallet.coin.toString())
          }
        }
    )

    bindSubscribeUntilDestroy(
        moneyView.textChanges(),
        {
          setOnNext {
            // An amount above the balance is replaced by the balance, with the cursor moved to the
            // end, so typing 1200 with 1000 coins leaves 1000. Setting the text fires this watcher
            // again, and that run takes the preview branch.
            if (!it.toString().isBlank() && (it.toString().toDoubleOrNull() ?: 0.0) > wallet.coin) {
              toast("您只有${wallet.coin}个金币哦")
              moneyView.setText(wallet.coin.toString())
              moneyView.setSelection(moneyView.text.toString().length)
            } else {
              // The preview counts whole coins, as the withdrawal does. Example: ratio 0.01 and
              // charge 0.05 with 1000 coins show ¥10.00 and a fee of ¥0.50.
              if (!it.toString().isBlank() && (it.toString().toDoubleOrNull() ?: 0.0) > 0) {
                allWithdrawView.text = "折合:\u00A5${formatCoinAmount(
                    it.toString().toDouble().toLong()
                )}元"
                changeView.text = "服务费\u00A5${formatServiceFee(it.toString().toDouble().toLong())}"
              } else {
                allWithdrawView.text = "共${wallet.coin}金币"
                changeView.text = "服务费\u00A50.00"
              }
            }
          }
        }
    )
  }

  fun withdraw(coin: Long) {
    // doFinally dismisses the dialog on success, error or disposal alike.
    val observable = viewModel.withdrawCoin(coin).ioToUi()
        .doOnSubscribe { loadingDialog.show() }
        .doFinally { loadingDialog.dismiss() }
    bindSubscribeUntilDestroy(
        observable,
        {
          setOnNext {
            RxBus.post(WithdrawEvent(true))
            WithdrawSuccessActivity.Launcher.start(this@WithdrawActivity)
            finish()
          }
          setOnError {
            toast(ErrorHandler.getErrorMessage(it))
          }
        }
    )
  }

  fun bindWalletInfo() {
    // The charge is a fraction, shown here as a percentage by multiplying it by 100.
    tvServiceFeeView.text = "提现需扣除提现金额的${wallet.charge * 100}%作为服务费用"
    allWithdrawView.text = "共${wallet.coin}金币"
    // With no account, the unbound row and the tip show and the bound row hides; INVISIBLE keeps
    // the hidden row's space in the layout.
    if (wallet.alipay_account.isNullOrBlank()) {
      linUnbindView.visibility = View.VISIBLE
      linBindView.visibility = View.INVISIBLE
      tvAccountTipView.visibility = View.VISIBLE
    } else {
      linUnbindView.visibility = View.INVISIBLE
      linBindView.visibility = View.VISIBLE
      tvAccountTipView.visibility = View.INVISIBLE
      alipayAccountView.text = maskAccount(wallet.alipay_account!!)
    }
  }

  /**
   * Keeps two characters at each end from four characters up, one at each end for two or three,
   * and none below that, so "abcdef" becomes "ab*****ef" and "abc" becomes "a*****c".
   */
  fun maskAccount(account: String): String {
    return if (account.length >= 4) {
      "${account.subSequence(0, 2)}*****${account.subSequence(
          account.length - 2, account.length
      )}"

    } else if (account.length >= 2) {
      "${account.subSequence(0, 1)}*****${account.subSequence(
          account.length - 1, account.length
      )}"
    } else {
      "***"
    }
  }

  fun formatCoinAmount(coin: Long): String {
    // Groups thousands and keeps two decimals, so 150000 coins at ratio 0.01 show as 1,500.00 with
    // comma grouping.
    return DecimalFormat("###,##0.00").format(coin * wallet.ratio)
  }

  fun formatServiceFee(coin: Long): String {
    // The fee is the cash value times the charge, in the same format.
    return DecimalFormat("###,##0.00").format(coin * wallet.ratio * wallet.charge)
  }

  override fun setupContentViewId(): Int {
    return R.layout.activity_withdraw
  }


}
