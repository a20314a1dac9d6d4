/*
 * Shows four splash images as a horizontal pager with an attached page indicator. Clicks on
 * startView go to SignInSetup.setupSignInRequest. markSplashShown sets sp_is_splash, which
 * LauncherActivity.isSplash reads to decide whether to send the user here again.
 */
package com.zalmevex.zanzan.ui.launcher

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicActivity
import com.zalmevex.zanzan.util.PreferenceDelegate
import kotlinx.android.synthetic.main.activity_splash.*

class SplashActivity : BasicActivity() {

    companion object {
        /**
         * Starts the activity without flags and leaves the caller running. LauncherActivity
         * finishes itself after calling this.
         */
        fun start(context: Context) {
            Intent(context, SplashActivity::class.java).run {
                context.startActivity(this)
            }
        }
    }

    fun initBanner() {
        val images = arrayOf(R.drawable.splash1, R.drawable.splash2, R.drawable.splash3,R.drawable.splash4)

        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        recyclerView.adapter = SplashAdapter(images, PageSelectedListener(this, images)::updatePageIndicator)

        indicator.attachToRecyclerView(recyclerView)
    }

    fun markSplashShown() {
        // Assigning through the delegate writes the preference. The local variable has no other
        // use.
        var splashShown: Boolean by PreferenceDelegate(this, "sp_is_splash", false)
        splashShown = true
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_splash)
        initBanner()
        bindSubscribeUntilDestroy(startView.clicks(), SignInSetup(this)::setupSignInRequest)
    }
}
