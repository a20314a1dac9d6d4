/*
 * Handles a successful FvData response: when status is 1, it copies FVpay, FCstatus and FVstatus
 * into the cached UserProfile and routes the user by them. FVpay 0 shows the pay-select dialog;
 * otherwise FVstatus picks the route, and FVstatus 1 also checks FCstatus. Each route that ends
 * the flow posts an AvatarAuthEvent on RxBus and finishes the activity, and some first open
 * HomeActivity when from is 0.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.home.HomeActivity
import com.zalmevex.zanzan.ui.login.data.model.FvData
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.UserCache

internal class AuthCostResponseSuccess(val requestBlock: AuthCostFvRequestBlock) : Function1<BaseResponse<FvData>, Unit> {
    override fun invoke(p1: BaseResponse<FvData>) {
        onSuccess(p1)

    }

    /**
     * Example: status 1, FVpay 1 and FVstatus 3 save the profile and then match no branch, so the
     * screen stays open and no toast is shown.
     */
    fun onSuccess(result: BaseResponse<FvData>) {



        // Any status other than 1 returns here, so the cached profile stays unchanged.
        if(result.status != 1) {
            Toast.makeText(requestBlock.activity, "获取认证资料失败", Toast.LENGTH_SHORT).show()
            return
        }


        // 更新用户信息
        val prof: UserProfile = UserCache.loadUserProfile(requestBlock.activity)
        prof.FVpay = result.data.FVpay
        prof.FCstatus = result.data.FCstatus
        prof.FVstatus = result.data.FVstatus
        // The profile is saved before any navigation or finish below.
        UserCache.saveUserProfile(requestBlock.activity, prof)


        // FVpay 0 asks for payment through the dialog and keeps this screen open.
        if(result.data.FVpay == 0) {

            // Example: FVpay 0 with FVstatus 1 only shows the dialog, because FVpay is checked
            // first.
            requestBlock.activity.paySelectDialog.show()

        } else if(result.data.FVstatus == 1) {

            // FCstatus 1 passes. Any other value sends the user to upload a new avatar.
            if(result.data.FCstatus ==1) {
                // 认证成功
                Toast.makeText(requestBlock.activity, "认证成功!", Toast.LENGTH_SHORT).show()
                // Only this route posts true; HomeActivity opens only when from is 0.
                if(requestBlock.activity.from == 0) {
                    // 进入首页
                    HomeActivity.start(requestBlock.activity)
                }

                RxBus.post(AvatarAuthEvent(true))
                requestBlock.activity.finish()
            } else {
                // 头像不合适
                UpdataErrorAvatarActivity.start(requestBlock.activity, requestBlock.activity.from)
                RxBus.post(AvatarAuthEvent(false))
                requestBlock.activity.finish()
            }


        } else if(result.data.FVstatus == 0) {
            // 头像认证确认中
            Toast.makeText(requestBlock.activity, "头像认证确认中,请等待推送通知!", Toast.LENGTH_SHORT).show()
            RxBus.post(AvatarAuthEvent(false))

            if(requestBlock.activity.from == 0) {
                // 进入首页
                HomeActivity.start(requestBlock.activity)
            }
            requestBlock.activity.finish()
        } else if(result.data.FVstatus == 2) {
            // 头像认证未通过
            UpdataErrorAvatarActivity.start(requestBlock.activity,  requestBlock.activity.from)
            RxBus.post(AvatarAuthEvent(false))
            requestBlock.activity.finish()
        }

    }
}
