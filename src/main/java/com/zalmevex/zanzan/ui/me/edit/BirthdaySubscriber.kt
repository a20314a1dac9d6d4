package com.zalmevex.zanzan.ui.me.edit

import com.zalmevex.zanzan.util.CallbackObserver
import java.util.Calendar

/**
 * calendar is shared, so the picker and its listener read and write the same Calendar across
 * emissions.
 */
internal class BirthdaySubscriber(
    val activity: EditMeMessageActivity,
    val calendar: Calendar
) : (CallbackObserver<Unit>) -> Unit {
    override fun invoke(p1: CallbackObserver<Unit>) {
        subscribeBirthday(p1)
    }

    fun subscribeBirthday(observer: CallbackObserver<Unit>) {
        observer.setOnNext(BirthdayPickerHandler(this))
    }
}
