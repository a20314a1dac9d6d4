package com.zalmevex.zanzan.ui.me.wallet.withdraw

import android.widget.TextView
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.util.CallbackObserver

/**
 * Counts the code button down once a second; it can be pressed again when the count ends.
 */
internal class SendCodeCountdownSubscriber(private val activity: BindAliPayActivity) : (CallbackObserver<Long>) -> Unit {
    override fun invoke(observer: CallbackObserver<Long>) {
        observer.setOnNext {
            // With interval 60, tick 0 gives 59 and tick 59 gives 0, which re-enables the button
            // and restores the first label.
            val left = activity.interval - it - 1
            activity.findViewById<TextView>(R.id.getCodeView).apply {
                isEnabled = left <= 0
                text = if (left <= 0) "获取验证码" else "重新获取(${left})"
            }
        }
    }
}
