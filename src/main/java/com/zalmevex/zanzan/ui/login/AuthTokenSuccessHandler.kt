/*
 * Handles the auth-token response. Status 1 passes the returned token to the activity's
 * startFaceVerify. Any other status shows a short fixed failure toast and starts nothing.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.authToken

class AuthTokenSuccessHandler(private val parent: AuthCostRequestObserver) : (BaseResponse<authToken>) -> Unit {
    override fun invoke(response: BaseResponse<authToken>) {
        when (response.status) {
            1 -> {
                parent.activity.startFaceVerify(response.data.token)
            }
            else -> {
                Toast.makeText(parent.activity, "认证失败，请重试", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
