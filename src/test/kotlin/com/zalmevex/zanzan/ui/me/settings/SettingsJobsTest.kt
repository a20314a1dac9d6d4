/*
 * Robolectric tests that drive the settings screens reached from the Me page against the
 * in-process ApiServer held in server, and check both what each screen shows and what ends up in
 * the server's user records. Most tests sign in through fromMe, click a row on MeActivity, and
 * start the activity captured by nextScreen(). The server's User objects are shared between test
 * and app: tests seed them directly (blacklist, profile fields) and read them back after UI
 * actions. Asynchronous results are waited for with awaitTrue or awaitToast before asserting, and
 * idle() is run before looking up RecyclerView rows.
 */
package com.zalmevex.zanzan.ui.me.settings

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.pm.PackageManager
import android.database.Cursor
import android.database.MatrixCursor
import android.net.Uri
import android.os.Bundle
import android.os.SystemClock
import android.support.v7.widget.RecyclerView
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import android.widget.Switch
import android.widget.TextView
import com.zalmevex.zanzan.AppTestBase
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.ui.me.MeActivity
import com.zalmevex.zanzan.ui.me.changeShareTemplet
import com.zalmevex.zanzan.ui.me.settings.pravitysetting.AddrAddActivity
import com.zalmevex.zanzan.ui.me.settings.pravitysetting.ManagerAddrActivity
import com.zalmevex.zanzan.ui.me.settings.pravitysetting.PravitySettingActivity
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.MessageTipStore
import com.zalmevex.zanzan.util.im.ImLocationProvider
import com.netease.nim.uikit.api.model.location.LocationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.server.ApiServer
import java.io.File

/**
 * Each test signs in with its own phone number, so the server records touched by one test are
 * separate from another's.
 */
class SettingsJobsTest : AppTestBase() {

    /** A signed-in user's Me page; [row] opens the screen under test. */
    private fun <A : Activity> fromMe(phone: String, row: Int): Pair<ApiServer.User, A> {
        // Fills in nickname, sex and region on the signed-in record before the Me page opens; the
        // second signIn supplies the user handed back to the test.
        signIn(phone).apply { nickname = "Ann"; sex = 2; regionCode = "110100" }
        val user = signIn(phone)
        open(MeActivity::class.java).findViewById<View>(row).performClick()
        // The !! makes the test fail at once if clicking the row started no screen.
        return user to start(nextScreen()!!)
    }

    /**
     * Reads a TextView's current text by id, used for titles, counters and labels.
     */
    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun changePhoneChecksTheNumberAndTheCode() {
        val (user, safe) = fromMe<AccountSafeActivity>("13844440001", R.id.tvAccountSafeView)
        assertEquals("13844440001", text(safe, R.id.tvPhoneView))
        safe.findViewById<View>(R.id.tvEditView).performClick()
        val edit: EditPhoneActivity = start(nextScreen()!!)
        assertEquals("填写手机号", text(edit, R.id.titleView))
        val phone = edit.findViewById<EditText>(R.id.etPhone)
        val code = edit.findViewById<EditText>(R.id.etCode)
        // A three-digit number is refused on the phone itself: the toast shows and the server
        // records no SMS code for it.
        phone.setText("123")
        edit.findViewById<View>(R.id.btnCodeView).performClick()
        assertEquals("输入正确的新手机号码", ShadowToast.getTextOfLatestToast())
        assertNull(server.smsCodes["123"])
        phone.setText("13844440011")
        // Next with an empty code field is stopped by a toast before any request is made.
        edit.findViewById<View>(R.id.btnNext).performClick()
        assertEquals("输入验证码", ShadowToast.getTextOfLatestToast())
        edit.findViewById<View>(R.id.btnCodeView).performClick()
        assertTrue(awaitToast("发送成功"))
        // After a successful send the code button is disabled and shows a countdown label starting
        // with "重新发送(".
        assertTrue(awaitTrue { !edit.findViewById<View>(R.id.btnCodeView).isEnabled && text(edit, R.id.btnCodeView).startsWith("重新发送(") })
        val right = server.smsCodes["13844440011"]!!
        // Picks a code that is certain to be wrong: if the real code is "0000" it sends "1111",
        // otherwise "0000".
        code.setText(if (right == "0000") "1111" else "0000")
        edit.findViewById<View>(R.id.btnNext).performClick()
        // A wrong code clears the field and leaves the stored phone unchanged.
        assertTrue(awaitTrue { code.text.isEmpty() })
        assertEquals("13844440001", user.phone)
        code.setText(right)
        edit.findViewById<View>(R.id.btnNext).performClick()
        assertTrue(awaitToast("修改成功"))
        assertEquals("13844440011", user.phone)
        // Returning to the account screen must show the new number, so it re-reads the user on
        // resume.
        comeBack(safe)
        assertEquals("13844440011", text(safe, R.id.tvPhoneView))
    }

    @Test
    fun blacklistRowsAreRemoved() {
        val foe = signIn("13844440002").apply { nickname = "Cat" }
        signIn("13844440003")
        // The blacklist is seeded on the server before the screen opens, so its first load returns
        // exactly one row.
        server.userByPhone("13844440003").blacklist.add(foe.id)
        val (user, list) = fromMe<BlackListActivity>("13844440003", R.id.tvBlackListView)
        val rows = list.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(awaitTrue { rows.adapter?.itemCount == 1 })
        // findViewHolderForAdapterPosition returns null for rows not yet laid out, so pending work
        // is run first.
        idle()
        val row = rows.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("Cat", row.findViewById<TextView>(R.id.nameView).text.toString())
        row.findViewById<View>(R.id.removeBlackListView).performClick()
        assertTrue(awaitTrue { rows.adapter?.itemCount == 0 })
        assertTrue(user.blacklist.isEmpty())
    }

    @Test
    fun cacheIsMeasuredAndCleared() {
        // A 1 MiB file (1,048,576 bytes) is written before the screen opens; divided by 1024 twice
        // it gives the "1.0MB" label.
        val file = File(app.cacheDir, "big.bin").apply { writeBytes(ByteArray(1024 * 1024)) }
        val (_, cache) = fromMe<CacheActivity>("13844440004", R.id.tvCacheView)
        assertEquals("数据和缓存", text(cache, R.id.titleView))
        assertEquals("1.0MB", text(cache, R.id.tvCacheSize))
        cache.findViewById<View>(R.id.tvClearCache).performClick()
        assertTrue(awaitToast("清除成功!"))
        assertEquals("0.0MB", text(cache, R.id.tvCacheSize))
        // Clearing deletes the files themselves, not only the size shown.
        assertFalse(file.exists())
    }

    @Test
    fun bugReportIsSentWithItsPhoto() {
        val (user, feedback) = fromMe<FeedbackActivity>("13844440005", R.id.tvFeedbackView)
        assertEquals("意见反馈", text(feedback, R.id.titleView))
        feedback.findViewById<View>(R.id.tvBugView).performClick()
        val submit: SubmitSuggestActivity = start(nextScreen()!!)
        assertEquals("BUG提醒", text(submit, R.id.titleView))
        submit.findViewById<View>(R.id.moreView).performClick()
        // Submitting with no description is refused with a toast.
        assertEquals("请描述详情", ShadowToast.getTextOfLatestToast())
        submit.findViewById<EditText>(R.id.etTextView).setText("闪退")
        // The counter shows characters left: "闪退" is 2 characters, so 500 − 2 = 498.
        assertEquals("498", text(submit, R.id.tvTextSize))
        submit.findViewById<EditText>(R.id.etContact).setText("qq 123")
        submit.findViewById<View>(R.id.relPhotoView).performClick()
        pickPhoto(submit)
        submit.findViewById<View>(R.id.moreView).performClick()
        assertTrue(awaitToast("提交成功！"))
        assertTrue(submit.isFinishing)
        val sent = server.feedback.single { it.startsWith("${user.id}:") }
        // The stored feedback is "userId:[title]描述:text:contact:[" followed by a JSON-style list
        // of the uploaded photo keys.
        assertTrue(sent, sent.startsWith("${user.id}:[BUG提醒]描述:闪退:qq 123:["))
        // Takes the first quoted key in that list.
        val key = sent.substringAfter(":[\"").substringBefore("\"")
        // The photo must exist in the server's object store under a key ending with the same file
        // name.
        assertTrue(server.objects.keys.any { it.endsWith(key.substringAfterLast('/')) })
    }

    @Test
    fun messageTipsAreKept() {
        val (_, tips) = fromMe<MessageTipActivity>("13844440006", R.id.tvMeaasgeTipView)
        assertEquals("消息提醒", text(tips, R.id.titleView))
        // The settings are read straight from the store before and after, so the check does not
        // depend on the screen.
        val before = MessageTipStore.getMessageTipSet(app)
        tips.findViewById<Switch>(R.id.meetSoundSwitch).performClick()
        // A fresh instance reads the stored value, showing the switch change was saved and not
        // only drawn.
        val reopened = open(MessageTipActivity::class.java)
        assertFalse(reopened.findViewById<Switch>(R.id.meetSoundSwitch).isChecked)
        val after = MessageTipStore.getMessageTipSet(app)
        assertEquals(!before.meetSound, after.meetSound)
        // Only meetSound flips; the other three flags keep their values.
        assertEquals(listOf(before.meetShake, before.msgSound, before.msgShake), listOf(after.meetShake, after.msgSound, after.msgShake))
        // Opening the screen changes no channel: only the switched one gets a new id.
        assertEquals(before.msgChannelId, after.msgChannelId)
        assertNotEquals(before.meetChannelId, after.meetChannelId)
    }

    @Test
    fun shareTemplateRowIsPosted() {
        // Subscribes before the screen starts so the posted event is captured by the test
        // observer.
        val events = RxBus.observe(changeShareTemplet::class.java).test()
        // Starts the picker with two templates and the value 3, which must come back unchanged in
        // the event.
        ShareTempletActivity.start(app, arrayOf("一", "二"), 3)
        val templates: ShareTempletActivity = start(nextScreen()!!)
        assertEquals("选择文本模板", text(templates, R.id.titleView))
        templates.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1)!!
                .itemView.findViewById<View>(R.id.templetItemView).performClick()
        // Clicking position 1 posts changeShareTemplet(1, 3): the clicked index and the value
        // passed at start.
        events.assertValue(changeShareTemplet(1, 3))
        assertTrue(templates.isFinishing)
    }

    /** The device's contacts: one person with one number. */
    class Contacts : ContentProvider() {
        override fun onCreate() = true
        /**
         * A query on the raw_contacts path returns a single contact_id "1"; any other path returns
         * that contact's data rows, one phone number and one name, told apart by mimetype.
         */
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, sort: String?): Cursor =
                if (uri.path == "/raw_contacts") MatrixCursor(arrayOf("contact_id")).apply { addRow(arrayOf("1")) }
                else MatrixCursor(arrayOf("data1", "mimetype")).apply {
                    addRow(arrayOf("13900000000", "vnd.android.cursor.item/phone_v2"))
                    addRow(arrayOf("张三", "vnd.android.cursor.item/name"))
                }
        /**
         * Writes are ignored: inserts return null and delete or update change 0 rows.
         */
        override fun getType(uri: Uri): String? = null
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }

    @Test
    fun contactShieldNeedsThePermission() {
        // Registered under the contacts authority, so contact queries made by the app reach this
        // provider.
        Robolectric.setupContentProvider(Contacts::class.java, "com.android.contacts")
        val (user, privacy) = fromMe<PravitySettingActivity>("13844440007", R.id.tvPravitySettingView)
        assertEquals("遇到和隐私设置", text(privacy, R.id.titleView))
        val shield = privacy.findViewById<Switch>(R.id.banContactView)
        // Refused: the switch goes back.
        shadowOf(app).denyPermissions(Manifest.permission.READ_CONTACTS)
        shadowOf(app.packageManager).setShouldShowRequestPermissionRationale(Manifest.permission.READ_CONTACTS, true)
        shield.performClick()
        // Robolectric shows no dialog, so the denial result is handed to the activity directly.
        privacy.onRequestPermissionsResult(86, arrayOf(Manifest.permission.READ_CONTACTS), intArrayOf(PackageManager.PERMISSION_DENIED))
        assertFalse(shield.isChecked)
        shadowOf(app).grantPermissions(Manifest.permission.READ_CONTACTS)
        shield.performClick()
        // Once granted, the switch uploads the phone's contacts, and the number from the Contacts
        // provider appears in the server's phonebook.
        assertTrue(awaitTrue { user.phonebook.contains("13900000000") })
        idle()
        assertTrue(shield.isChecked)
        // A newly opened screen shows the switch on, so the setting is kept beyond this instance.
        assertTrue(open(PravitySettingActivity::class.java).findViewById<Switch>(R.id.banContactView).isChecked)
    }

    /**
     * Sends a down and an up event at the same point 50 ms apart, which the map handles as a tap.
     */
    private fun tapMap(activity: AddrAddActivity, x: Float, y: Float) {
        val map = activity.findViewById<View>(R.id.mapView)
        val time = SystemClock.uptimeMillis()
        map.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        map.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun privateAddressesAreAddedAndDeleted() {
        home()
        val (user, privacy) = fromMe<PravitySettingActivity>("13844440008", R.id.tvPravitySettingView)
        privacy.findViewById<View>(R.id.cgAddrView).performClick()
        val manager: ManagerAddrActivity = start(nextScreen()!!)
        manager.findViewById<View>(R.id.addAddrView).performClick()
        val add: AddrAddActivity = start(nextScreen()!!)
        tapMap(add, 10f, 10f)
        // Waits until the address bar is shown and a latitude has been set from the tap.
        assertTrue(awaitTrue { add.findViewById<View>(R.id.linAddrView).isShown && add.latitude != 0.0 })
        val (lat, lng) = add.latitude to add.longitude
        add.findViewById<View>(R.id.linAddrView).performClick()
        assertTrue(awaitToast("提交成功，审核后发布"))
        val stored = user.hidden.single()
        // Compares with a tolerance of 1e-9 so only real differences fail, not floating-point
        // noise.
        assertEquals(lat, stored["lat"] as Double, 1e-9)
        assertEquals(lng, stored["lng"] as Double, 1e-9)
        // A search tip moves the point too.
        add.findViewById<View>(R.id.searchView).performClick()
        assertTrue(add.findViewById<View>(R.id.searchTextView).isShown)
        add.findViewById<EditText>(R.id.searchTextView).setText("西湖")
        val tips = add.findViewById<RecyclerView>(R.id.searchRecycle)
        // Typing a keyword fills the tip list asynchronously; at least one tip is needed to
        // continue.
        assertTrue(awaitTrue { (tips.adapter?.itemCount ?: 0) > 0 })
        idle()
        tips.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertNotEquals(lat, add.latitude)
        // The address list is reloaded when the manager screen comes back, showing the one saved
        // point.
        comeBack(manager)
        val rows = manager.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(awaitTrue { rows.adapter?.itemCount == 1 })
        idle()
        rows.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.deleteView).performClick()
        // Deleting a row removes the point from the server record, not only from the list.
        assertTrue(awaitTrue { user.hidden.isEmpty() })
        // Pick mode for the chat: the row hands the point back.
        var picked: Triple<Double, Double, String>? = null
        // Requesting a location from chat opens AddrAddActivity in pick mode; the callback
        // receives longitude first, then latitude, then the address text.
        ImLocationProvider().requestLocation(app, LocationProvider.Callback { lo, la, address -> picked = Triple(lo, la, address) })
        val pick: AddrAddActivity = start(nextScreen()!!)
        tapMap(pick, -20f, 30f)
        // Tapping a different point must move the latitude away from the one used earlier.
        assertTrue(awaitTrue { pick.latitude != add.latitude })
        pick.findViewById<View>(R.id.linAddrView).performClick()
        // In pick mode the address bar returns the point through the callback instead of
        // submitting it.
        assertEquals(pick.longitude to pick.latitude, picked!!.first to picked!!.second)
        assertTrue(picked!!.third.isNotEmpty())
        assertTrue(pick.isFinishing)
        // The map's camera is kept over a recreate.
        val screen = Robolectric.buildActivity(AddrAddActivity::class.java).setup()
        val saved = Bundle()
        screen.saveInstanceState(saved)
        assertTrue(saved.keySet().any { it.contains("camera") })
        screen.pause().stop().destroy()
    }
}
