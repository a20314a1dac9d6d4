/*
 * Shows another user's profile page: it reads a MainUser from the launching Intent, then on
 * creation fetches that user's profile and the current wallet through two lazily built requesters.
 * Clicks on the back, record, map, more and friend views, plus RechargeEvent posts on RxBus, are
 * each handed to a handler object built with this activity and passed to
 * bindSubscribeUntilDestroy. The public methods here (bindUserInfo, showBannerPhotos,
 * showBindRecord, showLastMeet, the popup builders and the request methods) fill or act on the
 * layout. userProfile is the shared state: the view-filling methods read it and do nothing without
 * it.
 */
package com.zalmevex.zanzan.ui.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.constraint.ConstraintLayout
import android.support.graphics.drawable.VectorDrawableCompat
import android.support.v7.app.AlertDialog
import android.support.v7.widget.CardView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import app.resource.ViewIds
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicActivity
import com.zalmevex.zanzan.ui.home.data.model.MainUser
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.ui.me.MeRequester
import com.zalmevex.zanzan.ui.user.UserApiClient
import com.zalmevex.zanzan.ui.me.data.model.Wallet
import com.zalmevex.zanzan.ui.me.wallet.recharge.RechargeEvent
import com.zalmevex.zanzan.ui.user.data.model.BindRecordRequest
import com.zalmevex.zanzan.ui.user.data.model.BindRecordResponse
import com.zalmevex.zanzan.ui.user.data.model.MeetLast
import com.zalmevex.zanzan.util.DateUtils
import com.zalmevex.zanzan.util.DeviceUtils
import com.zalmevex.zanzan.util.ImageLoader
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.ioToUi
import com.zalmevex.zanzan.widget.AddFriendDialog
import com.zalmevex.zanzan.widget.FriendAddFailDialog
import com.zalmevex.zanzan.widget.BlackUserTipDialog
import com.zalmevex.zanzan.widget.DeleteUserDialog

class UserCenterActivity : BasicActivity() {

    /**
     * Both bindUserInfo and showBannerPhotos return without touching views while this is null, so
     * it has to be assigned before they are called.
     */
    var userProfile: UserProfile? = null
    /**
     * Set only by showLastMeet from the dynamic map URL. A later meet with a blank address leaves
     * the previous value in place.
     */
    var dynamicMapUrl: String? = null
        private set
    /**
     * Written only by showLastMeet alongside dynamicMapUrl.
     */
    private var lastAddress: String? = null

    /**
     * Built on the first showMoreMenu call and reused afterwards, so its click subscriptions are
     * bound only once.
     */
    var moreMenuPopup: PopupWindow? = null
        private set

    /**
     * Built on the first showDeleteMenu call and reused, so its three click subscriptions are
     * bound only once.
     */
    var deleteMenuPopup: PopupWindow? = null
        private set

    /**
     * Each of these lazy delegates receives a provider object as its initializer, so the value is
     * created on first access, not when the activity is constructed.
     */
    val userBaseData: MainUser by lazy(UserFromIntentProvider(this))
    val addFriendDialog: AddFriendDialog by lazy(AddFriendDialogProvider(this))
    val addFriendFailDialog: FriendAddFailDialog by lazy(FriendAddFailDialogFactory(this))
    val deleteUserTipDialog: DeleteUserDialog by lazy(DeleteUserDialogProvider(this))
    val blackUserTipDialog: BlackUserTipDialog by lazy(BlackUserDialogProvider(this))
    private val viewModel: UserApiClient by lazy(UserViewModelProvider(this))
    val loadingDialog: AlertDialog by lazy(AlertDialogFactory(this))
    private val meViewModel: MeRequester by lazy(MeViewModelFactory(this))

    var wallet : Wallet? =null

    var walletLoading: Boolean = false

    /**
     * The view lookups below need setContentView to have run first. On a missing view,
     * findViewById returns null and the non-null ImageView or TextView type throws.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        statusBarOpenDarkSwith(false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_user_center)

        // Every click stream is passed to bindSubscribeUntilDestroy together with a handler
        // constructed from this activity. The handlers reach back into the public members here.
        bindSubscribeUntilDestroy(this.findViewById<ImageView>(ViewIds.tvBackView).clicks(), UserCenterBackHandler(this))

        bindSubscribeUntilDestroy(this.findViewById<com.zalmevex.zanzan.widget.cardview.CardView>(ViewIds.cgBeforeRecordView).clicks(), BindRecordClickHandler(this))


        bindSubscribeUntilDestroy(this.findViewById<ImageView>(ViewIds.igMapVIew).clicks(), WebClickHandler(this))

        bindSubscribeUntilDestroy(this.findViewById<ImageView>(ViewIds.tvMoreView).clicks(), MoreMenuSubscriber(this))

        // Recharge events come from RxBus, not from a view, so this subscription takes no part in
        // the layout.
        bindSubscribeUntilDestroy(RxBus.observe(RechargeEvent::class.java), RechargeSubscriber(this))

        bindSubscribeUntilDestroy(this.findViewById<TextView>(ViewIds.friendView).clicks(), UserCenterClickBlock(this))

        // Both requests start as soon as the activity is created. The profile request and the
        // wallet request run independently, and neither waits for the other.
        loadMeetInfo()

        loadWallet()
    }

    /**
     * 查询钱包
     */
    fun loadWallet() {
        // doOnSubscribe runs the show-loading consumer when the chain is subscribed. doFinally
        // runs the hide action after success, error or disposal, so the indicator is cleared on
        // every outcome.
        bindSubscribeUntilDestroy(meViewModel.walletDetail.ioToUi()
                .doOnSubscribe(ShowLoadingConsumer(this))
                .doFinally(HideLoadingAction(this)),
                WalletResultBuilder(this))
    }

    /**
     * 偶遇用户信息
     */
    private fun loadMeetInfo() {
        // Requests the profile using both identifiers from the intent's MainUser. The progress
        // show and dismiss steps bracket the request in the same way as in loadWallet.
        bindSubscribeUntilDestroy(viewModel.fetchUserProfile(userBaseData.id, userBaseData.im_id).ioToUi()
                .doOnSubscribe(ShowProgressConsumer(this))
                .doFinally(DismissProgressAction(this)),
                UserProfileRequestLambda(this))
    }

    /**
     * 查询相遇记录
     */
    fun loadBindRecord() {
        // Passes fixed values plus the user id. Unlike the other requests, this chain has no
        // doOnSubscribe or doFinally, so no loading indicator is shown.
        bindSubscribeUntilDestroy(viewModel.fetchBindRecordsWithLast(BindRecordRequest(20, 1, userBaseData.id)).ioToUi(),
                BindRecordResultBuilder(this))
    }


    /**
     * 显示照片列表
     */
    fun showBannerPhotos() {
        // Checks the raw pics list before filtering. The adapter and the page indicator are set
        // only when that list has at least one entry.
        if (userProfile != null && userProfile!!.pics != null && userProfile!!.pics!!.isNotEmpty()) {
            this.findViewById<RecyclerView>(ViewIds.recyclerView).layoutManager = LinearLayoutManager(this, LinearLayout.HORIZONTAL, false)
            // Blank URLs are dropped before the adapter is built. For example, ["a", " ", "b"]
            // gives an adapter with 2 items.
            this.findViewById<RecyclerView>(ViewIds.recyclerView).adapter = UserBannerAdapter(userProfile?.pics?.filter { !it.isBlank() }?.toTypedArray(), PageChangedHandler(this))
            // Starts the counter at page 1 right after the adapter exists, because
            // updatePageIndicator reads the adapter's item count. With 2 photos it shows "1/2".
            updatePageIndicator(1)
        }
    }


    /**
     * 绑定数据
     */
    fun bindUserInfo() {
        // All lines below use userProfile!!, so this early return is what keeps them from
        // throwing.
        if (userProfile == null) return

        // The badge and the card share one condition: FCstatus must equal 1 exactly, and any other
        // value hides both.
        this.findViewById<ImageView>(ViewIds.tvIsAuthView).visibility = if(userProfile!!.FCstatus == 1) View.VISIBLE else View.GONE
        this.findViewById<CardView>(ViewIds.cdAuthStartView).visibility = if(userProfile!!.FCstatus == 1) View.VISIBLE else View.GONE

        // Only a non-null value equal to 1 shows the recommend card, so null hides it.
        this.findViewById<com.zalmevex.zanzan.widget.cardview.CardView>(ViewIds.cgIsRecommendView).visibility = if (userProfile!!.is_recommend != null && userProfile!!.is_recommend == 1 ) View.VISIBLE else View.GONE

        this.findViewById<TextView>(ViewIds.tvNameView).text = userProfile!!.nickname

        // 年龄
        this.findViewById<TextView>(ViewIds.tvAgeView).text = "${userProfile!!.birthday_info?.age}"

        // 星座
        this.findViewById<TextView>(ViewIds.constellationView).text = userProfile!!.birthday_info?.constellation

        // 城市
        if (userProfile!!.region != null) {
            // When region is null, this view keeps whatever text it already had.
            this.findViewById<TextView>(ViewIds.cityView).text = "常驻城市：" + userProfile!!.region!!.name
        }

        // 更新时间
        this.findViewById<TextView>(ViewIds.tvTimeView).text = DateUtils.formatRelativeTime(userProfile!!.update_time)
        // 魅力值
        this.findViewById<TextView>(ViewIds.charmView).text = "${userProfile!!.charm}↑"

        // 个性签名
        val signature = userProfile!!.signature
        // A null, empty or whitespace-only signature hides the whole signature card instead of
        // showing an empty one.
        if (signature.isNullOrBlank()) {
            this.findViewById<com.zalmevex.zanzan.widget.cardview.CardView>(ViewIds.cgSignatureView).visibility = View.GONE
        } else {
            this.findViewById<com.zalmevex.zanzan.widget.cardview.CardView>(ViewIds.cgSignatureView).visibility = View.VISIBLE
            this.findViewById<TextView>(ViewIds.signatureView).text = userProfile!!.signature
        }

        // Sets the constellation again, this time only when birthday_info is present.
        if( userProfile!!.birthday_info != null) {
            this.findViewById<TextView>(ViewIds.constellationView).text = userProfile!!.birthday_info!!.constellation
        }


        // 性别
        when (userProfile!!.sex) {
            // Only sex == 1 picks the first icon and background. Every other value, including 0
            // and unknown codes, falls to the else branch.
            1 -> {
                val face = VectorDrawableCompat.create(resources, R.drawable.ic_sex_man, null)
                this.findViewById<TextView>(ViewIds.tvAgeView).setCompoundDrawablesWithIntrinsicBounds(face, null, null, null)
                this.findViewById<TextView>(ViewIds.tvAgeView).setBackgroundResource(R.drawable.me_sex_man_bg)
            }
            else -> {
                val face = VectorDrawableCompat.create(resources, R.drawable.ic_sex_waman, null)
                this.findViewById<TextView>(ViewIds.tvAgeView).setCompoundDrawablesWithIntrinsicBounds(face, null, null, null)
                this.findViewById<TextView>(ViewIds.tvAgeView).setBackgroundResource(R.drawable.me_sex_waman_bg)
            }
        }
        // Covers praise values 0, 1 and 2. Any other value leaves friendView's text, icon and
        // colour as they were.
        when (userProfile!!.praise) {
            0 -> {
                this.findViewById<TextView>(ViewIds.friendView).text = "闪赞"
                val face = VectorDrawableCompat.create(resources, R.drawable.user_bind_no, null)
                this.findViewById<TextView>(ViewIds.friendView).setCompoundDrawablesWithIntrinsicBounds(null, face, null, null)
                this.findViewById<TextView>(ViewIds.friendView).setTextColor(resources.getColor(R.color.user_no_zan))
                // friendTextView is VISIBLE only in state 0. The other two states use INVISIBLE,
                // which keeps its layout space, not GONE.
                this.findViewById<TextView>(ViewIds.friendTextView).visibility = View.VISIBLE

            }
            1 -> {
                // 我赞了对方
                this.findViewById<TextView>(ViewIds.friendView).text = "我赞了TA"
                val face = VectorDrawableCompat.create(resources, R.drawable.user_bind_me, null)
                this.findViewById<TextView>(ViewIds.friendView).setCompoundDrawablesWithIntrinsicBounds(null, face, null, null)
                this.findViewById<TextView>(ViewIds.friendView).setTextColor(resources.getColor(R.color.user_me_zan))

                this.findViewById<TextView>(ViewIds.friendTextView).visibility = View.INVISIBLE
            }
            2 -> {
                // 对方赞了我
                this.findViewById<TextView>(ViewIds.friendView).text = "TA赞了我"
                val face = VectorDrawableCompat.create(resources, R.drawable.user_bind_she, null)
                this.findViewById<TextView>(ViewIds.friendView).setCompoundDrawablesWithIntrinsicBounds(null, face, null, null)
                this.findViewById<TextView>(ViewIds.friendView).setTextColor(resources.getColor(R.color.user_you_zan))

                this.findViewById<TextView>(ViewIds.friendTextView).visibility = View.INVISIBLE
            }
        }
    }

    /**
     * 显示删除好友菜单
     */
    fun showDeleteMenu() {
        if (deleteMenuPopup == null) {
            val view = LayoutInflater.from(this).inflate(R.layout.pop_user_center_delete, null, true)

            val width = RelativeLayout.LayoutParams.MATCH_PARENT
            val height = RelativeLayout.LayoutParams.WRAP_CONTENT

            // The final true makes the popup focusable. Together with isOutsideTouchable, this
            // lets a touch outside close it.
            deleteMenuPopup = PopupWindow(view, width, height, true)
            deleteMenuPopup!!.isOutsideTouchable = true

            val deleteView = view.findViewById<TextView>(R.id.deleteView)
            val blackView = view.findViewById<TextView>(R.id.blackView)
            val clearView = view.findViewById<TextView>(R.id.clearView)

            // These subscriptions are inside the null check, so reopening the menu does not stack
            // duplicate click handlers.
            bindSubscribeUntilDestroy(deleteView.clicks(), UserCenterDeleteBlock(this))
            bindSubscribeUntilDestroy(blackView.clicks(), UserCenterBlackBlock(this))
            bindSubscribeUntilDestroy(clearView.clicks(), UserCenterCloseMenuBlock(this))

        }

        // Anchored to the root layout at the bottom with no offset. Because the width is
        // MATCH_PARENT, it spans the screen width.
        deleteMenuPopup!!.showAtLocation(findViewById<ConstraintLayout>(ViewIds.userCenterView), Gravity.BOTTOM, 0, 0)
    }

    fun showMoreMenu() {
        if (moreMenuPopup == null) {
            val view = LayoutInflater.from(this).inflate(R.layout.pop_user_center, null, true)

            // The more menu is a fixed 102dp wide, converted to pixels by DeviceUtils.dp2px.
            val width = DeviceUtils.dp2px(102f)
            val height = RelativeLayout.LayoutParams.WRAP_CONTENT

            moreMenuPopup = PopupWindow(view, width, height, true)
            moreMenuPopup!!.isOutsideTouchable = true

            val reportView = view.findViewById<TextView>(R.id.reportView)
            val deleteView = view.findViewById<TextView>(R.id.deleteView)
            bindSubscribeUntilDestroy(reportView.clicks(), UserCenterReportBlock(this))
            bindSubscribeUntilDestroy(deleteView.clicks(), UserCenterDeleteMenuBlock(this))

        }

        // Drops down below the more icon, shifted 68dp along x.
        moreMenuPopup!!.showAsDropDown(findViewById<ImageView>(ViewIds.tvMoreView), DeviceUtils.dp2px(68f), 0)
    }

    /**
     * Passes type to the request unchanged. The result goes to
     * DeleteChatRequestBinder.bindRequest, bracketed by the same loading show and dismiss steps as
     * the other requests.
     */
    fun deleteMeet(type: Int) {
        bindSubscribeUntilDestroy(viewModel.deleteMeet(userBaseData.id, type).ioToUi()
                .doOnSubscribe(UserCenterLoadingShowConsumer(this))
                .doFinally(DismissDialogAction(this)),
                DeleteChatRequestBinder(this)::bindRequest)
    }

    /**
     * The click is called praise in the UI, but the request sent is followUser with the given id.
     */
    fun praiseUser(userId: Int) {
        bindSubscribeUntilDestroy(viewModel.followUser(userId).ioToUi()
                .doOnSubscribe(UserCenterShowLoadingConsumer(this))
                .doFinally(UserCenterDismissLoadingAction(this)),
                PraiseRequestBinder(this)::bindRequest)
    }

    /**
     * Assumes the RecyclerView already has an adapter, because of the !!. Page 2 of 5 items
     * renders as "2/5".
     */
    fun updatePageIndicator(page: Int) {
        val recyclerView = this.findViewById<RecyclerView>(ViewIds.recyclerView)
        this.findViewById<TextView>(ViewIds.pageView).text = "$page/${recyclerView.adapter!!.itemCount}"
    }

    fun showBindRecord(bindRecord : BindRecordResponse?) {

        // A null response hides the whole record card.
        if(bindRecord ==null) this.findViewById<com.zalmevex.zanzan.widget.cardview.CardView>(ViewIds.cgBeforeRecordView).visibility = View.GONE
       else{
            this.findViewById<com.zalmevex.zanzan.widget.cardview.CardView>(ViewIds.cgBeforeRecordView).visibility = View.VISIBLE
            // Builds coloured HTML around the first list entry's create_time. If list is null, the
            // template inserts the text null.
            this.findViewById<TextView>(ViewIds.historyTime).text = Html.fromHtml("<font color='#333333'>你们曾在 </font><font color='#4950AE'>${bindRecord?.let { it.list?.get(0)?.create_time }}</font><font color='#333333'> 遇到</font>")
            this.findViewById<TextView>(ViewIds.historyCount).text = "${bindRecord?.total}"
        }
    }

    /**
     * A blank address hides the last-meet block and leaves the stored map URL and address
     * unchanged.
     */
    fun showLastMeet(meetLast: MeetLast) {
        if (!meetLast.address.isBlank()) {
            this.findViewById<LinearLayout>(ViewIds.lastMeetView).visibility = View.VISIBLE
            this.findViewById<TextView>(ViewIds.tvLastAddrView).text = meetLast.address
            // The static map URL is passed both as the image source and as the last argument to
            // the loader.
            ImageLoader.loadWithMangePlaceholder(meetLast.map_url?.staticmap, this.findViewById<ImageView>(ViewIds.igMapVIew), meetLast.map_url?.staticmap)
            dynamicMapUrl = meetLast.map_url?.dynamicmap
            lastAddress = meetLast.address
        } else {
            this.findViewById<LinearLayout>(ViewIds.lastMeetView).visibility = View.GONE
        }

    }

    companion object {
        /**
         * Puts the user in the extra under the key "data". The intent provider behind userBaseData
         * reads from the same Intent.
         */
        fun start(context: Context, user: MainUser) {
            val intent = Intent(context, UserCenterActivity::class.java)
            intent.putExtra("data", user)
            context.startActivity(intent)
        }
    }
}
