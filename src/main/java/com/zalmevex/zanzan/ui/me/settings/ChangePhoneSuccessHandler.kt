/*
 * Handles the server reply to a phone-number change. It shows the server's message when the
 * request is refused. On success it stores the new number in the activity's user, saves that
 * profile to UserCache and closes the screen.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.util.UserCache

internal class ChangePhoneSuccessHandler(private val owner: ChangePhoneBlock) : (BaseResponse<String>) -> Unit {
    fun onChangePhoneResponse(response: BaseResponse<String>) {
        // Any status other than 1 counts as a refusal: the server's message is shown and the user
        // and cache stay unchanged.
        if (response.status != 1) {
            Toast.makeText(owner.activity, response.message, Toast.LENGTH_SHORT)
                .show()
        } else {
            Toast.makeText(owner.activity, "修改成功", Toast.LENGTH_SHORT).show()
            // The user object is updated before it is saved, so the cached profile holds the new
            // number that the block was created with.
            owner.activity.user.phone = owner.phone
            UserCache.saveUserProfile(owner.activity, owner.activity.user)
            // The activity finishes only after the profile is saved, so the old number is never
            // left cached once the screen closes.
            owner.activity.finish()
        }
    }

    override fun invoke(response: BaseResponse<String>) = onChangePhoneResponse(response)
}
