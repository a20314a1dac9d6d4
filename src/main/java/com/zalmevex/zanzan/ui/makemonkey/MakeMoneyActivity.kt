/*
 * Screen that fetches the user profile on creation and offers referral-sharing and web-page
 * entries. The fetch result goes to MakeMoneyProfileRequestHandler. The share dialog opens on two
 * paths: a click on the share card, or a changeShareTemplet event from RxBus. Both paths pass the
 * shared index to the dialog before showing it. Every click and event subscription is bound until
 * the activity is destroyed.
 */
package com.zalmevex.zanzan.ui.makemonkey

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.CardView
import android.widget.TextView
import android.widget.Toast
import app.config.AppConfig
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity
import com.zalmevex.zanzan.ui.home.WebActivity
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.ui.me.changeShareTemplet
import com.zalmevex.zanzan.ui.user.UserApiClient
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.ioToUi
import com.zalmevex.zanzan.widget.ShareDialog

class MakeMoneyActivity : BasicContentActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, MakeMoneyActivity::class.java))
        }
    }

    /**
     * Built lazily by MakeMoneyApiClientFactory on first use, which is the profile load in
     * onCreate.
     */
    private val viewModel: UserApiClient by lazy(MakeMoneyApiClientFactory(this))
    /**
     * The share-card click reads this; while it is null, that click only shows a toast.
     */
    var userProfile:UserProfile? =null

    /**
     * Selected share template, starting at 0; changed only by the RxBus event and handed to the
     * dialog on each show.
     */
    private var index:Int=0
    fun setIndex(indexNew:Int){
        index=indexNew
    }
    fun getIndex():Int{
        return index
    }

    private fun loadUserProfile(){
        // Passes null for both fetch arguments; the handler receives the result on the UI thread.
        bindSubscribeUntilDestroy(viewModel.fetchUserProfile(null, null).ioToUi(), MakeMoneyProfileRequestHandler(this))
    }

    // Shows the direct, indirect and FC referral counts of the profile
    fun updateRecommendViews(userProfile: UserProfile){
        // Without a recommend object, the three views keep whatever text the layout gives them.
        if (userProfile.recommend!=null){
            findViewById<TextView>(R.id.directNumView).text=userProfile.recommend?.direct_num
           findViewById< TextView>(R.id.indirectNumView).text=userProfile.recommend?.indirect_num

           findViewById< TextView>(R.id.FCNumView).text=userProfile.recommend?.FC_direct_num
        }
    }

    /**
     * Created on first access, so the dialog is built only when first shown.
     */
    val shareDialog: ShareDialog by lazy(MakeMoneyRecommendFactory(this))

    override fun setupContentViewId(): Int {
        return R.layout.activity_make_money
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        this.title =   ("")
        loadUserProfile()

        getBackView().clicks().bindSubscribeUntilDestroy{
            setOnNext {
                finish()
            }
        }

        RxBus.observe(changeShareTemplet::class.java).bindSubscribeUntilDestroy {
            setOnNext {
                // Stores the event's index before the dialog reads it, so the dialog opens on the
                // newly chosen template.
                setIndex(it.index)
                shareDialog.setSelectedIndex(getIndex())
                shareDialog.show() }
        }
        findViewById<CardView>(R.id.cvShareView).clicks().bindSubscribeUntilDestroy {
            setOnNext {
              // A profile whose recommend text is an empty array fails this check and gets the
              // toast instead of the dialog.
              if(userProfile?.recommend!=null&&userProfile?.recommend?.text!=null
                      &&userProfile?.recommend?.text!!.size>0) {
                  shareDialog.setSelectedIndex(getIndex())
                  shareDialog.show() }else{
                  Toast.makeText(this@MakeMoneyActivity,"",Toast.LENGTH_SHORT).show()
              }
            }
        }
        findViewById<CardView>(R.id.aboutMeView).clicks().bindSubscribeUntilDestroy {
            setOnNext {
                WebActivity.start(this@MakeMoneyActivity, "", AppConfig.aboutUrl)
            }
        }
        // Each link is handled by its own binder class, which receives this activity.
        findViewById<TextView>(R.id.tvRaiderView).clicks().bindSubscribeUntilDestroy(MakeMoneyStrategiesWebBinder(this))
        findViewById<TextView>(R.id.tvModeView).clicks().bindSubscribeUntilDestroy(MakeMoneyIncomeApproachWebBinder(this))
        findViewById<TextView>(R.id.tvRuleVule).clicks().bindSubscribeUntilDestroy(MakeMoneyRecommendedWebBinder(this))


    }
}
