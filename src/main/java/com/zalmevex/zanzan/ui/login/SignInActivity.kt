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

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Request code 1 returning RESULT_OK closes this screen as well.
        if (resultCode == Activity.RESULT_OK && 1 == requestCode) {
            finish()
        }
    }

    /**
     * The view model is built on first use through SignInRepositoryLazy.
     */
    private val viewModel by lazy(SignInRepositoryLazy(this))
    private val loadingDialog by lazy {
        LoadingDialogHelper.createLoadingDialog(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        //先设置状态不需要变黑
        statusBarOpenDarkSwith(false)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_sign_in)

        // The login button stays disabled until the phone text passes isPhoneValid.
        findViewById<Button>(ViewIds.loginView).apply {
            isEnabled = false
        }

        //登录按钮
        bindSubscribeUntilDestroy(findViewById<Button>(ViewIds.loginView).clicks()) {
            onNext {
                //检查手机号
                val phone = findViewById<EditText>(ViewIds.phoneView).text.getTrimString()

                val bool = isPhoneValid(phone)
                if (!bool) {
                    toast("请先输入有效的手机号码"); return@onNext
                }
                requestVerifyCode(phone)
            }
        }

        //手机号输入
        bindSubscribeUntilDestroy(findViewById<EditText>(ViewIds.phoneView).textChanges()) {
            onNext {
                val phone = it.getTrimString()
                // Re-checked on every text change, so the button follows the current input.
                findViewById<Button>(ViewIds.loginView).apply { isEnabled = isPhoneValid(phone) }
            }
        }

        //服务协议点击
        bindSubscribeUntilDestroy(findViewById<TextView>(ViewIds.pactView).clicks()) {
            onNext { }
        }

        //登录事件
        bindSubscribeUntilDestroy(RxBus.observe(SignEvent::class.java)) {
            onError { "错误 ${it.message}" }
            onNext {
                //程序异常 整个程序全部重启
                if (it is SignAbort) {
                    Intent(this@SignInActivity, LaunchActivity::class.java).apply {
                        flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP //同一个task内所有位于新建的Activity之上的Activities都将结束
                                or Intent.FLAG_ACTIVITY_SINGLE_TOP//如果将要启动的Activity已经存在与栈顶，则复用不会新建新的activity
                                or Intent.FLAG_ACTIVITY_NEW_TASK)//在全新的task中创建activity
                    }.apply(::startActivity)
                    if (ZanZanApplication.isID) {
                        ZanZanApplication.app().logoutComponent()
                    }
                }
                // Every sign event, including aborts, is shown as a toast.
                toast(it.toString())
                when (it) {
                    is SignSuccess -> {
                        //回到登录成功的activity
                        SignCompleteActivity.start(this@SignInActivity)
                        // Only success closes this screen; failure and cancel leave it open.
                        finish()
                    }
                    is SignFailed -> {
                    }
                    is SignCancel -> {
                    }
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        stopAnim(findViewById<ImageView>(ViewIds.radarView))
    }

    override fun onResume() {
        super.onResume()
        startAnim(findViewById<ImageView>(ViewIds.radarView))
    }

    fun startAnim(view: View) {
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

    //请求验证码
    private fun requestVerifyCode(phone: String) {
        val observable = viewModel.sendCode(phone).ioToUi()
                .doOnSubscribe { loadingDialog.show() }
                .doOnTerminate { loadingDialog.dismiss() }
        bindSubscribeUntilDestroy(observable) {
            onNext {
                // The server's resend interval is passed on so the code screen's countdown matches
                // it.
                SignCodeActivity.start(this@SignInActivity, phone, it.sendinterval.safeInt())
            }
            onError {
                toast("获取验证码失败 ${it.message}")
            }
        }
    }

    companion object {
        fun start(context: Context) {
            // A new task, since the IM observers start it from the application context.
            context.startActivity(
                    Intent(context, SignInActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            )
        }
    }
}
