/*
 * Hosts two tabs, a friend list and a chat list, switched by a radio group, plus a sort popup for
 * the friend list. onCreate wires the title-bar buttons and the tab group, then checks the tab
 * chosen by the "isChat" extra; that check fires the group's change stream, which calls switchTab.
 * switchTab adds each tab's fragment once, tagged with its enum name, and hides every other
 * fragment. The popup is built on first use. Its radio groups set sort fields on this activity,
 * which the sort subscribers also receive, and its two buttons clear or confirm the choice.
 */
package com.zalmevex.zanzan.ui.friend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.app.Fragment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.checkedChanges
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity
import com.zalmevex.zanzan.ui.me.data.model.MeetRequest

class FriendActivity : BasicContentActivity() {
    var praiseType = 0
    /**
     * Like-count order from the popup: 0 for all, 1 for up, 2 for down; starts at 1.
     */
    var meetNumSort = 1
    var praiseNumSort = 1
    var timeSort = 1
    /**
     * Built once by showSortPopup and then reused, so its listeners are bound only once.
     */
    var sortPopup: PopupWindow? = null
    var meetRequest = MeetRequest()
    data class popShowEvent(val meetRequest: MeetRequest)

    companion object {

        // isChat defaults to true, so callers that omit it open on the chat tab.
        fun start(context: Context, isChat: Boolean = true) {
            context.startActivity(Intent(context, FriendActivity::class.java).apply {
                putExtra("isChat", isChat)
            })
        }
    }

    /**
     * Each name doubles as the fragment tag in switchTab.
     */
    enum class Tab {
        FRIEND, CHAT
    }

    /**
     * Created on first use and reused whenever switchTab has to add the tab.
     */
    private val friendPage: FriendListFragment by lazy { FriendListFragment() }  //好友列表界面
    private val chatPage: ChatFragment by lazy { ChatFragment() }    //聊天列表界面

    private fun showChatTab() {
        switchTab(Tab.CHAT)
        // INVISIBLE hides the sort button on the chat tab but keeps its space in the title bar.
        moreView.visibility = View.INVISIBLE
    }

    private fun showFriendTab() {
        switchTab(Tab.FRIEND)
        moreView.visibility = View.VISIBLE
    }

    fun showSortPopup() {
        if (sortPopup == null) {
            // With a null root the attach flag has no effect, and the inflated popup content is
            // returned as is.
            val view = LayoutInflater.from(this).inflate(R.layout.pop_priend_sort, null, true)
            // Focusable and outside-touchable, so a touch outside the popup dismisses it.
            sortPopup = PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true).apply {
                isOutsideTouchable = true
            }
            val rgCountView = view.findViewById<RadioGroup>(R.id.rgCountView)
            val rgZanView = view.findViewById<RadioGroup>(R.id.rgZanView)
            val rgTimeView = view.findViewById<RadioGroup>(R.id.rgTimeView)
            val rgTypeView = view.findViewById<RadioGroup>(R.id.rgTypeView)
            val clearView = view.findViewById<Button>(R.id.clearView) //清除按钮
            val yesView = view.findViewById<Button>(R.id.yesView)   //确认按钮
            val countUp = view.findViewById<RadioButton>(R.id.countUp)
            val countDown = view.findViewById<RadioButton>(R.id.countDown)
            val countAll = view.findViewById<RadioButton>(R.id.countAll)
            val zanUp = view.findViewById<RadioButton>(R.id.zanUp)
            val zanDown = view.findViewById<RadioButton>(R.id.zanDown)
            val zanAll = view.findViewById<RadioButton>(R.id.zanAll)
            val timeUp = view.findViewById<RadioButton>(R.id.timeUp)
            val timeDown = view.findViewById<RadioButton>(R.id.timeDown)
            val timeAll = view.findViewById<RadioButton>(R.id.timeAll)
            val typeMe = view.findViewById<RadioButton>(R.id.typeMe)
            val typeYou = view.findViewById<RadioButton>(R.id.typeYou)
            val typeAll = view.findViewById<RadioButton>(R.id.typeAll)

            //喜欢数选择的监听
            bindSubscribeUntilDestroy(rgCountView.checkedChanges()) {
                // it is the checked id; an id other than the three count buttons leaves
                // meetNumSort as it was.
                setOnNext {
                    when (it) {
                        R.id.countAll -> meetNumSort = 0
                        R.id.countUp -> meetNumSort = 1
                        R.id.countDown -> meetNumSort = 2
                    }
                }
            }

            //赞数筛选器监听
            bindSubscribeUntilDestroy(rgZanView.checkedChanges(), ZanSortSubscriber(this))

            //来访时间筛选器
            bindSubscribeUntilDestroy(rgTimeView.checkedChanges(), TimeSortSubscriber(this))

            //类型筛选器
            bindSubscribeUntilDestroy(rgTypeView.checkedChanges(), TypeSortSubscriber(this))

            //清除按钮的监听
            bindSubscribeUntilDestroy(clearView.clicks(), SortRadioSubscriber(this, countUp, countDown, countAll, zanUp, zanDown, zanAll, timeUp, timeDown, timeAll, typeMe, typeYou, typeAll))

            //确定按钮的监听
            bindSubscribeUntilDestroy(yesView.clicks(), SortConfirmSubscriber(this))
        }
        //点击了排序按钮就显示
        sortPopup?.showAsDropDown(findViewById<RadioGroup>(R.id.rgTypeView))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("赞友")
        setMore("排序")
        //右键进行排序
        bindSubscribeUntilDestroy(moreView.clicks()) { setOnNext { showSortPopup() } }

        bindSubscribeUntilDestroy(backView.clicks()) { setOnNext { finish() } }

        //赞友或者聊天的切换选择
        findViewById<RadioGroup>(R.id.rgTypeView).run{
            // Checking a button emits its id here; ids other than the two tab buttons do nothing.
            bindSubscribeUntilDestroy(checkedChanges()) { setOnNext { if (it == R.id.rgChat) showChatTab() else if (it == R.id.rbMyFriend) showFriendTab() } }
        }
        //根据传递过来的参数选中聊天或者赞友
        if (intent.getBooleanExtra("isChat", true)) {
            // This runs after the listener above is bound, so the change is observed and the
            // matching tab is shown.
            findViewById<RadioButton>(R.id.rgChat).isChecked = true
        }
        else {
            findViewById<RadioButton>(R.id.rbMyFriend).isChecked = true
        }
    }


    private fun switchTab(index: Tab) {
        val manager = supportFragmentManager

        // A fragment already added under this tab's tag is reused, for example after the activity
        // is recreated, so each tab is added at most once.
        var fragment: Fragment? = manager.run {
            findFragmentByTag(index.name)
        }

        manager.beginTransaction().apply {
            when (index) {
                Tab.FRIEND -> {
                    // The lazy page is added into contentFrame only when no tagged fragment
                    // exists.
                    if (fragment == null) {
                        fragment = friendPage
                        add(R.id.contentFrame, fragment, index.name)
                    }
                }
                Tab.CHAT -> {
                    if (fragment == null) {
                        fragment = chatPage
                        add(R.id.contentFrame, fragment, index.name)
                    }
                }
            }
            // The loop reads only fragments already attached. A fragment added in this transaction
            // is not yet among them and is shown by default, so the loop only hides the others.
            manager.fragments.forEach { frag ->
                if (frag == fragment) {
                    show(frag)
                } else {
                    hide(frag)
                }
            }.also {
                // commitAllowingStateLoss does not throw if state was already saved, but the
                // change can then be lost on restore.
                commitAllowingStateLoss()
            }
        }
    }

    override fun setupContentViewId() = R.layout.activity_friend
}
