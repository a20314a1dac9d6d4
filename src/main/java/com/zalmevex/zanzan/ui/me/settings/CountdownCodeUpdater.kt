package com.zalmevex.zanzan.ui.me.settings

import android.widget.Button
import com.zalmevex.zanzan.R

/**
 * Called with elapsed time; the button is enabled once time reaches one less than the countdown
 * from EditPhoneActivity.interval.
 */
class CountdownCodeUpdater(private val outer: CountdownCodeBlock) : (Long) -> Unit {

    override fun invoke(time: Long) {
        // Re-enable the button once the countdown has run out, otherwise show the seconds left
        if (time >= outer.activity.interval - 1) {
            outer.activity.findViewById<Button>(R.id.btnCodeView).isEnabled = true
            outer.activity.findViewById<Button>(R.id.btnCodeView).text = "获取验证码"
        } else {
            outer.activity.findViewById<Button>(R.id.btnCodeView).isEnabled = false
            // With a countdown of 60 and time 10, the label shows 重新发送(50); at time 59 the first
            // branch restores the button.
            outer.activity.findViewById<Button>(R.id.btnCodeView).text = "重新发送(" + (outer.activity.interval - time.toInt()) + ")"
        }
    }

}
