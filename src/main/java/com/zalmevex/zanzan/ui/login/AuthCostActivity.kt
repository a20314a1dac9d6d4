/*
 * Drives a payment followed by face verification. fetchPayOrder requests an order for a pay method
 * and mode. The order can be paid through Alipay on a new worker thread (startPayThread) or
 * through the WeChat SDK (payWithWechat). submitPayResult asks the server to confirm an Alipay
 * payment, and PayStatusHandler resubmits until the status is 1 or five seconds have passed since
 * payStartTime. After a success, loadAuthStatus fetches an auth token, and startFaceVerify passes
 * a token to RPSDK. Each request chain runs its own subscribe and terminate hooks and is
 * subscribed with bindSubscribeUntilDestroy.
 */
package com.zalmevex.zanzan.ui.login

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.Toast
import com.alibaba.security.rp.RPSDK
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.base.BasicContentActivity
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.ui.me.data.model.Pay
import com.zalmevex.zanzan.ui.me.data.model.PayResultInfo
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.ioToUi
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.activity_auth_cost.*

class AuthCostActivity : BasicContentActivity() {
    // Each delegate takes a function object as its lazy initializer, so the value is built on
    // first access and then reused.
    private val viewModel by lazy(AuthCostProvider(this))

    private val loginViewModel by lazy(UserInfoProvider(this))

    val loadingDialog by lazy(AuthCostDialogProvider(this))

    val paySelectDialog by lazy(PaySelectDialogProvider(this))

    val gson by lazy(GsonProvider)

    val from by lazy(AuthFromExtraProvider(this))

    private var mHandler: Handler = PayResultHandler(this)

    // 开始查询支付结果的时间，-1 表示尚未开始
    private var payStartTime: Long = -1

    companion object {
        /**
         * from defaults to 0 and is stored under the FROM extra.
         */
        fun start(context: Context, from: Int = 0) {
            val intent = Intent(context, AuthCostActivity :: class.java)
            intent.putExtra("FROM", from)
            context.startActivity(intent)
        }
    }

    override fun setupContentViewId(): Int = R.layout.activity_auth_cost

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Back clicks, pay-button clicks and the RxBus event are subscribed once in onCreate.
        getBackView()
                .clicks()
                .bindSubscribeUntilDestroy(AuthCostFinishSubscriber(this))
        btnPlayView
                .clicks()
                .bindSubscribeUntilDestroy(AuthCostSubscriber(this))
        // WeChat payment results come in as WechatPayResultEvent on RxBus rather than as a return
        // value of payWithWechat.
        RxBus.observe(WechatPayResultEvent::class.java)
                .bindSubscribeUntilDestroy(AuthCostFaceSubscriber(this))
    }

    // mode goes both to the order request and to PayRequestObserver, so the response is handled
    // for the same mode it was created with.
    fun fetchPayOrder(payMethod: String, mode: Int) {
        viewModel.createPayment(payMethod, mode)
                .ioToUi()
                .doOnSubscribe(AuthCostShowAction(this))
                .doOnTerminate(AuthCostDismissAction(this))
                .bindSubscribeUntilDestroy(PayRequestObserver(this, mode))
    }

    fun startPayThread(orderInfo: String) {
        // Each call starts a new thread.
        Thread(AlipayPayRunnable(this, orderInfo)).start()
    }

    fun getHandler(): Handler = mHandler

    fun payWithWechat(orderInfo: Pay) {
        // Any exception while creating the API or building or sending the request is caught,
        // logged and shown as a toast.
        try {
            val msgApi = WXAPIFactory.createWXAPI(this, orderInfo.appid, true)
            val request = PayReq()
            request.appId = orderInfo.appid
            request.partnerId = orderInfo.partnerid
            request.prepayId = orderInfo.prepayid
            request.nonceStr = orderInfo.noncestr
            request.timeStamp = orderInfo.timestamp
            // The package field takes the fixed value the WeChat pay request expects.
            request.packageValue = "Sign=WXPay"
            request.sign = orderInfo.sign
            msgApi.sendReq(request)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "微信支付错误,请重试!", Toast.LENGTH_SHORT).show()
        }
    }

    fun startFaceVerify(verifyToken: String) {
        RPSDK.start(verifyToken, this, FaceAuthListener(this))
    }

    fun getPayStartTime(): Long = payStartTime

    fun setPayStartTime(time: Long) {
        payStartTime = time
    }

    // Only the first submission of a polling round sets payStartTime, and resubmissions from
    // PayStatusHandler keep it. For example, a first call at 1000 ms sets the start. A non-success
    // response read at 7000 ms has 6000 ms elapsed, which is at least 5000, so the round ends and
    // the start is reset to -1.
    fun submitPayResult(info: PayResultInfo) {
        if (payStartTime == -1L) {
            payStartTime = System.currentTimeMillis()
        }
        viewModel.verifyAlipayPayment(info)
                .ioToUi()
                .doOnSubscribe(AuthCostShowProgress(this))
                .doOnTerminate(AuthCostDismissProgress(this))
                .bindSubscribeUntilDestroy(AuthCostRequestBlock(this, info))
    }

    fun loadAuthStatus() {
        // PayStatusHandler calls this after a response with status 1.
        viewModel.getAuthToken()
                .ioToUi()
                .doOnSubscribe(AuthCostShowConsumer(this))
                .doOnTerminate(AuthCostDismissRunnable(this))
                .bindSubscribeUntilDestroy(AuthCostRequestObserver(this))
    }

    fun loadLoginStatus() {
        // Uses the user-info view model rather than the payment one.
        loginViewModel.fetchFvData()
                .ioToUi()
                .doOnSubscribe(AuthCostStartProgress(this))
                .doOnTerminate(AuthCostDismissLoading(this))
                .bindSubscribeUntilDestroy(AuthCostFvRequestBlock(this))
    }

}
