/*
 * Success callback for the city update call. A status other than 1 only shows the server's
 * message, while status 1 puts the new name on screen, stores the code and name as the user's
 * region and saves the profile.
 */
package com.zalmevex.zanzan.ui.me.edit

import android.widget.TextView
import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.cityInfo
import com.zalmevex.zanzan.util.UserCache
import app.resource.ViewIds

internal class CityUpdateHandler(private val owner: CityUpdateRequest) : Function1<BaseResponse<String>, Unit> {
    fun handleResponse(response: BaseResponse<String>) {
        if (response.status != 1) {
            Toast.makeText(owner.activity, response.message, Toast.LENGTH_SHORT).show()
        } else {
            owner.activity.findViewById<TextView>(ViewIds.cityView).text = owner.cityName
            // The region is rebuilt from the request's own code and name, not from anything in the
            // response.
            owner.activity.user.region = cityInfo(owner.cityCode, owner.cityName)
            UserCache.saveUserProfile(owner.activity, owner.activity.user)
        }
    }

    override operator fun invoke(response: BaseResponse<String>): Unit = handleResponse(response)
}
