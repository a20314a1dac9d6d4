/*
 * Shows the friend list for the current sort request and reloads it on resume, on each
 * popShowEvent from RxBus, and after the clear action. meetRequest is the shared query, and the
 * event handler, the clear action and loadMeetPage all change it before requesting. The bottom
 * popup is built once and offers delete, blacklist and clear. deleteMeet acts on selectedUserId,
 * so that field must be set before it runs. Every subscription goes through
 * bindSubscribeUntilDestroy, which ties it to the fragment's lifetime.
 */
package com.zalmevex.zanzan.ui.friend

import android.arch.lifecycle.ViewModelProviders
import android.os.Bundle
import android.support.v7.app.AlertDialog
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicFragment
import com.zalmevex.zanzan.ui.me.data.model.MeetRequest
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.ioToUi
import com.zalmevex.zanzan.widget.BlackUserTipDialog
import com.zalmevex.zanzan.widget.DeleteUserDialog
import kotlinx.android.synthetic.main.fragment_friend_list.*

class FriendListFragment: BasicFragment(){

    var adapter: FriendListAdapter? = null
    // Built on the first showPopupWindow call and reused afterwards; only this class assigns it.
    var popupWindow: PopupWindow? = null
        private set
    // Shared, mutable query; fields written here persist into later loads.
    var meetRequest = MeetRequest()
    private val viewModel: FriendListViewModel by lazy { ViewModelProviders.of(this).get(FriendListViewModel::class.java) }
    private val loadingDialog: AlertDialog by lazy(SortDialogFactory(this))


    // -1 and the empty string mean nothing is selected; deleteMeet sends selectedUserId as it
    // stands.
    var selectedUserId = -1
    var selectedImId = ""
    var selectedIndex = -1

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Copies the three sort fields and praise from the event, leaves page and other fields
        // unchanged, then reloads.
        bindSubscribeUntilDestroy(RxBus.observe(FriendActivity.popShowEvent::class.java)){
            onNext {
                meetRequest.apply {
                    sort_meetNum = it.meetRequest.sort_meetNum
                    sort_meetTime = it.meetRequest.sort_meetTime
                    sort_praiseNum = it.meetRequest.sort_praiseNum
                    praise = it.meetRequest.praise
                }
                loadMeetList()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_friend_list,container,false)
    }

    override fun onResume() {
        super.onResume()
        // Reloads the list each time the fragment returns to the foreground.
        loadMeetList()
    }

    private fun loadMeetList() {
        // Each reload builds a new adapter holding the first page.
        bindSubscribeUntilDestroy(viewModel.refreshMeet(meetRequest).ioToUi(),
                FriendsLoadSubscriber(this)::subscribeToFriends)
    }

    val deleteUserTipDialog: DeleteUserDialog by lazy(DeleteUserDialogFactory(this))

    val blackUserTipDialog: BlackUserTipDialog by lazy(BlackUserDialogFactory(this))

    fun showPopupWindow(){
        // Construction runs only while popupWindow is null, so the click subscriptions below are
        // bound once, not on every show.
        popupWindow?: let {
            val contentView = LayoutInflater.from(activity).inflate(R.layout.pop_user_center_delete, null,true)
            // Focusable plus outside-touchable lets a tap outside the popup dismiss it.
            popupWindow = PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT,true)
            popupWindow!!.isOutsideTouchable = true

            val  deleteView: TextView = contentView.findViewById(R.id.deleteView)
            val blackView: TextView = contentView.findViewById(R.id.blackView)
            val clearView: TextView = contentView.findViewById(R.id.clearView)

            bindSubscribeUntilDestroy(deleteView.clicks())
            {
                onNext {
                    deleteUserTipDialog.show()
                    popupWindow!!.dismiss()
                }
            }

            bindSubscribeUntilDestroy(blackView.clicks())
            {
                onNext {
                    blackUserTipDialog.show()
                    popupWindow!!.dismiss()
                }
            }

            // Resets the three sort fields to 0 but keeps praise, then reloads.
            bindSubscribeUntilDestroy(clearView.clicks()){
                onNext {
                    meetRequest.apply {
                        sort_meetNum = 0
                        sort_meetTime = 0
                        sort_praiseNum = 0
                    }
                    popupWindow!!.dismiss()
                    loadMeetList()
                }
            }
        }

        // recyclerView supplies the window token, so this needs the fragment's view to exist.
        popupWindow!!.showAtLocation(recyclerView, Gravity.BOTTOM, 0, 0)
    }


    fun deleteMeet(type: Int) {
        // The loading dialog covers the request from subscription until it completes or errors.
        bindSubscribeUntilDestroy(viewModel.deleteMeet(selectedUserId,type)
                .ioToUi()
                .doOnSubscribe { loadingDialog.show() }
                .doOnTerminate { loadingDialog.dismiss() },
                FriendListRequestHandler(this)::bindRequest)
    }


    internal fun loadMeetPage(page: Int) {  //分页加载
        // The page stays stored in the shared request for later calls.
        meetRequest.page = page
        bindSubscribeUntilDestroy(viewModel.getMeet(meetRequest).ioToUi(), ListLoadBinder(this))
    }

    internal fun loadProfile(userId: Int,imId: String) {
        bindSubscribeUntilDestroy(
                viewModel.getUserProfile(userId,imId)
                        .ioToUi(), ProfileSubscriber::subscribeProfile)
    }

    companion object {
        /**
         * No arguments bundle is attached.
         */
        fun newInstance(): FriendListFragment {
            return FriendListFragment()
        }
    }

}
