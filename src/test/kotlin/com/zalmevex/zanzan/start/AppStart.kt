package com.zalmevex.zanzan.start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.ui.launcher.LauncherActivity
import com.zalmevex.zanzan.ui.login.LoginRepository
import com.zalmevex.zanzan.util.UserCache
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowSensor
import standin.server.ApiServer

/**
 * The README's start command: starts the stand-in server, lets the app create its Application from
 * the manifest and launches LauncherActivity with its permissions granted, then follows the
 * screens the app opens, printing each one and its visible texts. On the splash it taps the start
 * button as a user would. Not part of the test run (its name is not a test's).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    companion object {
        private lateinit var server: ApiServer

        /** Before the Application is created, so that it is made with the server's address. */
        @BeforeClass @JvmStatic
        fun startServer() {
            server = ApiServer.start().pointAppHere()
        }
    }

    @Test
    fun start() {
        // Granted on the application, so the launcher does not stop at a system request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        val sensors = shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager::class.java))
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER))
        sensors.addSensor(ShadowSensor.newInstance(Sensor.TYPE_MAGNETIC_FIELD))
        // The first pass runs with no cached user.
        follow()
        println("-- signed in, with a complete profile --")
        signIn("13800000001")
        follow()
        // The server stops here, as the class has no AfterClass.
        server.stop()
    }

    /** Launches the app and follows the screens it opens, at most four. */
    private fun follow() {
        var activity: Activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        // At most four hops, so screens that open each other cannot loop forever.
        repeat(4) {
            show(activity)
            // A screen that opens nothing within 10 s ends the pass.
            val next = nextScreen(activity) ?: return
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
                    .setup().get()
            // Only screens with a startView get a click; on the others findViewById gives null.
            activity.findViewById<View>(com.zalmevex.zanzan.R.id.startView)?.performClick()
        }
        // The last screen is shown whether the pass ended early or after four hops.
        show(activity)
    }

    /** A user who completed the profile earlier signs in and is cached as the sign-in screen does. */
    private fun signIn(phone: String) {
        val application = RuntimeEnvironment.getApplication()
        val login = LoginRepository(ZanZanApplication.from(application).loginRepository)
        // Two rounds: the profile is filled in on the server after the first sign-in, so the
        // second caches a complete one.
        repeat(2) {
            login.sendCode(phone).blockingFirst()
            val (token, profile) = login.signIn(phone, server.smsCodes[phone]!!).blockingFirst()
            UserCache.saveAccessToken(application, token.data)
            UserCache.saveUserProfile(application, profile)
            server.userByPhone(phone).run { sex = 2; nickname = "Ann"; pics[0] = "ann.png" }
        }
    }

    private fun nextScreen(activity: Activity): Intent? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            // The looper runs without moving its clock, so delayed work that is not yet due stays
            // queued.
            shadowOf(Looper.getMainLooper()).idle()
            shadowOf(activity).nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun show(activity: Activity) {
        println("screen: ${activity.javaClass.simpleName}")
        texts(activity.window.decorView).forEach { println("    $it") }
    }

    private fun texts(view: View): List<String> = when {
        // Views that are gone or invisible are skipped together with their children.
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
