/*
 * Success callback for the birthday update call. A status other than 1 only shows the server's
 * message, while status 1 copies the new birthday into the activity's user, recomputes the age,
 * refreshes the on-screen field and saves the profile.
 */
package com.zalmevex.zanzan.ui.me.edit

import android.widget.TextView
import android.widget.Toast
import app.resource.ViewIds
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.util.UserCache

internal class BirthdayUpdateHandler(private val owner: BirthdayUpdateRequest) : Function1<BaseResponse<String>, Unit> {
    fun handleResponse(response: BaseResponse<String>) {
        if (response.status != 1) {
            Toast.makeText(owner.activity, response.message, Toast.LENGTH_SHORT).show()
        } else {
            owner.activity.user.birthday = owner.birthday
            // The ?. skips the age update when birthday_info is null, but the birthday itself is
            // still stored.
            owner.activity.user.birthday_info?.age = owner.activity.getAgeFromBirthTime(owner.birthday)
            owner.activity.findViewById<TextView>(ViewIds.birthdayView).text = owner.birthday

            // Saving comes last, so the stored profile holds both new values.
            UserCache.saveUserProfile(owner.activity, owner.activity.user)
        }
    }

    override operator fun invoke(response: BaseResponse<String>): Unit = handleResponse(response)
}
