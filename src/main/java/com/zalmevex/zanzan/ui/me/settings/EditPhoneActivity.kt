/*
 * Lets the user bind a new phone number: a code is sent to that number, and then the number and
 * code are submitted together. Clicks on the back, send-code and next buttons go to small
 * subscriber classes. After they check the input, those classes call back into requestCode and
 * verifyAndBind. Both requests run through ioToUi and are wrapped with show and hide steps for a
 * loading view. Because the hide step is in doFinally, the view is hidden whether the call
 * completes, fails or is disposed.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.support.v7.app.AlertDialog
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.ui.me.MeRequester
import com.zalmevex.zanzan.util.ioToUi
import com.zalmevex.zanzan.util.observeUi
import io.reactivex.Observable
import kotlinx.android.synthetic.main.activity_edit_phone.*
import java.util.concurrent.TimeUnit

class EditPhoneActivity : BasicContentActivity() {

    internal val user: UserProfile by lazy(UserProfileProvider(this))
    private val viewModel: MeRequester by lazy(MeViewModelProvider(this))
    internal val loadingDialog: AlertDialog by lazy(AlertDialogInitializer(this))
    /**
     * Sets how many one-second ticks startCountdown emits, so a value of 60 gives a 60-second
     * countdown.
     */
    internal var interval = 60

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setTitle("填写手机号")
        tvCurrentPhoneView.text = "当前绑定号码：${user.phone}"
        bindSubscribeUntilDestroy(backView.clicks(), BackClickSubscriber(this))
        bindSubscribeUntilDestroy(btnCodeView.clicks(), SendCodeSubscriber(this))
        bindSubscribeUntilDestroy(btnNext.clicks(), EditPhoneSubscribeBlock(this))
    }

    internal fun requestCode(phone: String) {
        val observable = ioToUi(viewModel.sendPhoneCode(phone))
                .doOnSubscribe(ShowLoadingConsumer(this))
                .doFinally(HideLoadingAction(this))
        bindSubscribeUntilDestroy(observable, SendCodeBlock(this))
    }

    internal fun verifyAndBind(phone: String, code: String) {
        val observable = ioToUi(viewModel.bindPhone(phone, code))
                .doOnSubscribe(ShowProgressConsumer(this))
                .doFinally(HideProgressAction(this))
        bindSubscribeUntilDestroy(observable, ChangePhoneBlock(this, phone))
    }

    fun startCountdown() {
        // take(interval) ends the stream after that many ticks, and each tick is passed to
        // CountdownCodeBlock through observeUi.
        bindSubscribeUntilDestroy(observeUi(Observable.interval(1, TimeUnit.SECONDS).take(interval.toLong())), CountdownCodeBlock(this))
    }

    override fun setupContentViewId(): Int = R.layout.activity_edit_phone

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, EditPhoneActivity::class.java))
        }
    }
}
