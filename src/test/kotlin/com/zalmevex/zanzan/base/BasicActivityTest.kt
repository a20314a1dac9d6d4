package com.zalmevex.zanzan.base

import android.Manifest
import android.app.Application
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.os.Looper
import android.support.v7.app.AlertDialog
import com.zalmevex.zanzan.util.RxBus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BasicActivityTest {

    /**
     * A bare subclass, so only BasicActivity's own behaviour is exercised.
     */
    class ScreenActivity : BasicActivity()

    private val camera = Manifest.permission.CAMERA
    private val contacts = Manifest.permission.READ_CONTACTS

    private fun start() = Robolectric.buildActivity(ScreenActivity::class.java).setup().get()

    private fun answer(activity: ScreenActivity, requestCode: Int, vararg results: Pair<String, Boolean>) {
        // Grants and denials are set on the shadow before the callback, so any permission check
        // made inside it matches the answer.
        val shadow = shadowOf(activity)
        results.forEach { (permission, granted) ->
            if (granted) shadow.grantPermissions(permission) else shadow.denyPermissions(permission)
        }
        activity.onRequestPermissionsResult(requestCode, results.map { it.first }.toTypedArray(),
                results.map { if (it.second) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }.toIntArray())
    }

    @Test
    fun grantedPermissionsAnswerAtOnceAndMissingOnesAreAsked() {
        val activity = start()
        shadowOf(activity).grantPermissions(camera)
        val answers = mutableListOf<Boolean>()

        activity.requestPermissionThen(1, camera) { answers.add(it) }
        assertEquals(listOf(true), answers)
        // An already granted permission answers true at once, with no request to the system.
        assertNull(shadowOf(activity).lastRequestedPermission)

        activity.requestPermissionsThen(2, arrayOf(camera, contacts)) { answers.add(it) }
        // Only the missing permission is asked for.
        assertEquals(listOf(contacts), shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
        answer(activity, 2, contacts to true)
        assertEquals(listOf(true, true), answers)
    }

    @Test
    fun aDenialThatMayBeAskedAgainAnswersFalse() {
        val activity = start()
        val answers = mutableListOf<Boolean>()
        activity.requestPermissionThen(3, contacts) { answers.add(it) }
        // With the rationale flag true, the denial is not treated as permanent, so no dialog
        // follows.
        shadowOf(activity.packageManager).setShouldShowRequestPermissionRationale(contacts, true)

        answer(activity, 3, contacts to false)

        assertEquals(listOf(false), answers)
        assertNull(ShadowDialog.getLatestDialog())
    }

    @Test
    fun aPermanentDenialOffersTheSettingsAndCancelAnswersFalse() {
        val activity = start()
        val answers = mutableListOf<Boolean>()
        activity.requestPermissionThen(4, contacts) { answers.add(it) }

        // The rationale flag is left at its default false, so this denial counts as permanent.
        answer(activity, 4, contacts to false)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // No answer is given until the settings dialog is answered.
        assertEquals(listOf<Boolean>(), answers)
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        // The false answer only arrives once the main looper runs.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false), answers)
    }

    @Test
    fun closeAppEventFinishesOpenScreensOnlyWhenSet() {
        val activity = start()

        // Delivery is checked straight after posting, with no looper run.
        RxBus.post(closeAppEvent(false))
        assertFalse(activity.isFinishing)
        RxBus.post(closeAppEvent(true))
        assertTrue(activity.isFinishing)
    }
}
