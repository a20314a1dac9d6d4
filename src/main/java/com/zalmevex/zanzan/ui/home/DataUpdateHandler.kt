/*
 * Applies one loaded pair of main parameters and nearby users to the home screen. It fills the
 * radar, sets the radar's meet-unread flag and toggles the new-friend dot. The new-friend and
 * no-meet dialogs show only while their ShowFlags entry is false, and showing one sets that entry.
 */
package com.zalmevex.zanzan.ui.home

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import app.resource.ViewIds
import app.config.ShowFlags
import com.zalmevex.zanzan.ui.home.data.model.MainParameter
import com.zalmevex.zanzan.ui.home.data.model.MainUser
import com.zalmevex.zanzan.widget.MainRadarView

internal class DataUpdateHandler(val parent: DataLoadSubscriber) : (Pair<MainParameter, List<MainUser>>) -> Unit {
    override fun invoke(it: Pair<MainParameter, List<MainUser>>) {
        // Results that arrive while home is paused are dropped, not deferred.
        if (parent.activity.paused)
            return

        val radarView = parent.activity.findViewById<MainRadarView>(ViewIds.mainRadarView)
        // setUsers is used while initUser is false and updateUsers after that.
        if (!radarView.initUser) {
            radarView.setUsers(it.second)
        } else {
            radarView.updateUsers(it.second)
        }

        if (it.first.meet_unread > 0) {
            radarView.meetUnread = true
        } else {
            radarView.meetUnread = false
        }

        // This adds the activity's own unreadCount, so 2 + 0 = 2 still shows the dot with no new
        // friends.
        val unreadCount = parent.activity.unreadCount + it.first.friend_unread

        val newFriendRedView = parent.activity.findViewById<ImageView>(ViewIds.newFriendRedView)
        newFriendRedView.visibility = if (unreadCount > 0) View.VISIBLE else View.GONE

        // Needs at least one new friend, and the popup shows only while friendPopupShown is false.
        if (it.first.friend_unread > 0 && !ShowFlags.friendPopupShown) {
            parent.activity.newFriendDialog.setNumText(it.first.friend_unread.toString())
            parent.activity.newFriendDialog.setListener(InviteShareCallback(this))
            parent.activity.newFriendDialog.show()
            ShowFlags.friendPopupShown = true
        }


        // An empty list shows tip2View, and a non-empty one hides it with INVISIBLE, which keeps
        // its layout space.
        if (it.second.isEmpty()) {
            if (!ShowFlags.noMeetShown) {
                parent.activity.noMeetDialog.setListener(ShareLinkCallback(this))
                parent.activity.noMeetDialog.show()
                ShowFlags.noMeetShown = true
            }
            parent.activity.findViewById<TextView>(ViewIds.tip2View).visibility = View.VISIBLE
        } else {
            parent.activity.findViewById<TextView>(ViewIds.tip2View).visibility = View.INVISIBLE
        }
    }

}
