/*
 * Receives the date chosen in the birthday dialog, writes it into the shared calendar, and submits
 * it as text.
 */
package com.zalmevex.zanzan.ui.me.edit

import android.app.DatePickerDialog
import android.widget.DatePicker
import java.util.Calendar

internal class BirthdayDateSetListener(
    val parent: BirthdayPickerHandler
) : DatePickerDialog.OnDateSetListener {
    override fun onDateSet(
        picker: DatePicker,
        year: Int,
        month: Int,
        dayOfMonth: Int
    ) {
        val calendar = parent.parent.calendar
        calendar[Calendar.YEAR] = year
        calendar[Calendar.MONTH] = month
        calendar[Calendar.DAY_OF_MONTH] = dayOfMonth
        // DatePicker months are zero-based, so June 5, 1990 arrives as month 5 and becomes
        // "1990-6-5", with no zero padding.
        val birthday = "$year-${month + 1}-$dayOfMonth"
        parent.parent.activity.submitBirthday(birthday)
    }
}
