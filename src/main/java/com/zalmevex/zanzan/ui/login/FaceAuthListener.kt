/*
 * Handles the RPSDK face-verification result for AuthCostActivity: pass and fail both reload the
 * login status, a system exception only shows a toast, and any other or null audit value is
 * ignored.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Toast
import com.alibaba.security.rp.RPSDK

class FaceAuthListener(private val activity: AuthCostActivity) : RPSDK.RPCompletedListener {
    override fun onAuditResult(audit: RPSDK.AUDIT?, code: String?, message: String?) {
        when(audit){
            RPSDK.AUDIT.AUDIT_PASS -> {
                //通过
                activity.loadLoginStatus()
            }
            RPSDK.AUDIT.AUDIT_FAIL ->{
                //不通过
                activity.loadLoginStatus()
            }
            RPSDK.AUDIT.AUDIT_EXCEPTION ->{
                Toast.makeText(activity,"系统异常",Toast.LENGTH_SHORT).show()
            }
            else -> {}
        }
    }

}
