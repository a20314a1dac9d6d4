/*
 * Shows the account and security screen. onCreate sets the title and binds clicks on the edit view
 * and back view to handlers that stay subscribed until the activity is destroyed. onResume reloads
 * the phone number from the cached user profile, so a profile saved while this screen was hidden
 * is shown when it returns.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity
import com.zalmevex.zanzan.util.UserCache

class AccountSafeActivity : BasicContentActivity() {

    override fun setupContentViewId(): Int = R.layout.activity_account_safe

    companion object {
        fun start(context: Context) {
            val intent = Intent(context,AccountSafeActivity::class.java)
            context.startActivity(intent)
        }
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("账户与安全")

        //绑定事件
        findViewById<TextView>(R.id.tvEditView).clicks()
                .bindSubscribeUntilDestroy(AccountSafeHandler(this))

        //绑定事件
        backView.clicks()
                .bindSubscribeUntilDestroy(AccountSafeBackHandler(this))


    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume rather than once in onCreate, so the shown phone tracks the
        // latest saved profile.
        findViewById<TextView>(R.id.tvPhoneView).text = UserCache.loadUserProfile(this).phone
    }

}
