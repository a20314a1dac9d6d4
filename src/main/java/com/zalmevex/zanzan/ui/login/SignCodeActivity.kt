/*
 * Drives a code-entry screen whose phone number and countdown length come from intent extras set
 * by start. Four EditText fields pass focus forward as text arrives and back on the delete key,
 * and the last field's changes and the verify button go to separate observer classes. Send and
 * sign-in requests go through the lazily built LoginRepository wrapper and ioToUi, showing the
 * shared loading dialog from subscription until the request ends. The companion gives those
 * observer classes access to the private phone and request methods. Every subscription goes
 * through bindSubscribeUntilDestroy, and the radar image spins only between onResume and onPause.
 */
package com.zalmevex.zanzan.ui.login

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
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
import com.zalmevex.zanzan.util.KeyboardUtils
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.ioToUi
import com.zalmevex.zanzan.util.observeUi
import com.zalmevex.zanzan.widget.LoadingDialogHelper
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

/**
 * 输入验证码
 */
class SignCodeActivity : BasicActivity() {
    /**
     * Read on first access; a missing extra gives null from getStringExtra, which fails here
     * because the property is a non-null String, so the screen must be opened with the phone extra
     * as start does.
     */
    private val phone: String by lazy { intent.getStringExtra("phone") }
    /**
     * Created on first request rather than at construction, wrapping the application's login
     * repository.
     */
    private val viewModel by lazy {
        LoginRepository(ZanZanApplication.from(this).loginRepository)
    }
    /**
     * Created on first use and shared by the send and sign-in requests; helper classes reach it
     * through getLoadingDialog.
     */
    internal val loadingDialog by lazy {
        LoadingDialogHelper.createLoadingDialog(this)
    }

    /**
     * Countdown length in seconds, 60 unless the intent or setInterval changes it; startCountdown
     * reads it once, so later changes only affect a later countdown.
     */
    var interval = 60

    override fun onCreate(savedInstanceState: Bundle?) {
        //先设置状态不需要变黑
        statusBarOpenDarkSwith(false)
        super.onCreate(savedInstanceState)

        // Must run before startCountdown below reads interval; a missing extra keeps 60.
        interval = intent.getIntExtra("interval", 60)

        setContentView(R.layout.activity_sign_code)

        //提示
        findViewById<TextView>(ViewIds.tipView).apply {
            // Reading phone here resolves the lazy extra during onCreate, so a missing extra
            // surfaces at once.
            text = "${getString(R.string.text_verify_tip)}${phone}"
        }

        //验证点击事件
        bindSubscribeUntilDestroy(findViewById<TextView>(ViewIds.pactView).clicks()) {
            // Registers a PactWebNavigationAction, built around a Code1Subscriber for this
            // activity, as the click handler.
            onNext(PactWebNavigationAction(Code1Subscriber(this@SignCodeActivity)))
        }

        //开始倒计时
        startCountdown()

        // textChanges emits the current text on subscribe, so the empty initial value takes the
        // first branch and keeps focus on field one; any non-empty value then moves focus to field
        // two.
        bindSubscribeUntilDestroy(findViewById<EditText>(ViewIds.etCode1).textChanges()) {
            onNext { code ->
                if(code.isEmpty()) {
                    // runOnUiThread runs the block immediately when already on the main thread,
                    // otherwise posts it.
                    runOnUiThread {
                        findViewById<EditText>(ViewIds.etCode1).apply {
                            isFocusable = true
                            requestFocus()
                        }
                    }
                    return@onNext
                }
                runOnUiThread {
                    findViewById<EditText>(ViewIds.etCode2).apply {
                        isFocusable = true
                        requestFocus()
                    }
                }
            }
        }
        // Same rule one step on: empty keeps focus on field two, non-empty moves it to field
        // three.
        bindSubscribeUntilDestroy(findViewById<EditText>(ViewIds.etCode2).textChanges()) {
            onNext { code ->
                if(code.isEmpty()) {
                    runOnUiThread {
                        findViewById<EditText>(ViewIds.etCode2).apply {
                            isFocusable = true
                            requestFocus()
                        }
                    }
                    return@onNext
                }
                runOnUiThread {
                    findViewById<EditText>(ViewIds.etCode3).apply {
                        isFocusable = true
                        requestFocus()
                    }
                }
            }
        }
        // Any delete key event on field two moves focus to field one; returning false leaves the
        // key unconsumed, so the field still handles it.
        findViewById<EditText>(ViewIds.etCode2).apply {
            setOnKeyListener { v, keyCode, event ->
                if(keyCode != KeyEvent.KEYCODE_DEL) { return@setOnKeyListener false}
                findViewById<EditText>(ViewIds.etCode1).apply {
                    isFocusable = true
                    requestFocus()
                }
                return@setOnKeyListener false
            }
        }
        // Empty keeps focus on field three, non-empty moves it to field four.
        bindSubscribeUntilDestroy(findViewById<EditText>(ViewIds.etCode3).textChanges()) {
            onNext { code ->
                if(code.isEmpty()) {
                    runOnUiThread {
                        findViewById<EditText>(ViewIds.etCode3).apply {
                            isFocusable = true
                            requestFocus()
                        }
                    }
                    return@onNext
                }
                runOnUiThread {
                    findViewById<EditText>(ViewIds.etCode4).apply {
                        isFocusable = true
                        requestFocus()
                    }
                }
            }
        }
        // Delete on field three sends focus back to field two, again without consuming the key.
        findViewById<EditText>(ViewIds.etCode3).apply {
            setOnKeyListener { v, keyCode, event ->
                if(keyCode != KeyEvent.KEYCODE_DEL) { return@setOnKeyListener false}
                findViewById<EditText>(ViewIds.etCode2).apply {
                    isFocusable = true
                    requestFocus()
                }
                return@setOnKeyListener false
            }
        }
        // Field four has no next field, so a non-empty value hides the keyboard instead of moving
        // focus.
        bindSubscribeUntilDestroy(findViewById<EditText>(ViewIds.etCode4).textChanges()) {
            onNext { code ->
                if(code.isEmpty()) {
                    runOnUiThread {
                        findViewById<EditText>(ViewIds.etCode4).apply {
                            isFocusable = true
                            requestFocus()
                        }
                    }
                    return@onNext
                }
                runOnUiThread {
                    findViewById<EditText>(ViewIds.etCode4).apply { KeyboardUtils.hideKeyboard(this@SignCodeActivity, windowToken) }
                }
            }
        }
        // Delete on field four sends focus back to field three.
        findViewById<EditText>(ViewIds.etCode4).apply {
            setOnKeyListener { v, keyCode, event ->
                if(keyCode != KeyEvent.KEYCODE_DEL) { return@setOnKeyListener false}
                findViewById<EditText>(ViewIds.etCode3).apply {
                    isFocusable = true
                    requestFocus()
                }
                return@setOnKeyListener false
            }
        }
        // Sets the starting focus after all listeners are attached.
        findViewById<EditText>(ViewIds.etCode1).apply {
            isFocusable = true
            requestFocus()
        }

        // Verify button clicks are handled by SignCodePhoneObserver.
        bindSubscribeUntilDestroy(findViewById<Button>(ViewIds.verifyView).clicks(), SignCodePhoneObserver(this))
        // A second subscription to field four; each change reaches both this observer and the
        // focus handler above.
        bindSubscribeUntilDestroy(findViewById<EditText>(ViewIds.etCode4).textChanges(), SignCodeTextObserver(this))
    }

    /**
     * onPause cancels the animator and onResume builds a new one, so the radar only spins while
     * the screen is in front.
     */
    override fun onPause() {
        super.onPause()
        stopAnim(findViewById<ImageView>(ViewIds.radarView))
    }

    override fun onResume() {
        super.onResume()
        startAnim(findViewById<ImageView>(ViewIds.radarView))
    }

    /**
     * One full turn every 15 seconds at constant speed, restarting forever; the animator is stored
     * so stopAnim can cancel it, and onResume and onPause pair each start with a stop.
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

    /**
     * Latest animator from startAnim, null until the first onResume.
     */
    private var radarAnimator: ObjectAnimator? = null

    /**
     * Cancels the stored animator; does nothing before the first startAnim.
     */
    fun stopAnim(view: View) {
        radarAnimator?.cancel()
    }

    //开始倒计时
    fun startCountdown() {
        // Ticks once a second, first tick one second after subscribing, and completes after
        // interval ticks: with 60 that is ticks 0 to 59, then completion at about 60 s; 0
        // completes at once, and a negative value makes take throw.
        bindSubscribeUntilDestroy(observeUi(Observable.interval(1L, TimeUnit.SECONDS).take(interval.toLong())), CountdownSubscriber(this))
    }

    /**
     * The dialog shows on subscribe and is dismissed when the request completes or errors;
     * SendCodeRequestObserver receives the result.
     */
    private fun sendVerifyCode(phone: String) {
        val observable = viewModel.sendCode(phone).ioToUi()
                .doOnSubscribe { loadingDialog.show() }
                .doOnTerminate { loadingDialog.dismiss() }
        bindSubscribeUntilDestroy(observable, SendCodeRequestObserver(this))
    }

    /**
     * Same dialog handling as sendVerifyCode; the sign-in result goes to SignCodeRequestBuilder.
     */
    private fun submitVerifyCode(phone: String, code: String) {
        val observable = viewModel.signIn(phone, code).ioToUi()
                .doOnSubscribe { loadingDialog.show() }
                .doOnTerminate { loadingDialog.dismiss() }
        bindSubscribeUntilDestroy(observable, SignCodeRequestBuilder(this))
    }

    /**
     * Looked up on every access, not cached; each is null before setContentView or if the layout
     * lacks the id.
     */
    val etCode1: EditText? get() = findViewById(ViewIds.etCode1)
    val etCode2: EditText? get() = findViewById(ViewIds.etCode2)
    val etCode3: EditText? get() = findViewById(ViewIds.etCode3)
    val etCode4: EditText? get() = findViewById(ViewIds.etCode4)

    /**
     * Returns the lazy dialog, creating it on the first call.
     */
    fun getLoadingDialog() = loadingDialog

    companion object {
        fun getPhone(activity: SignCodeActivity) = activity.phone

        fun sendCode(activity: SignCodeActivity, phone: String) = activity.sendVerifyCode(phone)

        fun verifyCode(activity: SignCodeActivity, phone: String, code: String) = activity.submitVerifyCode(phone, code)

        /**
         * Only a countdown started after this call uses the new value.
         */
        fun setInterval(activity: SignCodeActivity, interval: Int) {
            activity.interval = interval
        }



        /**
         * Puts in the phone and interval extras that onCreate and the phone property read.
         */
        fun start(context: Context, phone: String, interval: Int) {
            context.startActivity(
                    Intent(context, SignCodeActivity::class.java).apply {
                        putExtra("phone", phone)
                        putExtra("interval", interval)
                    })
        }
    }
}
