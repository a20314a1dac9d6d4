/*
 * When the profile request fails, this handler only toasts the message ErrorHandler derives from
 * the throwable and leaves the screen's views unchanged.
 */
package com.zalmevex.zanzan.ui.user

import android.widget.Toast
import com.zalmevex.zanzan.util.ErrorHandler

internal class UserProfileErrorHandler(private val owner: UserProfileRequestLambda) : (Throwable) -> Unit {

    override fun invoke(it: Throwable) {
        Toast.makeText(owner.userCenterActivity, ErrorHandler.getErrorMessage(it), Toast.LENGTH_SHORT).show()
    }
}
