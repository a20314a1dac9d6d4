/*
 * Sets up the dismiss handler of the meet-list filter popup. When the observer fires, the popup
 * closes and every widget is reset from the activity's committed meetRequest, so edits not
 * confirmed by FilterConfirmAction are dropped. Calling the builder as a function just delegates
 * to initFilterPanel.
 */
package com.zalmevex.zanzan.ui.friend

import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import com.zalmevex.zanzan.util.CallbackObserver
import com.zalmevex.zanzan.widget.RangeSeekBar

class FilterPanelBuilder(private val activity: LookListActivity,
                         private val sexAllView: RadioButton,
                         private val sexManView: RadioButton,
                         private val sexWomanView: RadioButton,
                         private val authView: CheckBox,
                         private val ageBar: RangeSeekBar,
                         private val ageMinView: TextView,
                         private val ageMaxView: TextView)
    : Function1<CallbackObserver<Unit>, Unit> {

    override fun invoke(param: CallbackObserver<Unit>) {
        initFilterPanel(param)
    }

    fun initFilterPanel(onDismissListener: CallbackObserver<Unit>) {
        onDismissListener.setOnNext {
            activity.filterPopup!!.dismiss()
            // The sex radio group is compared with pendingSex, which holds the pending selection.
            // It is reset only when that differs from the committed request.
            if (activity.meetRequest.sex != activity.pendingSex) {
                // A sex value outside 0 to 2 leaves the radio group as it is.
                when (activity.meetRequest.sex) {
                    0 -> sexAllView.isChecked = true
                    1 -> sexManView.isChecked = true
                    2 -> sexWomanView.isChecked = true
                }
            }
            // An FCstatus of 1 maps to a checked box, and when the two disagree any other value
            // unchecks it.
            if (activity.meetRequest.FCstatus != if (authView.isChecked) 1 else 0) {
                authView.isChecked = activity.meetRequest.FCstatus == 1
            }
            // The bar and labels always take the committed bounds; for example, ageMin 18 and
            // ageMax 30 give setRange(18f, 30f) and the texts 18 and 30.
            ageBar.setRange(activity.meetRequest.ageMin.toFloat(), activity.meetRequest.ageMax.toFloat())
            ageMinView.text = activity.meetRequest.ageMin.toString()
            ageMaxView.text = activity.meetRequest.ageMax.toString()
        }
    }
}
