package com.zalmevex.zanzan.ui.login

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import com.alibaba.security.rp.RPSDK
import com.alipay.sdk.app.PayTask
import com.netease.nimlib.sdk.ImServer
import com.tencent.mm.opensdk.modelpay.PayResp
import com.zalmevex.zanzan.AppTestBase
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.ui.home.HomeActivity
import com.zalmevex.zanzan.ui.home.WebActivity
import com.zalmevex.zanzan.ui.me.edit.UserSexChangeEvent
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.UserCache
import com.zalmevex.zanzan.widget.PaySelectDialog
import com.zalmevex.zanzan.wxapi.WXPayEntryActivity
import com.wildma.pictureselector.PictureSelectActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar

/**
 * The sign-up flow from phone and code through profile, payment and face verification, run against
 * the test server and the pay and verification stubs.
 */
class LoginJobsTest : AppTestBase() {

    @After
    fun unpaid() {
        // The pay and verification stubs keep their settings statically, so each test ends back on
        // the defaults that the other tests assume.
        PayTask.setResultStatus("6001")
        RPSDK.setVerdict(RPSDK.AUDIT.AUDIT_NOT)
    }

    /**
     * Asserts the next started screen is an A, then actually starts it.
     */
    private inline fun <reified A : Activity> screen(): A {
        val next = nextScreen()!!
        assertEquals(A::class.java.name, next.component!!.className)
        return start(next)
    }

    @Test
    fun signInSendsACodeOnlyForAValidPhone() {
        val signIn = open(SignInActivity::class.java)
        val phone = signIn.findViewById<EditText>(R.id.phoneView)
        val login = signIn.findViewById<Button>(R.id.loginView)
        // Ten digits leave the button disabled; the eleven-digit number below enables it.
        phone.setText("2381111000")
        assertFalse(login.isEnabled)
        phone.setText("13811110001")
        assertTrue(login.isEnabled)
        login.performClick()
        val next = nextScreen()!!
        assertEquals(SignCodeActivity::class.java.name, next.component!!.className)
        assertEquals("13811110001", next.getStringExtra("phone"))
        // 60 is the resend interval passed on to the code screen.
        assertEquals(60, next.getIntExtra("interval", 0))
        assertEquals("发送成功", ShadowToast.getTextOfLatestToast())
        // A second send within the interval is refused by the server: its message, no code screen.
        login.performClick()
        assertTrue(awaitToast("发送太频繁，请稍后再试"))
        // A refused send starts no screen.
        assertNull(shadowOf(app).nextStartedActivity)
        signIn.findViewById<TextView>(R.id.pactView).performClick()
        assertEquals(WebActivity::class.java.name, nextScreen()?.component?.className)
    }

    private fun enterCode(activity: SignCodeActivity, code: String) {
        // One digit per box; the code is checked once all four are filled.
        listOf(R.id.etCode1, R.id.etCode2, R.id.etCode3, R.id.etCode4).forEachIndexed { i, id ->
            activity.findViewById<EditText>(id).setText(code.substring(i, i + 1))
        }
    }

    @Test
    fun signCodeSignsInAndRoutesByProfile() {
        val phone = "13811110002"
        val signIn = open(SignInActivity::class.java)
        // Sends the code directly, so the server holds one for this phone without going through
        // the sign-in button.
        LoginRepository(com.zalmevex.zanzan.ui.ZanZanApplication.from(app).loginRepository).sendCode(phone).blockingFirst()
        SignCodeActivity.start(signIn, phone, 60)
        val code = screen<SignCodeActivity>()
        val right = server.smsCodes[phone]!!
        // Any code other than the right one will do: "1111" if the right one is "0000", otherwise
        // "0000".
        enterCode(code, if (right == "0000") "1111" else "0000")
        assertTrue(awaitToast("验证码错误"))
        // A wrong code empties all four boxes and puts the focus back on the first.
        listOf(R.id.etCode1, R.id.etCode2, R.id.etCode3, R.id.etCode4).forEach {
            assertEquals("", code.findViewById<EditText>(it).text.toString())
        }
        assertTrue(code.findViewById<EditText>(R.id.etCode1).isFocused)
        enterCode(code, right)
        assertEquals(UserSexActivity::class.java.name, nextScreen()?.component?.className)
        val user = server.userByPhone(phone)
        assertEquals(user.token, UserCache.loadAccessToken(app).access_token)
        assertEquals(user.imId, ImServer.account())
        // A successful sign-in also finishes the sign-in screen it came from.
        assertTrue(signIn.isFinishing)
        // A user whose profile is complete goes home.
        user.sex = 2; user.nickname = "Ann"; user.pics[0] = "a.jpg"
        // The profile is now complete on the server, so this sign-in goes home instead of to the
        // sex screen.
        SignCodeActivity.start(app, phone, 60)
        LoginRepository(com.zalmevex.zanzan.ui.ZanZanApplication.from(app).loginRepository).sendCode(phone).blockingFirst()
        enterCode(screen(), server.smsCodes[phone]!!)
        assertEquals(HomeActivity::class.java.name, nextScreen()?.component?.className)
    }

    @Test
    fun signCodeCountsDownThenResends() {
        // An interval of 6 lets the whole countdown finish within the await.
        SignCodeActivity.start(app, "13811110010", 6)
        val resend = screen<SignCodeActivity>().findViewById<Button>(R.id.verifyView)
        assertTrue(awaitTrue { !resend.isEnabled && resend.text.toString().startsWith("重新发送(") })
        assertTrue(awaitTrue { resend.isEnabled && resend.text.toString() == "重新发送" })
        resend.performClick()
        assertTrue(awaitToast("发送成功"))
        assertTrue(server.smsCodes.containsKey("13811110010"))
        assertTrue(awaitTrue { !resend.isEnabled })
    }

    @Test
    fun userSexSavesTheChoiceAndGoesOnByType() {
        val user = signIn("13811110003")
        UserSexActivity.start(app)
        // Pressed without a choice, the saved sex is 1.
        screen<UserSexActivity>().findViewById<Button>(R.id.btnSexNextView).performClick()
        assertEquals(UserMessaeActivity::class.java.name, nextScreen()?.component?.className)
        assertEquals(1, user.sex)
        assertEquals("先生", UserCache.loadUserProfile(app).sex_name)
        // Subscribed before the change, so the event it posts is caught.
        val events = RxBus.observe(UserSexChangeEvent::class.java).test()
        // With the extra of 1 the screen only changes the sex: it finishes instead of going on.
        UserSexActivity.start(app, 1)
        val change = screen<UserSexActivity>()
        change.findViewById<View>(R.id.rbFemale).performClick()
        change.findViewById<Button>(R.id.btnSexNextView).performClick()
        assertTrue(awaitTrue { change.isFinishing })
        assertEquals(2, user.sex)
        assertEquals("女士", UserCache.loadUserProfile(app).sex_name)
        events.assertValue(UserSexChangeEvent(2))
    }

    @Test
    fun userMessageChecksTheFieldsThenUploadsTheProfile() {
        val user = signIn("13811110004")
        UserMessaeActivity.start(app)
        val activity = screen<UserMessaeActivity>()
        val next = activity.findViewById<Button>(R.id.btnUserMsgNextView)
        next.performClick()
        assertEquals("请上传头像", ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.btnAddPhoneView).performClick()
        pickPhoto(activity)
        next.performClick()
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast())
        activity.findViewById<EditText>(R.id.etNameView).setText("Ann")
        // The counter shows the current nickname length over a limit of 8.
        assertEquals("3/8", activity.findViewById<TextView>(R.id.tvNameLengthView).text.toString())
        next.performClick()
        assertEquals("请选择生日", ShadowToast.getTextOfLatestToast())
        activity.findViewById<View>(R.id.etBirthdayView).performClick()
        // The month is 0-based, so month 0 is shown as 1: 2000/1/5.
        pickBirthday(2000, 0, 5)
        assertEquals("2000/1/5", activity.findViewById<EditText>(R.id.etBirthdayView).text.toString())
        next.performClick()
        assertEquals(AvatarAuthConfrimActivity::class.java.name, nextScreen()?.component?.className)
        assertEquals("Ann", user.nickname)
        assertEquals("2000/1/5", user.birthday)
        // The uploaded object's key ends with the file name saved as the first photo.
        assertTrue(server.objects.keys.any { it.endsWith(user.pics[0].substringAfterLast('/')) })
    }

    @Test
    fun avatarAuthConfirmGoesOnToPaymentOrHome() {
        signIn("13811110005")
        AvatarAuthConfrimActivity.start(app)
        val confirm = screen<AvatarAuthConfrimActivity>()
        confirm.findViewById<View>(R.id.btnAvatarAuthNextView).performClick()
        val cost = nextScreen()!!
        assertEquals(AuthCostActivity::class.java.name, cost.component!!.className)
        assertEquals(0, cost.getIntExtra("FROM", -1))
        confirm.findViewById<View>(R.id.backView).performClick()
        assertEquals(HomeActivity::class.java.name, nextScreen()?.component?.className)
    }

    /** A signed-in user's AuthCost screen, opened from the avatar confirmation (FROM 0). */
    private fun authCost(phone: String): Pair<standin.server.ApiServer.User, AuthCostActivity> {
        val user = signIn(phone)
        AuthCostActivity.start(app, 0)
        return user to screen()
    }

    private fun payDialog(cost: AuthCostActivity): PaySelectDialog {
        cost.findViewById<View>(R.id.btnPlayView).performClick()
        // Waits until the pay dialog is actually showing, not just created.
        return await { (ShadowDialog.getLatestDialog() as? PaySelectDialog)?.takeIf { it.isShowing } }!!
    }

    private fun ordersOf(user: standin.server.ApiServer.User) = server.orders.values.filter { it.userId == user.id }

    @Test
    fun authCostPaysThenVerifiesTheFace() {
        val (user, cost) = authCost("13811110006")
        val dialog = payDialog(cost)
        assertEquals("20.00元", dialog.findViewById<TextView>(R.id.tvPayMoney).text.toString())
        // Alipay's page cancelled: no payment, no verification.
        dialog.findViewById<View>(R.id.btnGoPay).performClick()
        assertTrue(awaitToast("支付失败"))
        // A failed payment leaves the user unpaid and unverified.
        assertEquals(0, user.fvPay)
        assertEquals(-1, user.fvStatus)
        // Paid: the payment service's notice comes while the app asks for the result.
        val cancelled = ordersOf(user).single()
        PayTask.setResultStatus("9000")
        RPSDK.setVerdict(RPSDK.AUDIT.AUDIT_PASS)
        server.setVerdict(user.id, 1, 1)
        payDialog(cost).findViewById<View>(R.id.btnGoPay).performClick()
        val order = await { ordersOf(user).singleOrNull { it.sn != cancelled.sn } }!!
        // Marked paid only after the order exists, while the app is already asking for the result.
        server.markPaid(order.sn)
        assertEquals(HomeActivity::class.java.name, nextScreen()?.component?.className)
        assertEquals("认证成功!", ShadowToast.getTextOfLatestToast())
        assertTrue(cost.isFinishing)
    }

    @Test
    fun unconfirmedAlipayPaymentIsGivenUpAfterFiveSeconds() {
        val (user, cost) = authCost("13811110009")
        PayTask.setResultStatus("9000")
        payDialog(cost).findViewById<View>(R.id.btnGoPay).performClick()
        val start = System.currentTimeMillis()
        assertTrue(awaitToast("很抱歉，获取支付结果失败"))
        // The app keeps asking for at least five seconds before it gives up.
        assertTrue(System.currentTimeMillis() - start >= 5000)
        assertEquals(0, user.fvPay)
        assertEquals(-1, user.fvStatus)
    }

    @Test
    fun authCostByWechatVerifiesOnlyWhenPaid() {
        val (user, cost) = authCost("13811110007")
        val dialog = payDialog(cost)
        dialog.findViewById<View>(R.id.llWechatPay).performClick()
        dialog.findViewById<View>(R.id.btnGoPay).performClick()
        val order = await { ordersOf(user).singleOrNull() }!!
        // The result named cancelled closes the entry screen at once and changes nothing.
        val cancelled = open(WXPayEntryActivity::class.java, wechatResult(-2))
        assertTrue(cancelled.isFinishing)
        idle()
        assertEquals(-1, user.fvStatus)
        // The later result of 0 verifies only because the server now has this order as paid.
        server.markPaid(order.sn)
        open(WXPayEntryActivity::class.java, wechatResult(0))
        assertTrue(awaitTrue { user.fvStatus == 0 })
        // Once paid, the pay button's label changes to the face-verification step.
        assertEquals("人脸认证", cost.findViewById<Button>(R.id.btnPlayView).text.toString())
    }

    @Test
    fun updataErrorAvatarReplacesTheFirstPhotoAndVerifiesAgain() {
        val phone = "13811110008"
        signIn(phone).apply { fvPay = 1; fvStatus = 2; pics[0] = "a.jpg"; pics[1] = "b.jpg" }
        // Signing in again caches the profile with these changes.
        signIn(phone)
        RPSDK.setVerdict(RPSDK.AUDIT.AUDIT_PASS)
        UpdataErrorAvatarActivity.start(app, 0)
        val activity = screen<UpdataErrorAvatarActivity>()
        activity.findViewById<View>(R.id.btnAvatarAuthNextView).performClick()
        pickPhoto(activity)
        assertEquals(HomeActivity::class.java.name, nextScreen()?.component?.className)
        assertEquals("头像认证确认中,请等待推送通知!", ShadowToast.getTextOfLatestToast())
        val user = server.userByPhone(phone)
        // Only the first photo is replaced; the second stays, and verification starts again at 0.
        assertNotEquals("a.jpg", user.pics[0])
        assertEquals("b.jpg", user.pics[1])
        assertEquals(0, user.fvStatus)
    }
}
