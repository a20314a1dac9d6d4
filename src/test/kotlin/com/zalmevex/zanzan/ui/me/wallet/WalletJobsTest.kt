package com.zalmevex.zanzan.ui.me.wallet

import android.app.Activity
import android.os.Environment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.config.AppConfig
import com.alipay.sdk.app.PayTask
import com.zalmevex.zanzan.AppTestBase
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.ui.me.MeActivity
import com.zalmevex.zanzan.ui.me.data.model.WalletDetail
import com.zalmevex.zanzan.ui.me.wallet.detail.BillDetailActivity
import com.zalmevex.zanzan.ui.me.wallet.detail.WalletDetailActivity
import com.zalmevex.zanzan.ui.me.wallet.recharge.RechargeActivity
import com.zalmevex.zanzan.ui.me.wallet.recharge.RechargeEvent
import com.zalmevex.zanzan.ui.me.wallet.withdraw.BindAliPayActivity
import com.zalmevex.zanzan.ui.me.wallet.withdraw.WithdrawActivity
import com.zalmevex.zanzan.ui.me.wallet.withdraw.WithdrawSuccessActivity
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.UserCache
import com.zalmevex.zanzan.widget.PaySelectDialog
import com.zalmevex.zanzan.wxapi.WXPayEntryActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.ApiServer
import java.io.File

class WalletJobsTest : AppTestBase() {

    /**
     * This resets the payment result to the status under which the first recharge fails. Without
     * it, a "paid" status set in one test would carry over.
     */
    @After
    fun unpaid() = PayTask.setResultStatus("6001")

    /** A signed-in user with [coins]; the wallet as the Me page's wallet card opens it. */
    private fun wallet(phone: String, coins: Int): Pair<ApiServer.User, WalletActivity> {
        // Coins are set on the server's record, and the wallet reads them from there.
        val user = signIn(phone).apply { coin = coins }
        open(MeActivity::class.java).findViewById<View>(R.id.cvWalletView).performClick()
        val wallet: WalletActivity = start(nextScreen()!!)
        assertTrue(awaitTrue { wallet.wallet != null })
        return user to wallet
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    private fun <A : Activity> tap(activity: Activity, id: Int): A {
        activity.findViewById<View>(id).performClick()
        return start(nextScreen()!!)
    }

    @Test
    fun walletShowsTheBalanceAndReloadsOnEvents() {
        val (user, wallet) = wallet("13855550001", 120)
        assertEquals("120个", text(wallet, R.id.coinView))
        // 10 coins make one yuan: 120 coins show as about 12.00 yuan.
        assertEquals("约12.00元", text(wallet, R.id.moneyView))
        user.coin = 0
        // A recharge event makes the wallet reload the balance from the server.
        RxBus.post(RechargeEvent(true))
        assertTrue(awaitTrue { text(wallet, R.id.coinView) == "0个" })
        wallet.findViewById<View>(R.id.btnWithdrawView).performClick()
        // With no coins, the withdraw button only shows a toast and opens no screen.
        assertEquals("您当前没有可提现的金币呢", ShadowToast.getTextOfLatestToast())
        assertEquals(WalletDetailActivity::class.java, tap<Activity>(wallet, R.id.moreView).javaClass)
        assertEquals(InComeActivity::class.java, tap<Activity>(wallet, R.id.cvIncomeBreakdownView).javaClass)
    }

    @Test
    fun incomeShowsTheTotalsAndSavesAPicture() {
        val (user, wallet) = wallet("13855550002", 0)
        user.accountLog.add(mapOf("type_name" to "被赞收益", "change_coin" to 5))
        val income: InComeActivity = tap(wallet, R.id.cvIncomeBreakdownView)
        // One log entry of 5 coins gives a total of ¥5.
        assertTrue(awaitTrue { text(income, R.id.endAllMoneyView) == "收益总计：¥5元" })
        assertEquals("5", text(income, R.id.tvZanAmountView))
        idle()
        income.findViewById<View>(R.id.btnShareView).performClick()
        val dir = File(Environment.getExternalStorageDirectory().absolutePath + AppConfig.imageDir)
        // The picture is saved under the external image directory, with names starting "income_".
        assertTrue(awaitTrue { dir.listFiles()?.any { it.name.startsWith("income_") && it.length() > 0 } == true })
        // With recommend cleared from the cached profile, the invite button has no link to share.
        UserCache.saveUserProfile(app, UserCache.loadUserProfile(app).apply { recommend = null })
        val bare: InComeActivity = open(InComeActivity::class.java)
        bare.findViewById<View>(R.id.btnInviteView).performClick()
        assertEquals("获取分享链接错误", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun historyRetriesAndBillShowsItsRecord() {
        val (user, wallet) = wallet("13855550003", 0)
        val token = user.token
        // A refused token makes the history load fail, which brings up the error view with retry.
        user.token = "revoked"
        val history: WalletDetailActivity = tap(wallet, R.id.moreView)
        assertTrue(awaitTrue { history.findViewById<View>(R.id.errorView).isShown })
        user.token = token
        history.findViewById<View>(R.id.retryView).performClick()
        val list = history.findViewById<RecyclerView>(R.id.recyclerView)
        // The single item is the "没有更多了" footer: there are no records.
        assertTrue(awaitTrue { list.adapter?.itemCount == 1 })
        idle()
        assertEquals("没有更多了", (list.getChildAt(0) as TextView).text.toString())
        BillDetailActivity.start(app, WalletDetail(sn = "SN42", change_type = 1, change_coin = 60, money = 6.0, create_time = "2026-12-01 10:00:00"))
        val bill: BillDetailActivity = start(nextScreen()!!)
        assertEquals("SN42", text(bill, R.id.snView))
        assertEquals("2026-12-01 10:00:00", text(bill, R.id.timeView))
        // For this record the file row is hidden.
        assertEquals(View.GONE, bill.findViewById<View>(R.id.fileView).visibility)
    }

    private fun recharge(wallet: WalletActivity): Pair<RechargeActivity, PaySelectDialog> {
        val recharge: RechargeActivity = tap(wallet, R.id.btnRechargeView)
        val goods = recharge.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(awaitTrue { goods.adapter?.itemCount == 3 })
        idle()
        // The first item is the one priced at 6.0 yuan, for 60 coins.
        goods.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.textView).performClick()
        recharge.findViewById<View>(R.id.btnRechargeView).performClick()
        return recharge to ShadowDialog.getLatestDialog() as PaySelectDialog
    }

    @Test
    fun rechargeCreditsOnlyAPaidOrder() {
        val (user, wallet) = wallet("13855550004", 0)
        val recharge: RechargeActivity = tap(wallet, R.id.btnRechargeView)
        // Paying with no item selected is refused before the dialog opens.
        recharge.findViewById<View>(R.id.btnRechargeView).performClick()
        assertEquals("请选择充值项", ShadowToast.getTextOfLatestToast())
        recharge.finish()
        val (_, dialog) = recharge(wallet)
        assertEquals("6.0元", dialog.findViewById<TextView>(R.id.tvPayMoney).text.toString())
        dialog.findViewById<View>(R.id.btnGoPay).performClick()
        assertTrue(awaitToast("支付失败"))
        // Alipay says paid, but the payment service never confirms: asked again for 5 s.
        PayTask.setResultStatus("9000")
        // With the payment SDK reporting paid but no confirmation from the server, the app keeps
        // asking for at least 5 s, then gives up without crediting.
        val (_, unconfirmed) = recharge(wallet)
        val start = System.currentTimeMillis()
        unconfirmed.findViewById<View>(R.id.btnGoPay).performClick()
        assertTrue(awaitTrue { ShadowToast.getTextOfLatestToast()?.startsWith("很抱歉，获取支付结果失败") == true })
        assertTrue(System.currentTimeMillis() - start >= 5000)
        assertEquals(0, user.coin)
        val (paying, paid) = recharge(wallet)
        // Orders that already exist are remembered, so the new order can be found and marked paid.
        val before = server.orders.keys.toSet()
        paid.findViewById<View>(R.id.btnGoPay).performClick()
        val order = await { server.orders.values.singleOrNull { it.sn !in before } }!!
        server.markPaid(order.sn)
        assertTrue(awaitToast("充值完成"))
        assertTrue(paying.isFinishing)
        assertEquals(60, user.coin)
        assertTrue(awaitTrue { text(wallet, R.id.coinView) == "60个" })
    }

    @Test
    fun wechatRechargeIsCreditedOnlyByTheServer() {
        val (user, wallet) = wallet("13855550006", 0)
        val (recharge, dialog) = recharge(wallet)
        dialog.findViewById<View>(R.id.llWechatPay).performClick()
        dialog.findViewById<View>(R.id.btnGoPay).performClick()
        assertTrue(awaitTrue { server.orders.values.any { it.userId == user.id } })
        // A cancelled WeChat result (-2) leaves the recharge screen open.
        open(WXPayEntryActivity::class.java, wechatResult(-2))
        idle()
        assertFalse(recharge.isFinishing)
        open(WXPayEntryActivity::class.java, wechatResult(0))
        assertTrue(awaitToast("充值完成"))
        assertTrue(recharge.isFinishing)
        // A successful WeChat result finishes the screen but credits nothing. Only the server's
        // paid mark adds coins.
        assertEquals(0, user.coin)
    }

    private fun withdraw(wallet: WalletActivity): WithdrawActivity = tap(wallet, R.id.btnWithdrawView)

    @Test
    fun withdrawNeedsFiftyCoinsAndABoundAccount() {
        val (user, wallet) = wallet("13855550005", 60)
        val withdraw = withdraw(wallet)
        val amount = withdraw.findViewById<EditText>(R.id.moneyView)
        // An amount above the balance is clamped to the balance, with a toast.
        amount.setText("100")
        assertEquals("您只有60个金币哦", ShadowToast.getTextOfLatestToast())
        assertEquals("60", amount.text.toString())
        amount.setText("30")
        withdraw.findViewById<View>(R.id.btnWithdrawView).performClick()
        assertEquals("提现最少50金币哦", ShadowToast.getTextOfLatestToast())
        // A lone decimal point is no amount; a decimal one is previewed in whole coins.
        amount.setText(".")
        withdraw.findViewById<View>(R.id.btnWithdrawView).performClick()
        assertEquals("提现最少50金币哦", ShadowToast.getTextOfLatestToast())
        assertEquals("共60金币", text(withdraw, R.id.allWithdrawView))
        amount.setText("55.5")
        val preview = text(withdraw, R.id.allWithdrawView)
        withdraw.findViewById<View>(R.id.btnWithdrawView).performClick()
        // 55.5 passes the minimum, so the next check, the bound account, is what fails.
        assertEquals("请设置支付宝账号", ShadowToast.getTextOfLatestToast())
        amount.setText("55")
        // A decimal amount is previewed in whole coins: 55.5 shows the same as 55.
        assertEquals(preview, text(withdraw, R.id.allWithdrawView))
        amount.setText("60")
        withdraw.findViewById<View>(R.id.btnWithdrawView).performClick()
        assertEquals("请设置支付宝账号", ShadowToast.getTextOfLatestToast())
        // Bind the account: the fields are checked in order, then the code.
        val bind: BindAliPayActivity = tap(withdraw, R.id.linUnbindView)
        val next = bind.findViewById<View>(R.id.btnBindAlipayNextView)
        // The fields are checked in this order: account, then name, then code.
        next.performClick()
        assertEquals("请输入收款支付宝账号", ShadowToast.getTextOfLatestToast())
        bind.findViewById<EditText>(R.id.alipayPhone).setText("ann@example.com")
        next.performClick()
        assertEquals("支付宝收款人姓名", ShadowToast.getTextOfLatestToast())
        bind.findViewById<EditText>(R.id.alipayNameView).setText("安")
        next.performClick()
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast())
        bind.findViewById<View>(R.id.getCodeView).performClick()
        assertTrue(awaitToast("验证码已发送"))
        val right = server.smsCodes[user.phone]!!
        // Same trick as before: the wrong code never equals the right one.
        bind.findViewById<EditText>(R.id.codeView).setText(if (right == "0000") "1111" else "0000")
        next.performClick()
        assertTrue(awaitToast("验证码错误"))
        bind.findViewById<EditText>(R.id.codeView).setText(right)
        next.performClick()
        assertTrue(awaitTrue { bind.isFinishing })
        assertEquals("ann@example.com", user.alipayAccount)
        assertTrue(awaitTrue { withdraw.findViewById<View>(R.id.linBindView).isShown })
        assertFalse(text(withdraw, R.id.alipayAccountView).isBlank())
        withdraw.findViewById<View>(R.id.btnWithdrawView).performClick()
        // Withdrawing the full 60 opens the success screen, leaves 0 coins, and the wallet reloads
        // to match.
        assertEquals(WithdrawSuccessActivity::class.java.name, nextScreen()?.component?.className)
        assertEquals(0, user.coin)
        assertTrue(awaitTrue { text(wallet, R.id.coinView) == "0个" })
    }
}
