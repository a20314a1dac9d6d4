/*
 * Shows the signed-in user's own profile screen: avatar-auth status card, referral counters,
 * personal details, photo strip, app version and a set of settings entries. onCreate starts a
 * remote profile fetch whose result is routed to ProfileCallback. It also wires each click stream
 * and two RxBus event streams to a handler object built around this activity. onResume draws the
 * cached profile from UserCache, so the screen is redrawn from cache each time it comes to the
 * foreground. Drawing is split between showUserProfile and showPics, which are public and take the
 * profile as an argument. Sign-out goes through the companion logout, which reaches the private
 * requestLogout.
 */
package com.zalmevex.zanzan.ui.me

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.support.graphics.drawable.VectorDrawableCompat
import android.support.v7.widget.CardView
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.text.Html
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity
import com.zalmevex.zanzan.ui.login.AvatarAuthEvent
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.ui.user.UserBannerAdapter
import com.zalmevex.zanzan.util.DeviceUtils
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.UserCache
import com.zalmevex.zanzan.util.ioToUi

class MeActivity : BasicContentActivity() {

    /**
     * Created on first use, which is the loadProfile call in onCreate. The factory receives this
     * activity and is invoked once to produce the object that supplies the profile and logout
     * streams.
     */
    private val viewModel by lazy { UserApiClientFactory(this)() }
    /**
     * Built lazily from a factory invoked with this activity, so nothing is created until
     * something reads it.
     */
    val shareDialog by lazy { MeRecommendFactory(this)() }
    var userProfile: UserProfile? = null
    var position: Int = 0

    companion object{
        /**
         * Launches this screen with a plain explicit intent carrying no extras, so all content
         * comes from the cache and the profile request.
         */
        fun start(ctx: Context) {
            ctx.startActivity(Intent(ctx, MeActivity::class.java))
        }
        /**
         * Lets handlers outside this class sign out, since the logout request is private.
         */
        fun logout(v: MeActivity) {
            v.requestLogout()
        }

    }

    private fun requestLogout() {
        // The logout stream is passed through ioToUi, and its outcome is handled by
        // LogoutRequestHandler.
        bindSubscribeUntilDestroy(ioToUi(viewModel.logout()), LogoutRequestHandler(this))
    }

    private fun loadProfile() {
        // Both arguments of fetchUserProfile are null here. The response is handled by
        // ProfileCallback, which installs the success and error handlers.
        bindSubscribeUntilDestroy(ioToUi(viewModel.fetchUserProfile(null, null)), ProfileCallback(this))
    }

    fun showUserProfile(userProfile: UserProfile) {
        // FCstatus selects one of three states. 0 shows the auth prompt and hides the success
        // card. 1 shows the success card in blue with the success text. Any other value, for
        // example 2, also shows the success card, but with the pending text, a different icon and
        // an orange background.
        if (userProfile.FCstatus == 0) {
            findViewById<RelativeLayout>(R.id.relAuthView).visibility = View.VISIBLE
            findViewById<CardView>(R.id.authView).visibility = View.VISIBLE
            findViewById<CardView>(R.id.cvAuthSuccess).visibility = View.GONE
        } else {
            findViewById<CardView>(R.id.cvAuthSuccess).visibility = View.VISIBLE
            findViewById<RelativeLayout>(R.id.relAuthView).visibility = View.GONE
            findViewById<CardView>(R.id.authView).visibility = View.GONE
            // The charm line is written only in the non-zero branches; with status 0 these views
            // keep their previous text.
            findViewById<TextView>(R.id.auth1View).text = "魅力值  " + userProfile.charm
            findViewById<TextView>(R.id.auth1View).setTextColor(Color.parseColor("#FDD15E"))
            findViewById<TextView>(R.id.auth2View).text = "1个赞等于100魅力值"
            if (userProfile.FCstatus == 1) {
                findViewById<TextView>(R.id.authTextView).text = "真实头像认证成功"
                val vectorDrawableCompat = VectorDrawableCompat.create(resources, R.drawable.ic_me_auth, null)
                findViewById<TextView>(R.id.authTextView).setCompoundDrawablesWithIntrinsicBounds(vectorDrawableCompat, null, null, null)
                findViewById<CardView>(R.id.cvAuthSuccess).setCardBackgroundColor(Color.parseColor("#44C0E5"))
            } else {
                findViewById<TextView>(R.id.authTextView).text = "真实头像认证中…"
                val vectorDrawableCompat = VectorDrawableCompat.create(resources, R.drawable.ic_me_auth_stuat, null)
                findViewById<TextView>(R.id.authTextView).setCompoundDrawablesWithIntrinsicBounds(vectorDrawableCompat, null, null, null)
                findViewById<CardView>(R.id.cvAuthSuccess).setCardBackgroundColor(Color.parseColor("#FFF8A152"))
            }
        }
        // When recommend is null, the three counters are left untouched and keep whatever text
        // they held before.
        if (null != userProfile.recommend){
            findViewById<TextView>(R.id.directNumView).text = userProfile.recommend?.direct_num
            findViewById<TextView>(R.id.indirectNumView).text = userProfile.recommend?.indirect_num
            findViewById<TextView>(R.id.FCNumView).text = userProfile.recommend?.FC_direct_num
        }
        findViewById<TextView>(R.id.tvMeAuthTipView).text = Html.fromHtml("<font color='#ffffff'>通过真实头像认证<br>每次获赞可得</font><font color='#FBC75A'>10个金币<br>可兑RMB 5元</font>")
        findViewById<TextView>(R.id.nameView).text = userProfile.nickname
        // Constellation and age are set only when birthday_info exists; otherwise the earlier text
        // stays.
        if (userProfile.birthday_info != null){
            findViewById<TextView>(R.id.startView).text = userProfile.birthday_info.constellation
            findViewById<TextView>(R.id.ageView).text = userProfile.birthday_info.age.toString()
        }
        // Only sex 1 gets the male icon and background; every other value, including 0, gets the
        // other pair.
        if (userProfile.sex == 1){
            val vectorDrawableCompat = VectorDrawableCompat.create(resources, R.drawable.ic_sex_man, null)
            findViewById<TextView>(R.id.ageView).setCompoundDrawablesWithIntrinsicBounds(vectorDrawableCompat, null, null, null)
            findViewById<TextView>(R.id.ageView).setBackgroundResource(R.drawable.me_sex_man_bg)
        }else{
            val vectorDrawableCompat = VectorDrawableCompat.create(resources, R.drawable.ic_sex_waman, null)
            findViewById<TextView>(R.id.ageView).setCompoundDrawablesWithIntrinsicBounds(vectorDrawableCompat, null, null, null)
            findViewById<TextView>(R.id.ageView).setBackgroundResource(R.drawable.me_sex_waman_bg)
        }
        // Without a region, the city line keeps its earlier text.
        if (userProfile.region != null){
            findViewById<TextView>(R.id.cityView).text = "常驻城市：" + userProfile.region!!.name
        }
        findViewById<TextView>(R.id.signView).text = "我的签名：" + userProfile.signature
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("我")
        setMoreIcon(R.drawable.ic_me_edit)

        // The version label joins the app name resource with the version name read through
        // DeviceUtils.
        findViewById<TextView>(R.id.versonView).text = getString(R.string.app_name) + " 版本" + DeviceUtils.getVersionName(this)

        // The remote fetch starts here, while onResume separately draws the cached copy, so the
        // two renders arrive independently.
        loadProfile()
        // Each binding below pairs a click or event stream with a handler constructed around this
        // activity; that handler decides the reaction.
        bindSubscribeUntilDestroy(backView.clicks(), MeBackCallback(this))
        bindSubscribeUntilDestroy(getMoreIcon().clicks(), EditMessageCallback(this))
        bindSubscribeUntilDestroy(findViewById<TextView>(R.id.tvPravitySettingView).clicks(), PravitySettingCallback(this))
        bindSubscribeUntilDestroy(findViewById<TextView>(R.id.tvAccountSafeView).clicks(), AccountSafeCallback(this))
        bindSubscribeUntilDestroy(findViewById<TextView>(R.id.tvCacheView).clicks(), MeCacheClickBinder(this))
        bindSubscribeUntilDestroy(findViewById<TextView>(R.id.tvFeedbackView).clicks(), MeFeedbackClickBinder(this))
        bindSubscribeUntilDestroy(findViewById<TextView>(R.id.tvMeaasgeTipView).clicks(), MeMessageTipClickBinder(this))
        bindSubscribeUntilDestroy(findViewById<com.zalmevex.zanzan.widget.cardview.CardView>(R.id.cvWalletView).clicks(), MeWalletClickBinder(this))
        bindSubscribeUntilDestroy(findViewById<TextView>(R.id.tvBlackListView).clicks(), MeBlackListClickBinder(this))
        // Besides clicks, two RxBus streams, changeShareTemplet and AvatarAuthEvent, deliver
        // events to handlers while this activity is bound.
        bindSubscribeUntilDestroy(RxBus.observe(changeShareTemplet::class.java), ShareTempletCallback(this))
        bindSubscribeUntilDestroy(findViewById<com.zalmevex.zanzan.widget.cardview.CardView>(R.id.cvShareView).clicks(), ShareRecommendCallback(this))
        bindSubscribeUntilDestroy(findViewById<Button>(R.id.logoutView).clicks(), LogoutClickCallback(this))
        bindSubscribeUntilDestroy(findViewById<CardView>(R.id.authView).clicks(), AuthNavigationCallback(this))
        bindSubscribeUntilDestroy(findViewById<RelativeLayout>(R.id.relAuthView).clicks(), AuthCallback(this))
        bindSubscribeUntilDestroy(findViewById<ImageView>(R.id.closeAuth).clicks(), HideAuthCallback(this))
        bindSubscribeUntilDestroy(RxBus.observe(AvatarAuthEvent::class.java), ApplyProfileStatusCallback(this))
    }

    override fun onResume() {
        super.onResume()
        // Runs after onCreate and on every return to the foreground, so each resume redraws text
        // and photos from the cached profile.
        val userProfile = UserCache.loadUserProfile(this)
        showUserProfile(userProfile)
        showPics(userProfile)
    }

    fun showPics(userProfile: UserProfile) {
        // A null or empty list changes nothing, so any adapter set earlier stays in place.
        if (userProfile.pics != null && userProfile.pics!!.size > 0){
            findViewById<RecyclerView>(R.id.userImageView).layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            // Blank entries are dropped before the adapter is built. For example, ["a.jpg", " ",
            // "b.jpg"] becomes two items. If every entry is blank, the adapter gets an empty
            // array.
            findViewById<RecyclerView>(R.id.userImageView).adapter = UserBannerAdapter(userProfile.pics?.filterNot { it.isBlank() }?.toTypedArray(), IgnoreIndexAction)
        }
    }

    /**
     * Returns the layout id for this screen to the base class.
     */
    override fun setupContentViewId(): Int {
        return R.layout.activity_me
    }
}
