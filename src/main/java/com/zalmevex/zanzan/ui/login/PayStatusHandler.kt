/*
 * Handles one payment-confirmation response for AuthCostActivity. Status 1 relabels the pay button
 * and starts loading auth status. Any other status resubmits the same payment info until five
 * seconds have passed since payStartTime.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import kotlinx.android.synthetic.main.activity_auth_cost.*

internal class PayStatusHandler(private val owner: AuthCostRequestBlock): (BaseResponse<Any>) -> Unit {
    override fun invoke(response: BaseResponse<Any>) {
        if (response.status == 1) {
            // 支付成功
            owner.activity.btnPlayView.text = "人脸认证"
            // 人脸认证
            owner.activity.loadAuthStatus()
        } else {
            // 超过 5 秒仍未获取到结果则提示失败，否则继续查询
            if (System.currentTimeMillis() - owner.activity.getPayStartTime() >= 5000L) {
                // Resetting to -1 makes the next submitPayResult start a new five-second window.
                owner.activity.setPayStartTime(-1)
                Toast.makeText(owner.activity, "很抱歉，获取支付结果失败", Toast.LENGTH_LONG).show()
                return
            }
            owner.activity.submitPayResult(owner.info)
        }
    }
}
