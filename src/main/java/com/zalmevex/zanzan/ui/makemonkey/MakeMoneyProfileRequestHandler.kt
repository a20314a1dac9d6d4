/*
 * Attaches success and error actions to an observer of profile responses. A successful response
 * updates the cache, the recommend views and the activity's state; a failure only shows a short
 * toast.
 */
package com.zalmevex.zanzan.ui.makemonkey

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.util.CallbackObserver
import com.zalmevex.zanzan.util.ErrorHandler
import com.zalmevex.zanzan.util.UserCache

class MakeMoneyProfileRequestHandler (private val activity: MakeMoneyActivity) : (CallbackObserver<BaseResponse<UserProfile>>) -> Unit {
    override fun invoke(receiver: CallbackObserver<BaseResponse<UserProfile>>) {
        requestProfile(receiver)
    }

    fun requestProfile(receiver: CallbackObserver<BaseResponse<UserProfile>>) {
        receiver.setOnNext {
            // Any status other than 1, including 0, counts as failure, and the server's message is
            // shown unchanged.
            if (it.status != 1) {
                Toast.makeText(activity, it.message, Toast.LENGTH_SHORT).show()
            } else {
                UserCache.saveUserProfile(activity, it.data)
                activity.updateRecommendViews(it.data)
                // Storing the profile on the activity lets MakeMoneyRecommendFactory read its
                // recommend value later.
                activity.userProfile =it.data
            }
        }
        receiver.setOnError {
            // Thrown errors are turned into text by ErrorHandler rather than shown raw.
            Toast.makeText(activity, ErrorHandler.getErrorMessage(it), Toast.LENGTH_SHORT).show()
        }
    }
}
