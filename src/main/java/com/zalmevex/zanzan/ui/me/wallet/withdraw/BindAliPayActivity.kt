/*
 * Screen for binding an Alipay account. Click streams from the back button, the get-code view and
 * the submit button are wired up in onCreate to builder objects that decide what each click does.
 * Those builders call back into requestVerifyCode, startCountdown and submitBind. Each network
 * call is wrapped with hooks that run on subscribe and after it ends. The countdown length comes
 * from the mutable interval field.
 */
package com.zalmevex.zanzan.ui.me.wallet.withdraw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.widget.Button
import android.widget.TextView
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity
import com.zalmevex.zanzan.ui.me.MeRequester
import com.zalmevex.zanzan.util.ioToUi
import com.zalmevex.zanzan.util.observeUi
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class BindAliPayActivity : BasicContentActivity() {
  
  /**
   * Call start() to open this screen from any Context.
   */
  companion object {
    fun start(context: Context) {
      context.startActivity(Intent(context, BindAliPayActivity::class.java))
    }
  }
  
  /**
   * Built for this screen from the shared repository and the stored token.
   */
  private val viewModel: MeRequester by lazy(BindAliPayRequesterProvider(this))
  
  /**
   * Lazy, so the dialog is built the first time it is used. Since it is not cancelable, the user
   * cannot dismiss it with back or an outside tap while it is showing.
   */
  val loadingDialog: AlertDialog by lazy {
    AlertDialog.Builder(this)
        .setTitle("绑定支付宝中")
        .setMessage("请稍后...")
        .setCancelable(false)
        .create()
  }
  
  override fun setupContentViewId() = R.layout.activity_bind_ali_pay
  
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setTitle("绑定支付宝账户")
    // Every click handler is bound in onCreate, so no click can reach the builders before the
    // views exist.
    getBackView().clicks()
        .bindSubscribeUntilDestroy(BindAliPayFinishBuilder(this))
    findViewById<TextView>(R.id.getCodeView).clicks()
        .bindSubscribeUntilDestroy(BindAliPaySendCodeBuilder(this))
    findViewById<Button>(R.id.btnBindAlipayNextView).clicks()
        .bindSubscribeUntilDestroy(BindAliPaySubmitBuilder(this))
  }
  
  /**
   * doOnSubscribe runs the progress hook as the send-code request starts. doFinally runs the hide
   * hook after success, error or disposal, so the hide step runs on every path.
   */
  fun requestVerifyCode() {
    viewModel.sendCode
        .ioToUi()
        .doOnSubscribe(ShowBindAliPayProgressConsumer(this))
        .doFinally(HideBindAliPayProgressAction(this))
        .bindSubscribeUntilDestroy(SendCodeRequestBuilder(this))
  }
  
  /**
   * Emits one tick per second and stops after interval ticks; with the default 60 that is 60 ticks
   * over about 60 seconds. interval is read once here, so changing it later does not affect a
   * countdown that is already running.
   */
  fun startCountdown() {
    Observable.interval(1, TimeUnit.SECONDS).take(interval)
        .observeUi()
        .bindSubscribeUntilDestroy(
            SendCodeCountdownSubscriber(this))
  }
  
  fun submitBind(alipayAccount: String, alipayName: String,
                         verifyCode: String) {
    // alipayAccount goes to the request builder as well, so the success handler can use the
    // submitted account without reading the input fields again.
    viewModel.bindAlipay(alipayAccount, alipayName, verifyCode)
        .ioToUi()
        .doOnSubscribe(ShowBindAliPayLoadingConsumer(this))
        .doFinally(HideBindAliPayLoadingAction(this))
        .bindSubscribeUntilDestroy(BindAliPayRequestBuilder(this, alipayAccount))
  }
  
  /**
   * The countdown length in seconds, used as the tick count in startCountdown.
   */
  var interval = 60L
  
}
