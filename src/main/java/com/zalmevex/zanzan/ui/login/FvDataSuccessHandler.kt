/*
 * Handles the verification-data response for the avatar screen. On status 1 it copies FVpay,
 * FCstatus and FVstatus into the cached UserProfile and saves it, then branches on FVstatus.
 * FVstatus 1 with FCstatus 1, and FVstatus 0, both route by the activity's from value and close
 * the screen. FVstatus 2, or 1 with any other FCstatus, keeps the user on the screen with a retry
 * toast. Any other FVstatus only updates the cache. A response status other than 1 shows a
 * fetch-failure toast and changes nothing.
 */
package com.zalmevex.zanzan.ui.login

import android.widget.Toast
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.home.HomeActivity
import com.zalmevex.zanzan.ui.login.data.model.FvData
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.UserCache

/**
 * 获取用户认证资料请求结果
 */
class FvDataSuccessHandler(private val parent: FvDataRequestObserver) : (BaseResponse<FvData>) -> Unit {
    override fun invoke(response: BaseResponse<FvData>) {
        when (response.status) {
            1 -> {
                // The profile is saved before any branching. So every status-1 response persists
                // the three fields, even when no toast or navigation follows.
                val profile: UserProfile = UserCache.loadUserProfile(parent.activity)

                profile.FVpay = response.data.FVpay
                profile.FCstatus = response.data.FCstatus
                profile.FVstatus = response.data.FVstatus
                UserCache.saveUserProfile(parent.activity, profile)

                if (response.data.FVstatus == 1) {
                    if (response.data.FCstatus == 1) {
                        Toast.makeText(parent.activity, "认证成功!", Toast.LENGTH_SHORT).show()
                        val from = parent.activity.from
                        // A from value of 0 opens HomeActivity and 1 posts an event. Any other value only finishes the activity.
                        when (from) {
                            0 -> {
                                HomeActivity.start(parent.activity)
                            }
                            1 -> {
                                RxBus.post(AvatarAuthEvent(true))
                            }
                        }
                        // finish runs after the routing for every from value, so the screen closes
                        // even when neither route is taken.
                        parent.activity.finish()
                    } else {
                        Toast.makeText(parent.activity, "头像认证失败,请重试!", Toast.LENGTH_SHORT).show()
                    }
                } else if (response.data.FVstatus == 0) {
                    Toast.makeText(parent.activity, "头像认证确认中,请等待推送通知!", Toast.LENGTH_SHORT).show()
                    val from = parent.activity.from
                    when (from) {
                        0 -> {
                            HomeActivity.start(parent.activity)
                        }
                        1 -> {
                            RxBus.post(AvatarAuthEvent(true))
                        }
                    }
                    parent.activity.finish()
                } else if (response.data.FVstatus == 2) {
                    Toast.makeText(parent.activity, "头像认证失败,请重试!", Toast.LENGTH_SHORT).show()
                }
            }
            else -> {
                Toast.makeText(parent.activity, "获取认证资料失败", Toast.LENGTH_SHORT).show()
            }
        }
    }
}
