package com.zalmevex.zanzan

import android.app.Activity
import android.content.Intent
import android.os.Looper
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
            server = ApiServer.start().pointAppHere()
            // The uploader reads its endpoint setting once, when its class loads.
            OssUploader.endpoint = System.getProperty("zanzan.oss.endpoint")
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /** The application sets Picasso's process-wide instance once; each test starts a new one. */
    @After
    fun forgetPicasso() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    val app get() = RuntimeEnvironment.getApplication()

    /** Runs the main looper with its clock a frame on, so that views are laid out and drawn. */
    fun idle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))

    /** Runs the main looper until [value] gives a result, or 10 s pass; it is asked before each run. */
    fun <T> await(value: () -> T?): T? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            value()?.let { return it }
            idle()
            Thread.sleep(20)
        }
        return value()
    }

    fun awaitTrue(condition: () -> Boolean) = await { if (condition()) true else null } ?: false

    /** The next screen asked for, from any activity or the application. */
    fun nextScreen(): Intent? = await { shadowOf(app).nextStartedActivity }

    fun awaitToast(text: String) = awaitTrue { ShadowToast.getTextOfLatestToast() == text }

    /** Signs [phone] in through the app's repository with the code the server sent; caches token and profile. */
    fun signIn(phone: String): ApiServer.User {
        val login = LoginRepository(ZanZanApplication.from(app).loginRepository)
        login.sendCode(phone).blockingFirst()
        val (token, profile) = login.signIn(phone, server.smsCodes[phone]!!).blockingFirst()
        UserCache.saveAccessToken(app, token.data)
        UserCache.saveUserProfile(app, profile)
        return server.userByPhone(phone)
    }

    /** Starts the screen that [intent] names, as Android would. */
    fun <A : Activity> start(intent: Intent): A {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<A>
        return Robolectric.buildActivity(type, intent).setup().get()
    }
}
