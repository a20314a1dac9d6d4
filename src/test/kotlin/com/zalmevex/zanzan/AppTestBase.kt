package com.zalmevex.zanzan

import android.Manifest
import android.app.Activity
import android.os.Bundle
import com.tencent.mm.opensdk.modelpay.PayResp
import com.zalmevex.zanzan.wxapi.WXPayEntryActivity
import android.app.DatePickerDialog
import android.content.DialogInterface
import com.wildma.pictureselector.PictureSelectActivity
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.util.Calendar
import android.hardware.Sensor
import android.hardware.SensorManager
import com.zalmevex.zanzan.ui.home.HomeActivity
import org.robolectric.shadows.ShadowSensor
import android.content.Intent
import android.os.Looper
import com.netease.nimlib.sdk.ImServer
import app.oss.upload.OssUploader
import java.time.Duration
import com.squareup.picasso.Picasso
import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.ui.login.LoginRepository
import com.zalmevex.zanzan.util.UserCache
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.ApiServer

/**
 * Tests against the stand-in server, started before the Application that captures its address.
 * Screens are started as the app starts them and driven on the main looper.
 */
@RunWith(RobolectricTestRunner::class)
abstract class AppTestBase {

    companion object {
        lateinit var server: ApiServer

        @BeforeClass @JvmStatic
        fun startServer() {
            // One server serves every test of the class, so users, codes and meets made by one
            // test are still there in the next.
            server = ApiServer.start().pointAppHere()
            // The uploader reads its endpoint setting once, when its class loads.
            OssUploader.endpoint = System.getProperty("zanzan.oss.endpoint")
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    private val started = ArrayList<ActivityController<*>>()

    /**
     * The screens a test started are destroyed after it, so that their timers and requests stop
     * before the next test; the application sets Picasso's process-wide instance once, and each
     * test starts a new one.
     */
    @After
    fun endScreens() {
        // Each lifecycle step runs on its own, so a step that throws, for instance on a screen the
        // test already finished, skips neither the later steps nor the other screens.
        started.forEach { screen -> listOf({ screen.pause() }, { screen.stop() }, { screen.destroy() }).forEach { runCatching(it) } }
        // Work posted while the screens shut down runs now, inside this test.
        idle()
        // The IM stand-in lives in the process; the next test's application starts it afresh.
        ImServer.reset()
        // Picasso refuses a second singleton instance, so its static field is cleared by
        // reflection.
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper with its clock a frame on, so that views are laid out and drawn. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Runs the main looper until [value] gives a result, or 10 s pass; it is asked before each run. */
    fun <T> await(value: () -> T?): T? {
        // The deadline is wall-clock time, because responses arrive on other threads while the
        // looper clock only moves in idle().
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            value()?.let { return it }
            idle()
            // The sleep gives background threads time to post their results.
            Thread.sleep(20)
        }
        // One last ask after the deadline, so a result posted in the final round still counts.
        return value()
    }

    /**
     * Gives false, never null, when the time runs out.
     */
    fun awaitTrue(condition: () -> Boolean) = await { if (condition()) true else null } ?: false

    /** The next screen asked for, from any activity or the application. */
    fun nextScreen(): Intent? = await { shadowOf(app).nextStartedActivity }

    /**
     * Only the latest toast is compared; a matching toast that a later one replaced does not
     * count.
     */
    fun awaitToast(text: String) = awaitTrue { ShadowToast.getTextOfLatestToast() == text }

    /** Signs [phone] in through the app's repository with the code the server sent; caches token and profile. */
    fun signIn(phone: String): ApiServer.User {
        val login = LoginRepository(ZanZanApplication.from(app).loginRepository)
        login.sendCode(phone).blockingFirst()
        // sendCode must come first: with no code recorded for the phone, the !! throws.
        val (token, profile) = login.signIn(phone, server.smsCodes[phone]!!).blockingFirst()
        UserCache.saveAccessToken(app, token.data)
        UserCache.saveUserProfile(app, profile)
        // The server's own record, which tests change directly to shape what the app loads next.
        return server.userByPhone(phone)
    }

    /**
     * Home as the launcher opens it for a signed-in user: its permissions granted, the device's
     * sensors present unless not [sensors], and the location settings at a place in Hangzhou, or
     * none when not [located].
     */
    fun home(located: Boolean = true, sensors: Boolean = true): HomeActivity {
        shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE, Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Accelerometer and magnetic field are the sensors added.
        if (sensors) shadowOf(app.getSystemService(SensorManager::class.java)).apply {
            addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
            addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
        }
        // System properties are process-wide and stay set after the test; each call sets them all
        // again.
        mapOf("lat" to "30.27415", "lng" to "120.15515", "province" to "浙江省", "city" to "杭州市", "district" to "西湖区",
                "street" to "文三路", "streetNum" to "1号", "address" to "浙江省杭州市西湖区文三路1号").forEach { (key, value) ->
            System.setProperty("amap.location.$key", value)
        }
        // Only the latitude is removed; the other keys stay set.
        if (!located) System.clearProperty("amap.location.lat")
        HomeActivity.start(app)
        // HomeActivity.start only asks for the screen; it is built here from that intent.
        val home: HomeActivity = start(nextScreen()!!)
        idle()
        // Later nextScreen() calls then see only screens asked for after home is up.
        shadowOf(app).clearNextStartedActivities()
        return home
    }

    /** Starts the screen that [intent] names, as Android would. */
    fun <A : Activity> start(intent: Intent): A {
        @Suppress("UNCHECKED_CAST")
        return open(Class.forName(intent.component!!.className) as Class<A>, intent)
    }

    /**
     * Every screen opened here is recorded so that endScreens tears it down.
     */
    fun <A : Activity> open(type: Class<A>, intent: Intent = Intent(app, type)): A =
            Robolectric.buildActivity(type, intent).also { started.add(it) }.setup().get()

    /** The pay result intent as WeChat sends it to the app's entry screen. */
    fun wechatResult(errCode: Int): Intent {
        // The content goes into two extras below; both must use the same value.
        val content = "weixin://sendresp?appid=wx-stand-in"
        val bundle = Bundle()
        PayResp().apply { this.errCode = errCode }.toBundle(bundle)
        return Intent(app, WXPayEntryActivity::class.java).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 0x27000D00)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 0x27000D00, "com.tencent.mm"))
    }

    /** The user comes back to [activity] from the screens it opened. */
    fun comeBack(activity: Activity) {
        // Throws unless [activity] was opened through open or start; pause then resume is what the
        // screen sees on return.
        started.single { it.get() === activity }.pause().resume()
        idle()
    }

    /** The picker that [activity] opened for request 21 returns a small image file. */
    fun pickPhoto(activity: Activity) {
        val pick = shadowOf(activity).nextStartedActivityForResult
        assertEquals(21, pick.requestCode)
        assertEquals(PictureSelectActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        // nanoTime keeps file names apart when a test picks more than once.
        val file = File(app.cacheDir, "pick${System.nanoTime()}.jpg")
        file.writeBytes(byteArrayOf(0xFF.toByte(), 0xD8.toByte(), 0xFF.toByte(), 0xE0.toByte(), 1, 2, 3, 4))
        shadowOf(activity).receiveResult(pick.intent, Activity.RESULT_OK, Intent().putExtra("image_Path", file.absolutePath))
    }

    /** A birthday picker offers dates from 120 to 18 years ago; it picks [year]-[month]-[day] (month from 0). */
    fun pickBirthday(year: Int, month: Int, day: Int) {
        val picker = ShadowDialog.getLatestDialog() as DatePickerDialog
        val now = Calendar.getInstance().get(Calendar.YEAR)
        // Only years are compared. In a year N, the latest date lies in N - 18 and the earliest in
        // N - 120.
        assertEquals(now - 18, Calendar.getInstance().apply { timeInMillis = picker.datePicker.maxDate }.get(Calendar.YEAR))
        assertEquals(now - 120, Calendar.getInstance().apply { timeInMillis = picker.datePicker.minDate }.get(Calendar.YEAR))
        picker.updateDate(year, month, day)
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
    }
}
