package com.zalmevex.zanzan.ui.launcher

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.os.Environment
import android.provider.Settings
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.ui.home.HomeActivity
import com.zalmevex.zanzan.ui.login.LoginRepository
import com.zalmevex.zanzan.ui.login.SignInActivity
import com.zalmevex.zanzan.ui.login.UserMessaeActivity
import com.zalmevex.zanzan.ui.login.UserSexActivity
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.util.UserCache
import org.robolectric.RuntimeEnvironment
import android.os.Looper
import com.squareup.picasso.Picasso
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.ApiServer

@RunWith(RobolectricTestRunner::class)
class LauncherActivityTest {

    companion object {
        private lateinit var server: ApiServer

        @BeforeClass @JvmStatic
        fun startServer() {
            server = ApiServer.start().pointAppHere()
        }

        @AfterClass @JvmStatic
        fun stopServer() = server.stop()
    }

    /** The application sets Picasso's process-wide instance once; each test starts a new one. */
    @After
    fun forgetPicasso() {
        Picasso::class.java.getDeclaredField("singleton").apply { isAccessible = true }.set(null, null)
    }

    /** Runs the main looper until the activity asks for the next screen, or 10 s pass. */
    private fun nextScreen(activity: Activity): Intent? {
        val shadow = shadowOf(activity)
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            shadow.nextStartedActivity?.let { return it }
            Thread.sleep(20)
        }
        return null
    }

    private fun launch(): LauncherActivity {
        val application = RuntimeEnvironment.getApplication()
        shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    }

    @Test
    fun firstStartShowsTheSplashThenSignIn() {
        assertEquals(SplashActivity::class.java.name, nextScreen(launch())?.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val pages = splash.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(4, pages.adapter!!.itemCount)
        splash.findViewById<View>(R.id.startView).performClick()
        assertEquals(SignInActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        assertEquals(SignInActivity::class.java.name, nextScreen(launch())?.component?.className)
    }

    /** Marks the splash shown and signs a user in against the server, keeping the token. */
    private fun signIn() {
        val application = RuntimeEnvironment.getApplication()
        Robolectric.buildActivity(SplashActivity::class.java).setup().get().markSplashShown()
        val login = LoginRepository(ZanZanApplication.from(application).loginRepository)
        login.sendCode("13800000001").blockingFirst()
        val (token, _) = login.signIn("13800000001", server.smsCodes["13800000001"]!!).blockingFirst()
        UserCache.saveAccessToken(application, token.data)
    }

    @Test
    fun signedInUserIsRoutedByProfile() {
        val application = RuntimeEnvironment.getApplication()
        signIn()
        listOf(UserProfile(sex = 0, nickname = "Ann", headimg = "a.png") to UserSexActivity::class.java,
                UserProfile(sex = 2, nickname = "", headimg = "a.png") to UserMessaeActivity::class.java,
                UserProfile(sex = 2, nickname = "Ann", headimg = "a.png") to HomeActivity::class.java).forEach { (profile, screen) ->
            UserCache.saveUserProfile(application, profile)
            assertEquals(screen.name, nextScreen(launch())?.component?.className)
        }
    }

    @Test
    fun failedInitSendsASignedInUserToSignIn() {
        signIn()
        UserCache.saveUserProfile(RuntimeEnvironment.getApplication(), UserProfile(sex = 2, nickname = "Ann", headimg = "a.png"))
        server.stop()
        try {
            assertEquals(SignInActivity::class.java.name, nextScreen(launch())?.component?.className)
        } finally {
            server = ApiServer.start().pointAppHere()
        }
    }

    @Test
    fun newerVersionIsDownloadedAndHandedToTheInstaller() {
        server.latestVersionCode = 2
        try {
            val activity = launch()
            awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, nextScreen(activity)?.action)
            val apk = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .listFiles().single { it.name.endsWith("+2.apk") }
            assertEquals(server.apk.size.toLong(), apk.length())
        } finally {
            server.latestVersionCode = 1
        }
    }

    @Test
    fun failedDownloadShowsItsToastAndTheDialogAgain() {
        server.latestVersionCode = 2
        try {
            launch()
            val offer = awaitDialog()
            // The download host goes away before the user accepts the update.
            server.stop()
            offer.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            val again = awaitDialog(offer)
            assertEquals("下载失败，请重试", ShadowToast.getTextOfLatestToast())
            assertTrue(again.isShowing)
        } finally {
            server = ApiServer.start().pointAppHere()
        }
    }

    /** Runs the main looper until an update dialog other than [shown] is up. */
    private fun awaitDialog(shown: AlertDialog? = null): AlertDialog {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== shown && it.isShowing
                    && it.getButton(DialogInterface.BUTTON_POSITIVE).isShown }?.let { return it }
            Thread.sleep(20)
        }
        throw AssertionError("no update dialog")
    }
}
