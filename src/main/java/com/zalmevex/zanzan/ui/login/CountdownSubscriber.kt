/*
 * Turns countdown ticks into the state of the verifyView button: below interval - 1 it stays
 * disabled and shows the seconds left, then it is re-enabled for resending.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Button
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.util.CallbackObserver

internal class CountdownSubscriber(private val activity: SignCodeActivity) : (CallbackObserver<Long>) -> Unit {

    override fun invoke(observer: CallbackObserver<Long>) {
        observer.setOnNext {
            // With interval 60, tick 5 shows (55) and tick 59 re-enables the button.
            if (it>= activity.interval -1){
                activity.findViewById<Button>(R.id.verifyView).isEnabled = true
                activity.findViewById<Button>(R.id.verifyView).text = "重新发送"
            }else{
                activity.findViewById<Button>(R.id.verifyView).isEnabled = false
                activity.findViewById<Button>(R.id.verifyView).text = "重新发送(${activity.interval-it.toInt()})"
            }
        }
    }
}
