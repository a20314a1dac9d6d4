/*
 * Binds page results for LookListActivity, where each result is a pair of user rows and a total
 * count. The first result builds the adapter, layout manager and decoration. Later results reuse
 * them, clearing and refilling the list. Row clicks route to the activity's page, add-friend and
 * delete methods, and both success and failure stop the pull-to-refresh spinner.
 */
package com.zalmevex.zanzan.ui.friend

import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.widget.Toast
import app.resource.ViewIds
import com.zalmevex.zanzan.ui.me.data.model.LookUserBody
import com.zalmevex.zanzan.util.CallbackObserver
import com.zalmevex.zanzan.util.CustomItemDecoration
import com.zalmevex.zanzan.util.ErrorHandler

class PageLoadSubscriber(val activity: LookListActivity) {
    fun subscribeToPageLoad(observer: CallbackObserver<Pair<List<LookUserBody>, Int>>) {
        observer.setOnNext { r ->
            if (activity.adapter == null) {
                activity.findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager =
                    LinearLayoutManager(activity)
                activity.adapter = (
                    LookListAdapter { item, position, viewId ->
                        when (viewId) {
                            1 -> {
                                activity.loadPage(position)
                            }

                            2 -> {
                                // FCstatus 1 means this action costs coins. Any other status goes
                                // straight to addFriend.
                                if (item!!.user.FCstatus == 1) {
                                    // A null wallet means there is no balance yet. A wallet load
                                    // starts unless getAuthOnly() returns true, the user is told
                                    // to wait, and no dialog opens.
                                    if (activity.wallet == null) {
                                        if (!activity.getAuthOnly()) {
                                            activity.loadWallet()
                                        }
                                        Toast.makeText(
                                            activity,
                                            "正在更新钱包，请稍后", Toast.LENGTH_SHORT
                                        )
                                            .show()
                                    } else if (
                                        activity.wallet!!.coin >= activity.wallet!!.praise_coin
                                    ) {
                                        // Enough coins opens the confirm dialog: with coin 10 and
                                        // praise_coin 5 the check passes, while coin 3 would fall
                                        // to the recharge dialog. Inside this lambda `this` is the
                                        // PageLoadSubscriber, which both dialog listeners receive.
                                        activity.addFriendDialog
                                            .setListener(
                                                AddFriendConfirmCallback(
                                                    this,
                                                    item,
                                                    position
                                                )
                                            )
                                        activity.addFriendDialog.show()
                                    } else {
                                        activity.addFriendFailDialog
                                            .setListener(RechargeNavigator(this))
                                        activity.addFriendFailDialog.show()
                                    }
                                } else {
                                    activity.addFriend(item.user.id, position, false)
                                }
                            }

                            3 -> {
                                activity.deleteLook(item!!.user.id, position)
                            }
                        }
                    })
                activity.meetRequest.per_page = 20
                activity.findViewById<RecyclerView>(ViewIds.recyclerView).adapter =
                    activity.adapter
                // The decoration is sized from the first result's row count and is not replaced by
                // later results.
                activity.findViewById<RecyclerView>(ViewIds.recyclerView).addItemDecoration(
                    CustomItemDecoration(2, r.first!!.size)
                )
            }
            // Clearing before adding makes each result replace the list rather than append to it.
            activity.adapter!!.clear()
            activity.adapter!!.addItems(r.first)
            activity.findViewById<SwipeRefreshLayout>(ViewIds.refreshView).isRefreshing = false
            // The total comes from the pair's second value, not from the size of the list; the
            // title shows the same number.
            activity.personCount = r.second
            activity.setTitle("${r.second}个遇到的人")
        }
        // The spinner is cleared on failure too, otherwise a failed refresh would leave it
        // spinning.
        observer.setOnError { err ->
            activity.findViewById<SwipeRefreshLayout>(ViewIds.refreshView).isRefreshing = false
            Toast.makeText(
                activity,
                ErrorHandler.getErrorMessage(err),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }
}
