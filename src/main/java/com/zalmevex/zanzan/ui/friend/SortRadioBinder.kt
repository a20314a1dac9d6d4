/*
 * Rolls the sort radio buttons back to the applied sort on each event it receives. Each time, it
 * dismisses the activity's sortPopup. Then, for each of the count, zan and time dimensions, it
 * compares the pending order held on the activity with the value already stored in meetRequest.
 * Where they differ, it checks the button that matches the stored value, so unapplied choices are
 * dropped. SortApplyBinder does the opposite and copies the pending orders into meetRequest.
 */
package com.zalmevex.zanzan.ui.friend

import android.widget.RadioButton
import com.zalmevex.zanzan.util.CallbackObserver

class SortRadioBinder(private val activity: LookListActivity,
                      private val countUpButton : RadioButton,
                      private val countDownButton : RadioButton,
                      private val countAllButton : RadioButton,
                      private val zanUpButton : RadioButton,
                      private val zanDownButton : RadioButton,
                      private val zanAllButton : RadioButton,
                      private val timeUpButton : RadioButton,
                      private val timeDownButton : RadioButton,
                      private val timeAllButton : RadioButton): (CallbackObserver<Unit>) -> Unit {

    private fun bindSortRadios(receiver: CallbackObserver<Unit>) {
        receiver.onNext {
            activity.sortPopup!!.dismiss()
            if (activity.meetRequest.sort_meetNum != activity.countOrder) {
                // Values map 0 to all, 1 to up and 2 to down. For example, a stored 2 with a
                // pending 1 checks countDownButton. Any other value leaves every button as it is.
                when (activity.meetRequest.sort_meetNum) {
                    0 -> countAllButton.isChecked = true
                    1 -> countUpButton.isChecked = true
                    2 -> countDownButton.isChecked = true
                }
            }
            if (activity.meetRequest.sort_praiseNum != activity.zanOrder) {
                when (activity.meetRequest.sort_praiseNum) {
                    0 -> zanAllButton.isChecked = true
                    1 -> zanUpButton.isChecked = true
                    2 -> zanDownButton.isChecked = true
                }
            }
            if (activity.meetRequest.sort_meetTime != activity.timeOrder) {
                when (activity.meetRequest.sort_meetTime) {
                    0 -> timeAllButton.isChecked = true
                    1 -> timeUpButton.isChecked = true
                    2 -> timeDownButton.isChecked = true
                }
            }

        }
    }

    override fun invoke(p1: CallbackObserver<Unit>) {
        bindSortRadios(p1)
    }

}
