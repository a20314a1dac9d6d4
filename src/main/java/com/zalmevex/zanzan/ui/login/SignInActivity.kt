/*
 * Phone-number sign-in screen: phone text changes, login clicks, agreement clicks and SignEvent
 * posts on RxBus each go to a separate subscriber class. Requesting a code runs sendCode through
 * the lazily built LoginRepository, with the loading dialog shown while the request runs, and
 * SendCodeSubscriber handles the reply. The screen closes itself when a child started with request
 * code 1 returns RESULT_OK, and the radar image spins only while the screen is resumed.
 */
package com.zalmevex.zanzan.ui.login

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import app.resource.ViewIds
import com.jakewharton.rxbinding2.view.clicks
import com.jakewharton.rxbinding2.widget.textChanges
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicActivity
import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.ioToUi
import com.zalmevex.zanzan.widget.LoadingDialogHelper

class SignInActivity : BasicActivity() {

    /**
     * Only request code 1 with RESULT_OK closes this screen; cancelled results and other request
     * codes leave it open.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && 1 == requestCode) {
            finish()
        }
    }

    /**
     * lazy takes the SignInRepositoryLazy instance as its initializer function, so the repository
     * is built on first use.
     */
    private val viewModel by lazy(SignInRepositoryLazy(this))
    val loadingDialog by lazy {
        LoadingDialogHelper.createLoadingDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //先设置状态不需要变黑
        statusBarOpenDarkSwith(false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)

        // The login button stays disabled until the phone text passes isValidPhone.
        findViewById<Button>(ViewIds.loginView).apply {
            isEnabled = false
        }

        //登录按钮
        bindSubscribeUntilDestroy(findViewById<Button>(ViewIds.loginView).clicks(), SignInPhoneInputBlock(this))

        //手机号输入
        bindSubscribeUntilDestroy(findViewById<EditText>(ViewIds.phoneView).textChanges(), SignInPhoneTextBlock(this))

        //服务协议点击
        bindSubscribeUntilDestroy(findViewById<TextView>(ViewIds.pactView).clicks(), SignInAgreementSubscriber(this))

        //登录事件
        bindSubscribeUntilDestroy(RxBus.observe(SignEvent::class.java), SignInResultSubscriber(this))
    }

    override fun onPause() {
        super.onPause()
        stopAnim(findViewById<ImageView>(ViewIds.radarView))
    }

    override fun onResume() {
        super.onResume()
        startAnim(findViewById<ImageView>(ViewIds.radarView))
    }

    /**
     * Same radar animation as the code screen: one turn per 15 seconds, forever, stored so
     * stopAnim can cancel it.
     */
    fun startAnim(view: View) {
        val animator = ObjectAnimator.ofFloat(view, "rotation", 0.0f, 360.0f).apply {
            duration = 15000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
        }
        animator.start()
        radarAnimator = animator
    }

    private var radarAnimator: ObjectAnimator? = null

    fun stopAnim(view: View) {
        radarAnimator?.cancel()
    }

    //请求验证码
    private fun requestVerifyCode(phone: String) {
        // The dialog appears on subscribe and is dismissed when the request completes or errors.
        val observable = viewModel.sendCode(phone).ioToUi()
                .doOnSubscribe { loadingDialog.show() }
                .doOnTerminate { loadingDialog.dismiss() }
        // Only status 1 opens the code screen with the server's resend interval; SendCodeSubscriber
        // shows any other status's message.
        bindSubscribeUntilDestroy(observable, SendCodeSubscriber(this, phone))
    }

    companion object {

        /**
         * Lets subscriber classes reach the private request method with a phone number.
         */
        fun requestVerifyCode(activity: SignInActivity, phone: String) = activity.requestVerifyCode(phone)

        fun start(context: Context) {
            // A new task, since the IM observers start it from the application context.
            context.startActivity(
                    Intent(context, SignInActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
