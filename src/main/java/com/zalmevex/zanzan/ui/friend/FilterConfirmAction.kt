package com.zalmevex.zanzan.ui.friend


class FilterConfirmAction(private val panel: FilterConfirmBinder) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        // The pending sex choice kept in pendingSex becomes the committed filter here.
        panel.activity.meetRequest.sex = panel.activity.pendingSex
        // The ages are parsed back from the text views that AgeRangeListener fills with whole
        // numbers. Any other text would make toInt throw.
        panel.activity.meetRequest.ageMin = panel.ageMinView.text.toString().toInt()
        panel.activity.meetRequest.ageMax = panel.ageMaxView.text.toString().toInt()
        panel.activity.meetRequest.FCstatus = if (panel.authView.isChecked) 1 else 0
        panel.activity.filterPopup!!.dismiss()
        // Only the person count is reloaded after confirming.
        panel.activity.loadMeetList()
    }
}
