package com.zalmevex.zanzan.ui.friend

import android.widget.CheckBox
import android.widget.TextView

class FilterConfirmAction(private val panel: LookListBinder) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // The pending sex choice kept in timeOrder becomes the committed filter here.
        panel.activity.meetRequest.sex = panel.activity.timeOrder
        // The ages are parsed back from the text views that AgeRangeListener fills with whole
        // numbers. Any other text would make toInt throw.
        panel.activity.meetRequest.ageMin = (panel.countUpRef.element as TextView).text.toString().toInt()
        panel.activity.meetRequest.ageMax = (panel.countDownRef.element as TextView).text.toString().toInt()
        panel.activity.meetRequest.FCstatus = if ((panel.countAllRef.element as CheckBox).isChecked) 1 else 0
        panel.activity.filterPopup!!.dismiss()
        // Only the person count is reloaded after confirming.
        panel.activity.loadMeetList()
    }
}
