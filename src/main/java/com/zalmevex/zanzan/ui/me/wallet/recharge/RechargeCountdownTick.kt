/*
 * Shows how many seconds remain before the recharge success page closes itself.
 */
package com.zalmevex.zanzan.ui.me.wallet.recharge

import android.widget.TextView
import com.zalmevex.zanzan.R

class RechargeCountdownTick(private val parent: RechargeCountdownSetup) :
    (Long) -> Unit {
    override fun invoke(t: Long) {
        updateTip(t)
    }

    private fun updateTip(t: Long) {
        val tipView = parent.activity.findViewById<TextView>(R.id.tipView)
        // Tick t shows 5 - t seconds, so tick 2 shows 3.
        tipView.text = "${(5 - t).toInt()}秒后自动返回上一页"
        // At tick 5 the label reads 0 and the activity finishes.
        if (t == 5L) {
            parent.activity.finish()
        }
    }
}
