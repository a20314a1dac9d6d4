/*
 * Wires a CallbackObserver so that a loaded friend list fills the fragment's RecyclerView, and a
 * failure shows a toast. On each result it builds a new FriendListAdapter whose click callback
 * writes selection state into the fragment. The delete handlers read that state later. It then
 * installs the adapter and a fresh decoration.
 */
package com.zalmevex.zanzan.ui.friend

import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.Toast
import app.resource.ViewIds
import com.zalmevex.zanzan.ui.me.data.model.LookUserBody
import com.zalmevex.zanzan.util.CallbackObserver
import com.zalmevex.zanzan.util.CustomItemDecoration
import com.zalmevex.zanzan.util.ErrorHandler

class FriendsLoadSubscriber(private val fragment: FriendListFragment) {
    fun subscribeToFriends(observer: CallbackObserver<List<LookUserBody>>) {
        // Every result rebuilds the adapter and replaces the item decoration with one sized for
        // this result, so the row gaps do not grow with each reload.
        observer.setOnNext { r ->
            fragment.view!!.findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager =
                LinearLayoutManager(fragment.context!!)
            // The callback's viewId picks the action: 1 opens the meet page for the row, 2 records
            // the row and opens the popup, and 3 opens the profile. Any other value does nothing.
            fragment.adapter = (
                FriendListAdapter { item, position, viewId ->
                    when (viewId) {
                        1 -> {
                            fragment.loadMeetPage(position)
                        }

                        2 -> {
                            // Id, im_id and index must be stored before the popup opens, because
                            // the delete success handler uses selectedImId for the chat session
                            // and selectedIndex for the row it removes.
                            fragment.selectedUserId = item!!.user.id
                            fragment.selectedImId = item.user.im_id
                            fragment.selectedIndex = position
                            fragment.showPopupWindow()
                        }

                        3 -> {
                            fragment.loadProfile(item!!.user.id,
                                item.user.im_id)
                        }
                    }
                })
            // per_page is reset to 20 on every result, after the adapter is built.
            fragment.meetRequest.per_page = 20
            fragment.adapter!!.addItems(r)
            fragment.view!!.findViewById<RecyclerView>(ViewIds.recyclerView).adapter =
                fragment.adapter
            // Only index 0 is removed, which keeps the count at one as long as this code is the
            // sole source of decorations.
            if (fragment.view!!.findViewById<RecyclerView>(ViewIds.recyclerView).itemDecorationCount > 0)
                fragment.view!!.findViewById<RecyclerView>(ViewIds.recyclerView).removeItemDecorationAt(0)
            fragment.view!!.findViewById<RecyclerView>(ViewIds.recyclerView).addItemDecoration(
                CustomItemDecoration(2, r.size)
            )
        }
        observer.setOnError { err ->
            Toast.makeText(
                fragment.activity,
                ErrorHandler.getErrorMessage(err), Toast.LENGTH_SHORT
            )
                .show()
        }
    }
}
