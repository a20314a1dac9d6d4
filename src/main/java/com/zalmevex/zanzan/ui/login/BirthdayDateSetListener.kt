/*
 * Date callback of the birthday picker: it stores the picked date in the shared calendar and
 * writes it into the birthday field.
 */
package com.zalmevex.zanzan.ui.login

import android.app.DatePickerDialog
import android.widget.DatePicker
import android.widget.EditText
import app.resource.ViewIds
import java.util.Calendar

internal class BirthdayDateSetListener(val pickerAction: BirthdayPickerAction) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(datePicker: DatePicker, year: Int, month: Int, day: Int) {
        pickerAction.birthdayBlock.calendar.set(Calendar.YEAR, year)
        pickerAction.birthdayBlock.calendar.set(Calendar.MONTH, month)
        pickerAction.birthdayBlock.calendar.set(Calendar.DAY_OF_MONTH, day)

        val tvBirthday = pickerAction.birthdayBlock.activity.findViewById<EditText>(ViewIds.etBirthdayView)
        // The picker's month is 0-based, so March 5, 2000 arrives as (2000, 2, 5) and is shown as
        // 2000/3/5.
        tvBirthday.setText("${year}/${month + 1}/${day}")
    }

}
