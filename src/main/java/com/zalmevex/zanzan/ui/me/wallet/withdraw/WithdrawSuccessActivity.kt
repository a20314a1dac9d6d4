/*
 * Shows a success screen that counts down and closes itself, or closes at once when back is
 * tapped. A one-second interval, delivered on the UI thread, drives both the countdown text and
 * the automatic finish.
 */
package com.zalmevex.zanzan.ui.me.wallet.withdraw

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity
import com.zalmevex.zanzan.util.observeUi
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_withdraw_success.*
import java.util.concurrent.TimeUnit

class WithdrawSuccessActivity : BasicContentActivity() {

  companion object Launcher {
    fun start(context: Context) {
      val intent = Intent(context, WithdrawSuccessActivity::class.java)
      context.startActivity(intent)
    }

  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    bindSubscribeUntilDestroy(
        backView.clicks(),
        {
          setOnNext {
            finish()
          }
        }
    )
    bindSubscribeUntilDestroy(
        Observable.interval(1, TimeUnit.SECONDS).observeUi(),
        {
          setOnNext {
            // The first tick comes after one second with value 0, so the text reads 5 down to 0,
            // and the screen closes on the tick with value 5, about six seconds in.
            tipView.text = "${(5 - it).toInt()}秒后自动返回上一页"

            if (it == 5.toLong()) {
              finish()
            }
          }
        }
    )
  }

  override fun setupContentViewId(): Int {
    return R.layout.activity_withdraw_success
  }


}
