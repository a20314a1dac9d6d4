/*
 * Opens a holo-light date picker seeded from the shared calendar and bounded by age;
 * BirthdayDateSetListener receives the chosen date.
 */
package com.zalmevex.zanzan.ui.me.edit

import android.app.AlertDialog
import android.app.DatePickerDialog
import java.util.Calendar

internal class BirthdayPickerHandler(
    val parent: BirthdaySubscriber
) : (Unit) -> Unit {
    override fun invoke(it: Unit) {
        // Seeding from the shared calendar reopens the dialog on the last picked date, because the
        // listener writes back into the same Calendar.
        val dialog = DatePickerDialog(
            parent.activity,
            AlertDialog.THEME_HOLO_LIGHT,
            BirthdayDateSetListener(this),
            parent.calendar[Calendar.YEAR],
            parent.calendar[Calendar.MONTH],
            parent.calendar[Calendar.DAY_OF_MONTH]
        )
        val datePicker = dialog.datePicker
        // Only dates between 120 and 18 years ago can be picked
        datePicker.maxDate = parent.activity.getDateYearsAgo(18).time
        datePicker.minDate = parent.activity.getDateYearsAgo(120).time
        dialog.show()
    }
}
