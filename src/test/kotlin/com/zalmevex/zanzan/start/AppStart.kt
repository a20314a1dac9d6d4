package com.zalmevex.zanzan.start

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.zalmevex.zanzan.ui.launcher.LauncherActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.server.ApiServer

/**
 * The README's start command: starts the stand-in server, lets the app create its Application from
 * the manifest and launches LauncherActivity with its permissions granted, then follows the
 * screens the app opens, printing each one and its visible texts. On the splash it taps the start
 * button as a user would. Not part of the test run (its name is not a test's).
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        val server = ApiServer.start().pointAppHere()
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
        var activity: Activity = Robolectric.buildActivity(LauncherActivity::class.java).setup().get()
        repeat(4) {
            show(activity)
            val next = nextScreen(activity) ?: return server.stop()
            @Suppress("UNCHECKED_CAST")
            activity = Robolectric.buildActivity(Class.forName(next.component!!.className) as Class<Activity>, next)
                    .setup().get()
            activity.findViewById<View>(com.zalmevex.zanzan.R.id.startView)?.performClick()
        }
        show(activity)
        server.stop()
    }

    private fun nextScreen(activity: Activity): Intent? {
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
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
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
