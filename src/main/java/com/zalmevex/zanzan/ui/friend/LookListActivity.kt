/*
 * Shows the people-met list with swipe-to-refresh and with sort and filter popups that work on
 * query fields held by this activity. Each onResume reloads the first page of meetRequest and the
 * wallet. Paging, delete and follow requests use the same lazily built data source, and their
 * subscriptions are bound to the activity's lifetime. Each popup and its control subscriptions are
 * created on its first show and reused afterwards, so state set in them persists between openings.
 * Follow and delete show progress on subscribe and dismiss it in doFinally, and their results go
 * to helper subscribers that are given the row position.
 */
package com.zalmevex.zanzan.ui.friend

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v4.widget.SwipeRefreshLayout
import android.support.v7.app.AlertDialog
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import app.resource.ViewIds
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.checkedChanges
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity
import com.zalmevex.zanzan.ui.me.data.model.MeetRequest
import com.zalmevex.zanzan.ui.me.data.model.Wallet
import com.zalmevex.zanzan.ui.me.wallet.recharge.RechargeEvent
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.ioToUi
import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.util.UserCache
import com.zalmevex.zanzan.widget.AddFriendDialog
import com.zalmevex.zanzan.widget.FriendAddFailDialog
import com.zalmevex.zanzan.widget.RangeSeekBar

class LookListActivity : BasicContentActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, LookListActivity::class.java))
        }
    }

    /**
     * The sort and filter selections start as pendingSex 1, zanOrder 1, timeOrder 1 and countOrder
     * 0, and each is also exposed through the accessor pairs below.
     */
    internal var pendingSex = 1

    internal var zanOrder = 1

    /**
     * This is built on first access, which is the first onResume. The access token string is read
     * once at that point, so this instance keeps that value.
     */
    private val viewModel by lazy {
        LookListDataSource(ZanZanApplication.from(this).meRepository, ZanZanApplication.from(this).loginRepository, UserCache.loadAccessToken(this).access_token)
    }

    internal var adapter: LookListAdapter? = null

    /**
     * This class only decrements the count, and updateTitle lowers it before building the title.
     */
    internal var personCount=0

    internal var sortPopup: PopupWindow?= null

    internal var filterPopup: PopupWindow?=null

    val addFriendDialog by lazy {
        AddFriendDialog(this, R.style.loadDialog)
    }

    val addFriendFailDialog by lazy {
        FriendAddFailDialog(this, R.style.loadDialog)
    }

    internal val loadingDialog by lazy {
        AlertDialog.Builder(this).create()
    }

    internal var wallet: Wallet? = null

    /**
     * The count is decremented first and formatted second. With personCount 3 the title shows 2
     * before the suffix, and at 1 or below the count prefix is dropped and only the base title
     * remains.
     */
    internal fun updateTitle() {
        personCount--
        val tmpTitle = if (personCount > 0) {
            "${personCount}个遇到的人"
        } else {
            "遇到的人"
        }
        setTitle(tmpTitle)
    }

    internal var countOrder = 0

    private var authOnly = false

    /**
     * This is the shared query object: loadPage writes its page field and both fetch methods send
     * the whole object, so any field set on it applies to first-page and later-page requests
     * alike.
     */
    internal var meetRequest = MeetRequest()

    internal var timeOrder = 1



    internal fun loadMeetList() {
        val observable = viewModel.fetchMeetListFirstPage(meetRequest).ioToUi()
                .doOnSubscribe(ShowRefreshingConsumer(this))
        // PageLoadSubscriber receives the first-page result, and the subscription is disposed when
        // the activity is destroyed.
        bindSubscribeUntilDestroy(observable, PageLoadSubscriber(this)::subscribeToPageLoad)
    }

    internal fun loadWallet() {
        val observable = viewModel.fetchWallet().ioToUi()
                .doOnSubscribe(NoOpConsumer)
        // A response whose status isn't 1 leaves the previous wallet in place, which is still null
        // if no earlier response succeeded.
        bindSubscribeUntilDestroy(observable) { setOnNext { if (it.status == 1) wallet = it.data } }
    }

    internal fun loadPage(page: Int) {
        // The page is written into the shared request before fetching. On error, null is handed to
        // addItems so the adapter still gets a call for that page.
        meetRequest.page = page
        bindSubscribeUntilDestroy(viewModel.fetchMeetList(meetRequest).ioToUi()) { setOnNext { adapter?.addItems(it) }; setOnError { adapter?.addItems(null) } }
    }

    internal fun deleteLook(userId: Int, position: Int) {
        // doFinally runs on success, error or disposal, so the progress shown on subscribe is
        // dismissed in each of those cases.
        val observable = viewModel.deleteMeet(userId).ioToUi()
                .doOnSubscribe(ShowProgressConsumer(this))
                .doFinally(DismissProgressAction(this))
        bindSubscribeUntilDestroy(observable, LookListRequestHandler(this, position)::bindRequest)
    }

    /**
     * confirmed defaults to false, while the add-friend dialog's confirm callback passes true.
     * PraiseSubscriber gets the row position along with that flag.
     */
    internal fun addFriend(userId: Int, position: Int, confirmed: Boolean = false) {
        val observable = viewModel.followUser(userId).ioToUi()
                .doOnSubscribe(ShowProgressConsumer(this))
                .doFinally(DismissProgressAction(this))
        bindSubscribeUntilDestroy(observable, PraiseSubscriber(this, position, confirmed)::subscribePraise)
    }

    /**
     * These are Java-style accessor pairs over the fields above.
     */
    fun getTimeOrder() = timeOrder
    fun setTimeOrder(timeOrder: Int) {
        this.timeOrder = timeOrder
    }
    fun getCountOrder() = countOrder
    fun setCountOrder(countOrder: Int) {
        this.countOrder = countOrder
    }
    fun getPendingSex() = pendingSex
    fun setPendingSex(pendingSex: Int) {
        this.pendingSex = pendingSex
    }
    fun getZanOrder() = zanOrder
    fun setZanOrder(zanOrder: Int) {
        this.zanOrder = zanOrder
    }
    fun getWallet() = wallet
    fun setWallet(wallet: Wallet?) {
        this.wallet = wallet
    }
    fun getAuthOnly() = authOnly
    fun setAuthOnly(authOnly: Boolean) {
        this.authOnly = authOnly
    }
    fun getSortPopup() = sortPopup
    fun getFilterPopup() = filterPopup



    fun showFilterPopup() {
        // The popup, its controls and their subscriptions are built only on the first call, and
        // later calls reuse them, so earlier selections stay checked.
        if (filterPopup==null){
            val view = LayoutInflater.from(this).inflate(R.layout.pop_look_filter, null ,true)
            // The popup is full width, content height and focusable, and with outside touch
            // enabled a tap outside it dismisses it.
            filterPopup= PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true)
            filterPopup!!.isOutsideTouchable=true


            val rgSex: RadioGroup = view.findViewById(R.id.rgSexView)
            val ageMin =view.findViewById<TextView>(R.id.ageMin)
            val ageMax =view.findViewById<TextView>(R.id.ageMax)
            val ageRange =view.findViewById<RangeSeekBar>(R.id.ageRange)
            val cbAuth =view.findViewById<CheckBox>(R.id.cbAuthView)
            val clearView =view.findViewById<Button>(R.id.clearView)
            val yesView =view.findViewById<Button>(R.id.yesView)
            val sexRadio =view.findViewById<RadioButton>(R.id.sexAll)
            val sexManRadio =view.findViewById<RadioButton>(R.id.sexMan)
            val sexWamanRadio =view.findViewById<RadioButton>(R.id.sexWaman)


            bindSubscribeUntilDestroy(rgSex.checkedChanges(), SexFilterSubscriber(this))
            // Range changes are written into the ageMin and ageMax labels, and those same labels
            // are handed to FilterConfirmBinder.
            ageRange.setOnRangeChangedListener(AgeRangeListener(ageMin, ageMax))

            // The clear button's binder receives all three sex radios, the auth box, the range bar
            // and both age labels.
            bindSubscribeUntilDestroy(clearView.clicks(),
                    FilterPanelBuilder(this, sexRadio, sexManRadio, sexWamanRadio, cbAuth, ageRange, ageMin, ageMax))

            bindSubscribeUntilDestroy(yesView.clicks(), FilterConfirmBinder(this, ageMin, ageMax, cbAuth))
        }

        // The popup is anchored under the condition bar on every call, whether it was just built
        // or reused.
        filterPopup!!.showAsDropDown(findViewById<LinearLayout>(ViewIds.linCondition))
    }

    fun showSortPopup() {
        // Like the filter popup, this is built once and then reused.
        if (sortPopup==null){
            val view = LayoutInflater.from(this).inflate(R.layout.pop_look_sort, null ,true)
            sortPopup=PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT,true)
            sortPopup!!.isOutsideTouchable=true

            val rgCount: RadioGroup =view.findViewById(R.id.rgCountView)
            val rgZan: RadioGroup =view.findViewById(R.id.rgZanView)
            val rgTime: RadioGroup = view.findViewById(R.id.rgTimeView)
            val clearView: Button =view.findViewById(R.id.clearView)
            val yesView: Button =view.findViewById(R.id.yesView)

            val countUp: RadioButton =view.findViewById(R.id.countUp)
            val countDown: RadioButton =view.findViewById(R.id.countDown)
            val countAll: RadioButton =view.findViewById(R.id.countAll)
            val zanUp: RadioButton =view.findViewById(R.id.zanUp)
            val zanDown: RadioButton=view.findViewById(R.id.zanDown)
            val zanAll: RadioButton =view.findViewById(R.id.zanAll)
            val timeUp: RadioButton =view.findViewById(R.id.timeUp)
            val timeDown: RadioButton =view.findViewById(R.id.timeDown)
            val timeAll:  RadioButton =view.findViewById(R.id.timeAll)

            // Each radio group's changes go to its own binder. The clear button's binder receives
            // all nine radio buttons, and the yes button goes to SortApplyBinder.
            bindSubscribeUntilDestroy(rgCount.checkedChanges(), CountFilterBinder(this))

            bindSubscribeUntilDestroy(rgZan.checkedChanges(), ZanFilterBinder(this))

            bindSubscribeUntilDestroy(rgTime.checkedChanges(), TimeFilterBinder(this))

            bindSubscribeUntilDestroy(clearView.clicks(),
                    SortRadioBinder(this, countUp, countDown, countAll, zanUp, zanDown, zanAll, timeUp, timeDown, timeAll))

            bindSubscribeUntilDestroy(yesView.clicks(), SortApplyBinder(this))


        }

        sortPopup!!.showAsDropDown(findViewById<LinearLayout>(ViewIds.linCondition))
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("遇到的人")
        findViewById<SwipeRefreshLayout>(ViewIds.refreshView).setOnRefreshListener(LookListRefreshListener(this))
        // The sort view's clicks go to SortMenuSubscriber, and the filter view's clicks go
        // to FilterPopupSubscriber.
        bindSubscribeUntilDestroy(findViewById<TextView>(ViewIds.sortView).clicks(),
                SortMenuSubscriber(this))
        bindSubscribeUntilDestroy(findViewById<TextView>(ViewIds.filterView).clicks(),
                FilterPopupSubscriber(this))
        bindSubscribeUntilDestroy(backView.clicks(),
                FinishSubscriber(this))
        // Recharge events posted on RxBus reach WalletRechargeSubscriber until the activity is
        // destroyed.
        bindSubscribeUntilDestroy(RxBus.observe(RechargeEvent::class.java),
                WalletRechargeSubscriber(this))
    }

    override fun onResume() {
        super.onResume()
        // Both loads run on every resume, including the first, so coming back from another screen
        // refreshes the list and the wallet.
        loadMeetList()
        loadWallet()
    }

    override fun setupContentViewId(): Int {
        return R.layout.activity_look_list
    }
}
