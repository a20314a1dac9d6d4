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
     * Read lazily on first use; the intent is expected to carry "phone", as start() always puts
     * it.
     */
    private val phone: String by lazy { intent.getStringExtra("phone") }
    private val viewModel by lazy {
        LoginViewModel(ZanZanApplication.from(this).repositoryComponent())
    }
    private val loadingDialog by lazy {
        LoadingDialogHelper.createLoadingDialog(this)
    }

    var interval = 60

    override fun onCreate(savedInstanceState: Bundle?) {
        //先设置状态不需要变黑
        statusBarOpenDarkSwith(false)
        super.onCreate(savedInstanceState)

        // Overrides the field default with the interval the previous screen passed; 60 is used
        // only when the extra is absent.
        interval = intent.getIntExtra("interval", 60)

        setContentView(R.layout.activity_sign_code)

        //提示
        findViewById<TextView>(ViewIds.tipView).apply {
            text = "${getString(R.string.text_verify_tip)}${phone}"
        }

        //验证点击事件
        bindSubscribeUntilDestroy(findViewById<TextView>(ViewIds.pactView).clicks()) {
            onNext { sendVerifyCode(phone) }
        }

        //开始倒计时
        startCountdown()

        bindSubscribeUntilDestroy(findViewById<EditText>(ViewIds.etCode1).textChanges()) {
            // An empty box keeps focus here; a filled one moves focus on to the next digit box,
            // chaining the four boxes.
            onNext { code ->
                if(code.isEmpty()) {
                    vMainScope {
                        findViewById<EditText>(ViewIds.etCode1).apply {
                            isFocusable = true
                            requestFocus()
                        }
                    }
                    return@onNext
                }
                vMainScope {
                    findViewById<EditText>(ViewIds.etCode2).apply {
                        isFocusable = true
                        requestFocus()
                    }
                }
            }
        }
        bindSubscribeUntilDestroy(findViewById<EditText>(ViewIds.etCode2).textChanges()) {
            onNext { code ->
                if(code.isEmpty()) {
                    vMainScope {
                        findViewById<EditText>(ViewIds.etCode2).apply {
                            isFocusable = true
                            requestFocus()
                        }
                    }
                    return@onNext
                }
                vMainScope {
                    findViewById<EditText>(ViewIds.etCode3).apply {
                        isFocusable = true
                        requestFocus()
                    }
                }
            }
        }
        findViewById<EditText>(ViewIds.etCode2).apply {
            // On delete, focus moves back one box; returning false lets the EditText still process
            // the key itself.
            setOnKeyListener { v, keyCode, event ->
                if(keyCode != KeyEvent.KEYCODE_DEL) { return@setOnKeyListener false}
                findViewById<EditText>(ViewIds.etCode1).apply {
                    isFocusable = true
                    requestFocus()
                }
                return@setOnKeyListener false
            }
        }
        bindSubscribeUntilDestroy(findViewById<EditText>(ViewIds.etCode3).textChanges()) {
            onNext { code ->
                if(code.isEmpty()) {
                    vMainScope {
                        findViewById<EditText>(ViewIds.etCode3).apply {
                            isFocusable = true
                            requestFocus()
                        }
                    }
                    return@onNext
                }
                vMainScope {
                    findViewById<EditText>(ViewIds.etCode4).apply {
                        isFocusable = true
                        requestFocus()
                    }
                }
            }
        }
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
        bindSubscribeUntilDestroy(findViewById<EditText>(ViewIds.etCode4).textChanges()) {
            onNext { code ->
                if(code.isEmpty()) {
                    vMainScope {
                        findViewById<EditText>(ViewIds.etCode4).apply {
                            isFocusable = true
                            requestFocus()
                        }
                    }
                    return@onNext
                }
                vMainScope {
                    // The last box has no next box, so filling it hides the keyboard instead of
                    // moving focus.
                    findViewById<EditText>(ViewIds.etCode4).apply { hideKeyBoard() }
                }
            }
        }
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
        // Focus starts in the first box so typing begins with the first digit.
        findViewById<EditText>(ViewIds.etCode1).apply {
            isFocusable = true
            requestFocus()
        }

        bindSubscribeUntilDestroy(findViewById<Button>(ViewIds.verifyView).clicks()) {
            onNext {
                val code1 = findViewById<EditText>(ViewIds.etCode1).text.getTrimString()
                val code2 = findViewById<EditText>(ViewIds.etCode2).text.getTrimString()
                val code3 = findViewById<EditText>(ViewIds.etCode3).text.getTrimString()
                val code4 = findViewById<EditText>(ViewIds.etCode4).text.getTrimString()

                // Every box must be non-empty before submitting; the first empty one shows a toast
                // and stops.
                if (code1.isEmpty()) {
                    toast("请先输入验证码")
                    return@onNext
                }
                if (code2.isEmpty()) {
                    toast("请先输入验证码")
                    return@onNext
                }
                if (code3.isEmpty()) {
                    toast("请先输入验证码")
                    return@onNext
                }
                if (code4.isEmpty()) {
                    toast("请先输入验证码")
                    return@onNext
                }

                // The four single-digit boxes are joined in order into one code, e.g.
                // "1","2","3","4" gives "1234".
                submitVerifyCode(phone, "$code1$code2$code3$code4")
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Pauses the radar spin while the screen is not visible; onResume starts a new animator.
        stopAnim(findViewById<ImageView>(ViewIds.radarView))
    }

    override fun onResume() {
        super.onResume()
        startAnim(findViewById<ImageView>(ViewIds.radarView))
    }

    fun startAnim(view: View) {
        // One full turn every 15 seconds at constant speed, restarting forever until cancelled.
        val animator = ObjectAnimator.ofFloat(view, "rotation", 0.0f, 360.0f).apply {
            duration = 15000
            repeatCount = ValueAnimator.INFINITE
            repeatMode = ValueAnimator.RESTART
            interpolator = LinearInterpolator()
        }
        animator.start()
    }

    fun stopAnim(view: View) {
        view.animate().cancel()
    }

    //开始倒计时
    fun startCountdown() {
        // take(interval) limits the stream to exactly interval ticks, so it completes when the
        // count reaches zero.
        bindSubscribeUntilDestroy(observeUi(Observable.interval(1L, TimeUnit.SECONDS).take(interval.toLong()))) {
            onNext {
                // Ticks arrive as 0, 1, 2...; with interval 60 the label counts 59 down to 0, and
                // the button re-enables on the last tick.
                val currentCountDown = interval - it - 1
                vMainScope {
                    findViewById<Button>(ViewIds.sendView).apply {
                        isEnabled = currentCountDown == 0L
                        text = if (isEnabled) {
                            "重新获取"
                        } else {
                            "重新获取(${currentCountDown})"
                        }
                    }
                }
            }
        }
    }

    private fun sendVerifyCode(phone: String) {
        val observable = viewModel.sendCode(phone).ioToUi()
                .doOnSubscribe { loadingDialog.show() }
                .doOnTerminate { loadingDialog.dismiss() }
        bindSubscribeUntilDestroy(observable) {
            onNext {
                //启动倒计时
                findViewById<Button>(ViewIds.sendView).apply {
                    isEnabled = false
                    // Shows the full interval immediately, before the first tick one second later.
                    text = "重新获取(${interval})"
                }
                // Starts a second countdown subscription; any earlier one still running keeps
                // writing to the same button until it completes.
                startCountdown()
                toast("验证码发送成功")
            }
            onError {
                toast("验证码发送失败 ${it.message}")
            }
        }
    }

    private fun submitVerifyCode(phone: String, code: String) {
        val observable = viewModel.signIn(phone, code).ioToUi()
                .doOnSubscribe { showLoadingDialog("登录中") }
                .doOnTerminate { dismissLoadingDialog() }
        bindSubscribeUntilDestroy(observable) {
            onNext {
                // loginComponent takes three outcomes; each opens a different next screen, closes
                // this one and posts whether avatar auth succeeded.
                app().loginComponent(it, {
                    SignInHomeActivity.start(this@SignCodeActivity, this)
                    finish()

                    RxBus.post(AvatarAuthEvent(true))
                }, {
                    AvatarAuthActivity.start(this@SignCodeActivity)
                    finish()

                    RxBus.post(AvatarAuthEvent(false))
                }, {
                    UserSexActivity.start(this@SignCodeActivity)
                    finish()

                    RxBus.post(AvatarAuthEvent(false))
                })
            }
            onError {
                toast("登录失败 ${it.message}")
            }
        }
    }

    companion object {
        /**
         * Both extras are read back in onCreate under the same keys.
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
