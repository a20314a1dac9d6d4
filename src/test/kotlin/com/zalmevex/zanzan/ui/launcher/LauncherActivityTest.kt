package com.zalmevex.zanzan.ui.launcher

import android.Manifest
import android.app.Activity
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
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
import com.zalmevex.zanzan.AppTestBase
import standin.server.ApiServer

/**
 * The launcher's routing: splash, permissions, sign-in state, profile completeness and the update
 * offer.
 */
class LauncherActivityTest : AppTestBase() {

    private fun launch(): LauncherActivity {
        val application = RuntimeEnvironment.getApplication()
        // Every permission the launcher asks for is granted before setup, so it goes straight on
        // to routing.
        shadowOf(application).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        return Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
    }

    @Test
    fun firstStartShowsTheSplashThenSignIn() {
        // The splash has not been marked shown, so the first start goes to it.
        assertEquals(SplashActivity::class.java.name, launch().run { nextScreen() }?.component?.className)
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        val pages = splash.findViewById<RecyclerView>(R.id.recyclerView)
        assertEquals(4, pages.adapter!!.itemCount)
        splash.findViewById<View>(R.id.startView).performClick()
        assertEquals(SignInActivity::class.java.name, shadowOf(splash).nextStartedActivity.component!!.className)
        // Pressing start marked the splash shown, so the next launch skips it.
        assertEquals(SignInActivity::class.java.name, launch().run { nextScreen() }?.component?.className)
    }

    @Test
    fun refusedPermissionsCloseTheLauncher() {
        // Nothing is granted here, so the launcher asks for permissions when it is created.
        val launcher = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        val asked = shadowOf(launcher).lastRequestedPermission
        launcher.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                IntArray(asked.requestedPermissions.size) { PackageManager.PERMISSION_DENIED })
        // Refused for good: the dialog offers the settings, and the user cancels.
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        idle()
        assertTrue(launcher.isFinishing)
    }

    /** Marks the splash shown and signs a user in against the server, keeping the token. */
    private fun signIn() {
        // Marking the splash shown lets the launcher route past it.
        Robolectric.buildActivity(SplashActivity::class.java).setup().get().markSplashShown()
        signIn("13800000001")
    }

    @Test
    fun signedInUserIsRoutedByProfile() {
        val application = RuntimeEnvironment.getApplication()
        signIn()
        // A sex of 0 goes to the sex screen, an empty nickname to the profile form, and only a
        // complete profile goes home.
        listOf(UserProfile(sex = 0, nickname = "Ann", headimg = "a.png") to UserSexActivity::class.java,
                UserProfile(sex = 2, nickname = "", headimg = "a.png") to UserMessaeActivity::class.java,
                UserProfile(sex = 2, nickname = "Ann", headimg = "a.png") to HomeActivity::class.java).forEach { (profile, screen) ->
            UserCache.saveUserProfile(application, profile)
            assertEquals(screen.name, launch().run { nextScreen() }?.component?.className)
        }
    }

    @Test
    fun failedInitSendsASignedInUserToSignIn() {
        signIn()
        UserCache.saveUserProfile(RuntimeEnvironment.getApplication(), UserProfile(sex = 2, nickname = "Ann", headimg = "a.png"))
        // With the server down the launcher's start-up calls fail.
        server.stop()
        try {
            assertEquals(SignInActivity::class.java.name, launch().run { nextScreen() }?.component?.className)
        } finally {
            // The shared server is restarted and the app pointed back at it, so later tests can
            // reach it.
            server = ApiServer.start().pointAppHere()
        }
    }

    @Test
    fun newerVersionIsDownloadedAndHandedToTheInstaller() {
        // A latest version of 2 makes the launcher offer the update; the value is reset in finally
        // because the server is shared.
        server.latestVersionCode = 2
        try {
            val activity = launch()
            awaitDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            // Before handing the file to the installer, the app asks for the right to install from
            // unknown sources.
            assertEquals(Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES, nextScreen()?.action)
            val apk = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
                    .listFiles().single { it.name.endsWith("+2.apk") }
            // A full download has exactly the server's APK length.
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
            // A different dialog instance is required, so this is the offer shown again after the
            // failure, not the original one.
            val again = awaitDialog(offer)
            assertEquals("下载失败，请重试", ShadowToast.getTextOfLatestToast())
            assertTrue(again.isShowing)
        } finally {
            server = ApiServer.start().pointAppHere()
        }
    }

    /** Runs the main looper until an update dialog other than [shown] is up. */
    private fun awaitDialog(shown: AlertDialog? = null): AlertDialog =
            await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it !== shown && it.isShowing
                    && it.getButton(DialogInterface.BUTTON_POSITIVE).isShown } } ?: throw AssertionError("no update dialog")
}
