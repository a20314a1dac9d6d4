package com.zalmevex.zanzan.ui.friend

import android.widget.CheckBox
import android.widget.RadioButton
import android.widget.TextView
import com.zalmevex.zanzan.util.CallbackObserver
import com.zalmevex.zanzan.widget.RangeSeekBar
import kotlin.jvm.internal.Ref

class FilterPanelBuilder(private val activity: LookListActivity,
                         private val sexAllRef: Ref.ObjectRef<*>,
                         private val sexManRef: Ref.ObjectRef<*>,
                         private val sexWomanRef: Ref.ObjectRef<*>,
                         private val authRef: Ref.ObjectRef<*>,
                         private val ageBarRef: Ref.ObjectRef<*>,
                         private val ageMinViewRef: Ref.ObjectRef<*>,
                         private val ageMaxViewRef: Ref.ObjectRef<*>)
    : Function1<CallbackObserver<Unit>, Unit> {

    override fun invoke(param: CallbackObserver<Unit>) {
        initFilterPanel(param)
    }

    fun initFilterPanel(onDismissListener: CallbackObserver<Unit>) {
        // On dismiss, every control is reset to the last committed meetRequest, so unconfirmed
        // edits are thrown away.
        onDismissListener.setOnNext {
            // filterPopup must be non-null by the time the observer fires, or the !! throws.
            activity.filterPopup!!.dismiss()
            // The sex radio group is compared with timeOrder, which holds the pending selection.
            // It is reset only when that differs from the committed request.
            if (activity.meetRequest.sex != activity.timeOrder) {
                when (activity.meetRequest.sex) {
                    0 -> (sexAllRef.element as RadioButton).isChecked = true
                    1 -> (sexManRef.element as RadioButton).isChecked = true
                    2 -> (sexWomanRef.element as RadioButton).isChecked = true
                }
            }
            // The checkbox is rolled back to the committed fCstatus, where 1 means checked and
            // anything else unchecked.
            if (activity.meetRequest.FCstatus != if ((authRef.element as CheckBox).isChecked) 1 else 0) {
                (authRef.element as CheckBox).isChecked = activity.meetRequest.FCstatus == 1
            }
            (ageBarRef.element as RangeSeekBar).setRange(activity.meetRequest.ageMin.toFloat(), activity.meetRequest.ageMax.toFloat())
            (ageMinViewRef.element as TextView).text = activity.meetRequest.ageMin.toString()
            (ageMaxViewRef.element as TextView).text = activity.meetRequest.ageMax.toString()
        }
    }
}
