/*
 * Opens a holo-light DatePickerDialog seeded from the shared calendar, and picks go to
 * BirthdayDateSetListener.
 */
package com.zalmevex.zanzan.ui.login

import android.app.AlertDialog
import android.app.DatePickerDialog
import java.util.Calendar

internal class BirthdayPickerAction(val birthdayBlock: UserMessageBirthdayBlock) : Function1<Unit, Unit> {
    override fun invoke(p1: Unit) {

        val pickerDialog = DatePickerDialog(birthdayBlock.activity, AlertDialog.THEME_HOLO_LIGHT,
            BirthdayDateSetListener(this),
            birthdayBlock.calendar.get(Calendar.YEAR),
            birthdayBlock.calendar.get(Calendar.MONTH),
            birthdayBlock.calendar.get(Calendar.DAY_OF_MONTH))
        // The latest selectable date is getDateYearsAgo(18) and the earliest is
        // getDateYearsAgo(120), both given as epoch millis taken from their Date values.
        pickerDialog.datePicker.maxDate = birthdayBlock.activity.getDateYearsAgo(18).time
        pickerDialog.datePicker.minDate = birthdayBlock.activity.getDateYearsAgo(120).time
        pickerDialog.show()
    }
}
