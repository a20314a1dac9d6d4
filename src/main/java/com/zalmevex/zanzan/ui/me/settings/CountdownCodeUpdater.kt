package com.zalmevex.zanzan.ui.me.settings

import android.widget.Button
import com.zalmevex.zanzan.R

/**
 * Called with elapsed time; the button is enabled once time reaches one less than the countdown
 * from EditPhoneActivity.getCountdown.
 */
class CountdownCodeUpdater(private val outer: PhoneStepBlock) : (Long) -> Unit {

    override fun invoke(time: Long) {
        // Re-enable the button once the countdown has run out, otherwise show the seconds left
        if (time >= outer.activity.interval - 1) {
            val btnCodeView = outer.activity.findViewById<Button>(R.id.btnCodeView)
            btnCodeView.isEnabled = true
            val btnCodeViewText = outer.activity.findViewById<Button>(R.id.btnCodeView)
            btnCodeViewText.text = "获取验证码"
        } else {
            val btnCodeView = outer.activity.findViewById<Button>(R.id.btnCodeView)
            btnCodeView.isEnabled = false
            val btnCodeViewText = outer.activity.findViewById<Button>(R.id.btnCodeView)
            // With a countdown of 60 and time 10, the label shows 重新发送(50); at time 59 the first
            // branch restores the button.
            btnCodeViewText.text = "重新发送(" + (outer.activity.interval - time.toInt()) + ")"
        }
    }

}
