/*
 * Screen that sets its title and, in onCreate, subscribes four streams through
 * bindSubscribeUntilDestroy: AvatarAuthEvent posts from RxBus, clicks on the next button, clicks
 * on btnBlackView, and clicks on the back view. Each stream goes to its own subscriber, which
 * holds this activity, so the reactions themselves live in those subscriber classes.
 */
package com.zalmevex.zanzan.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Button
import app.resource.ViewIds
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity
import com.zalmevex.zanzan.util.RxBus

class AvatarAuthConfrimActivity : BasicContentActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.setTitle("真实头像认证")

        // Subscribed before the click streams, so AvatarAuthConfirmSubscriber receives the
        // AvatarAuthEvent posts from RxBus.
        bindSubscribeUntilDestroy(RxBus.observe(AvatarAuthEvent::class.java),
            AvatarAuthConfirmSubscriber(this))

        // 下一步
        bindSubscribeUntilDestroy(findViewById<Button>(ViewIds.btnAvatarAuthNextView).clicks(), AvatarAuthCostSubscriber(this))

        bindSubscribeUntilDestroy(findViewById<Button>(ViewIds.btnBlackView).clicks(), AvatarAuthHomeSubscriber(this))

        // 退出
        // Clicks on the title-bar back view go to AvatarAuthBackSubscriber.
        bindSubscribeUntilDestroy(getBackView().clicks(), AvatarAuthBackSubscriber(this))

    }

    override fun setupContentViewId(): Int = R.layout.activity_avatar_auth_confrim

    companion object {

        /**
         * Launches the screen without extras, so it needs no input data.
         */
        fun start(context: Context) {
            val starter = Intent(context, AvatarAuthConfrimActivity::class.java)
            context.startActivity(starter)
        }
    }


}
