/*
 * Handles an avatar click by opening UserCenterActivity for the row's user, passing a MainUser
 * built from the row's LookUserBody.
 */
package com.zalmevex.zanzan.ui.friend

import android.view.View
import com.zalmevex.zanzan.ui.home.data.model.MainUser
import com.zalmevex.zanzan.ui.me.data.model.LookUserBody
import com.zalmevex.zanzan.ui.user.UserCenterActivity

class UserAvatarClickListener(private val holder: FriendListAdapter.ViewHolder,
                              private val body: LookUserBody)
    : View.OnClickListener {
    /**
     * Only id, head image and im_id are copied, and the holder's view context starts the activity.
     */
    override fun onClick(it: View?) {
        // A user with no head image gets an empty one.
        UserCenterActivity.start(holder.containerView.context,
                MainUser(id = body.user.id, headimg = body.user.headimg ?: "",
                        im_id = body.user.im_id))
    }
}
