/*
 * Handles the result of saving the user's sex on UserSexActivity: a status other than 1 shows the
 * server message, while status 1 updates the cached UserProfile, then either moves on or
 * broadcasts and closes depending on the activity's type.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.ui.me.edit.UserSexChangeEvent
import com.zalmevex.zanzan.util.CallbackObserver
import com.zalmevex.zanzan.util.ErrorHandler
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.UserCache

internal class SexSaveAction(private val activity: UserSexActivity, private val sex:Int ) : (CallbackObserver<BaseResponse<String>>) -> Unit {

    override fun invoke(observer: CallbackObserver<BaseResponse<String>>) {
        observer.setOnNext {
            if (it.status!=1){
                Toast.makeText(activity,it.message,Toast.LENGTH_SHORT).show()
            }else{
                // Starts from the locally cached profile, so only the sex fields change and every
                // other field keeps its cached value.
                val userProfile: UserProfile = UserCache.loadUserProfile(activity)
                userProfile.sex = sex
                // 1 maps to 先生 (Mr.), and any other value, including 0, maps to 女士 (Ms.).
                if(sex == 1){
                    userProfile.sex_name = "先生"
                }else{
                    userProfile.sex_name = "女士"
                }
                UserCache.saveUserProfile(activity, userProfile)
                // type 0 continues on to UserMessaeActivity; 1 broadcasts the change; any other
                // value keeps the screen open.
                if(activity.type==0){
                    UserMessaeActivity.start(activity)
                    activity.finish()
                }else if(activity.type==1){
                    RxBus.post(UserSexChangeEvent(sex))
                    activity.finish()
                }
            }
        }
        // Errors only show a toast with the handler's message, and the screen is not finished.
        observer.setOnError { Toast.makeText(activity, ErrorHandler.getErrorMessage(it),Toast.LENGTH_SHORT).show() }
    }
}
