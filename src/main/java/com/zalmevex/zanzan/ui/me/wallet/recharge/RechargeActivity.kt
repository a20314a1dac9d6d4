/*
 * Lets the user pick a recharge option from a three-column grid and pay for it with Alipay or
 * WeChat. The option list is loaded through MeRequester when the screen opens. The recharge button
 * reads the adapter's selection, stores its goods number and opens the payment dialog with its
 * price. mHandler takes result maps sent in messages with what 1, parses a successful one with
 * Gson and passes it to verifyPayResult. WeChat results arrive only as WechatPayResultEvent on
 * RxBus; a success posts RechargeEvent and closes the screen.
 */
package com.zalmevex.zanzan.ui.me.wallet.recharge

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Message
import timber.log.Timber
import android.support.v7.app.AlertDialog
import android.support.v7.widget.GridLayoutManager
import android.text.TextUtils
import android.widget.Toast
import com.google.gson.Gson
import com.jakewharton.rxbinding2.view.clicks
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.base.BasicContentActivity
import com.zalmevex.zanzan.ui.login.WechatPayResultEvent
import com.zalmevex.zanzan.ui.me.MeRequester
import com.zalmevex.zanzan.ui.me.data.model.Pay
import com.zalmevex.zanzan.ui.me.data.model.PayResult
import com.zalmevex.zanzan.ui.me.data.model.PayResultInfo
import com.zalmevex.zanzan.ui.me.data.model.RechargeList
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.ioToUi
import com.zalmevex.zanzan.widget.LoadingDialogHelper
import com.zalmevex.zanzan.widget.PaySelectDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import kotlinx.android.synthetic.main.activity_recharge.*

class RechargeActivity : BasicContentActivity() {

    private var adapter: RechargeListAdapter? = null

    // lazy accepts any () -> T, so the factory object is itself the initializer and builds the
    // requester on first use.
    private val viewModel : MeRequester by lazy(RechargeRequestFactory(this))

    val loadingDialog: AlertDialog by lazy { LoadingDialogHelper.createLoadingDialog(this) }

    val paySelectDialog: PaySelectDialog by lazy(PaymentDialogFactory(this))

    private val gson : Gson  by lazy(GsonProvider)

    // Goods number of the option that was selected at the last recharge click; it stays empty
    // until the button is pressed with a selection.
    var goodsNumber = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)//返回
        backView.clicks().bindSubscribeUntilDestroy {
            onNext {
                finish()
            }
        }
//充值按钮
        btnRechargeView.clicks().bindSubscribeUntilDestroy {
            onNext {
                // Copied into a local so the nullable, mutable property can be smart-cast after
                // the null check.
                val adapter = adapter
                // selectedPosition stays -1 until an item is chosen, so a list that is unloaded or
                // has no selection falls through to the toast.
                if (adapter != null && adapter.selectedPosition != -1) {
                    goodsNumber = adapter.data[adapter.selectedPosition].goods_number
                    paySelectDialog.setMoney(adapter.data[adapter.selectedPosition].price.toString())
                    paySelectDialog.show()
                } else {
                    Toast.makeText(this@RechargeActivity, "请选择充值项", Toast.LENGTH_SHORT).show()
                }
            }
        }

        // Only successful WeChat results act here; a failed event is ignored and the screen stays
        // open.
        RxBus.observe(WechatPayResultEvent::class.java).bindSubscribeUntilDestroy {
            onNext {
                if (it.isSuccess) {
                    Toast.makeText(this@RechargeActivity, "充值完成", Toast.LENGTH_SHORT).show()
                    RxBus.post(RechargeEvent(true))
                    finish()
                }
            }
        }
        loadRechargeList()
    }

    private fun loadRechargeList() {
        // doFinally dismisses the loading dialog after success, error or disposal alike.
        viewModel.rechargeList.ioToUi()
                .doOnSubscribe(ShowLoadingConsumer(this)).doFinally(DismissLoadingAction(this))
                .bindSubscribeUntilDestroy(RechargeListRequest(this))
    }

    fun showRechargeList(list: MutableList<RechargeList>) {
        // A new adapter is built on each call, so any earlier selection resets to -1; item clicks
        // show the tapped price in moneyView.
        adapter = RechargeListAdapter(list) { rechargeList, intPosition ->
            moneyView.text = rechargeList.price.toString()
            Timber.d(rechargeList.description)
        }

        recyclerView.layoutManager = GridLayoutManager(this, 3)
        recyclerView.adapter = adapter
        adapter!!.notifyDataSetChanged()
    }

    // payType goes both into the order request and to PayRequest, which receives the order result.
    fun createOrder(goodsNumber: String, payType: Int) {
        viewModel.createPayment(goodsNumber, payType).ioToUi()
                .doOnSubscribe(ShowOrderLoadingConsumer(this)).doFinally(DismissOrderLoadingAction(this))
                .bindSubscribeUntilDestroy(PayRequest(this, payType))
    }


    // Handler() binds to the looper of the thread that constructs the activity, which is the main
    // thread, so handleMessage may touch views even when the message was sent from another thread.
    val mHandler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            // Messages that are null or have any other what value are ignored.
            if (msg != null && msg.what == 1) {
                @Suppress("UNCHECKED_CAST")
                val rawResult = msg.obj as Map<String, String>
                val payResult = PayResult(rawResult)
                // TextUtils.equals is null-safe, so a missing status counts as failure.
                if (TextUtils.equals(payResult.resultStatus, "9000")) {
                    try {
                        val resultInfo = gson.fromJson(payResult.result, PayResultInfo::class.java)
                        verifyPayResult(resultInfo)
                    } catch (e: Exception) {
                        Timber.d(e)
                        Toast.makeText(this@RechargeActivity, "支付错误", Toast.LENGTH_SHORT).show()
                    }
                } else {
                    Toast.makeText(this@RechargeActivity, "支付失败", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
    // -1 marks that no verification has started yet; verifyPayResult replaces it only once.
    var payStartTime: Long = -1

    /**
     * 支付宝支付调起
     */
    fun payAlipay(orderInfo: String) {
        // Runs PayRunnable on a new plain thread, off the UI thread.
        Thread(PayRunnable(this, orderInfo)).start()
    }

    /**
     * 微信支付调起
     * */
    fun payWechat(orderInfo: Pay) {
        try {
            // The third argument asks the SDK to check the app signature.
            val api = WXAPIFactory.createWXAPI(this, orderInfo.appid, true)
            val req = PayReq()
            req.appId = orderInfo.appid
            req.partnerId = orderInfo.partnerid
            req.prepayId = orderInfo.prepayid
            req.nonceStr = orderInfo.noncestr
            req.timeStamp = orderInfo.timestamp
            req.packageValue = "Sign=WXPay"
            req.sign = orderInfo.sign
            // sendReq returns no payment outcome; this screen learns of success only through
            // WechatPayResultEvent.
            api.sendReq(req)
        } catch (e: Exception) {
            e.printStackTrace()
            Toast.makeText(this, "微信支付错误,请重试!", Toast.LENGTH_SHORT).show()
        }

    }

    /**
     * 验证支付结果
     */
    fun verifyPayResult(result: PayResultInfo) {
        // Only the first check of a payment starts the 5 s window.
        if (payStartTime == -1L) {
            payStartTime = System.currentTimeMillis()
        }
        // A verification request is sent on every call, but payStartTime keeps the time of the
        // first one.
        viewModel.verifyAlipayPayment(result).ioToUi()
                .doOnSubscribe(RechargeProgressShower(this)).doFinally(RechargeProgressDismisser(this))
                .bindSubscribeUntilDestroy(PayResultRequest(this, result))
    }

    override fun setupContentViewId() = R.layout.activity_recharge
    // Named companion, so callers open the screen with RechargeActivity.start(context).
    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, RechargeActivity::class.java))
        }
    }

}
