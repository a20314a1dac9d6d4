package com.zalmevex.zanzan.ui.user

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Environment
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.graphics.drawable.BitmapDrawable
import android.widget.TextView
import app.oss.upload.OssUploader
import app.config.AppConfig
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.ImServer
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.msg.MsgService
import com.zalmevex.zanzan.AppTestBase
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.ui.home.WebActivity
import com.zalmevex.zanzan.ui.home.data.model.MainUser
import com.zalmevex.zanzan.ui.login.data.model.recommendInfo
import com.zalmevex.zanzan.ui.me.wallet.recharge.RechargeActivity
import com.zalmevex.zanzan.ui.me.wallet.recharge.RechargeEvent
import com.zalmevex.zanzan.util.NimManager
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.widget.AddFriendDialog
import com.zalmevex.zanzan.widget.BlackUserTipDialog
import com.zalmevex.zanzan.widget.DeleteUserDialog
import com.zalmevex.zanzan.widget.FriendAddFailDialog
import com.zalmevex.zanzan.widget.ShareDialog
import com.zalmevex.zanzan.widget.ShareQrCodeDialog
import io.reactivex.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.ApiServer
import java.io.File

/**
 * Every test here shares one server, so each person() is given a phone no earlier test used.
 */
class UserJobsTest : AppTestBase() {

    companion object {
        /** Phones stay new across the tests of this class, which share one server. */
        private var next = 13822220000L
    }

    /** A user the server knows, with a profile; signing in again later makes another user current. */
    private fun person(nickname: String, vararg pics: String): ApiServer.User = signIn((next++).toString()).apply {
        this.nickname = nickname; sex = 1; birthday = "1990-05-01"; signature = "你好"
        // Photos go into the slots in the order given, starting at slot 0.
        pics.forEachIndexed { i, pic -> this.pics[i] = pic }
    }

    /** Signs [me] in again, as the current user. */
    private fun current(me: ApiServer.User) = signIn(me.phone)

    /**
     * Opens [other]'s profile and returns only once both the profile and the wallet have loaded;
     * the idle lets the views bound from them settle before callers assert.
     */
    private fun profile(other: ApiServer.User): UserCenterActivity {
        UserCenterActivity.start(app, MainUser(id = other.id, im_id = other.imId))
        val intent = nextScreen()!!
        val activity: UserCenterActivity = start(intent)
        assertTrue(awaitTrue { activity.userProfile != null && activity.wallet != null })
        idle()
        return activity
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun profileShowsTheUserAndWhereWeMet() {
        val other = person("Bob", "a.jpg", "b.jpg")
        val stranger = person("Cat", "c.jpg")
        // The viewer is made last because each person() leaves the user it made signed in.
        val me = current(person("Me", "m.jpg"))
        server.addMeet(me.id, other.id, "2026-12-01 10:00:00", "31.23000,121.47000")
        val activity = profile(other)
        assertEquals("Bob", text(activity, R.id.tvNameView))
        // This is the first of Bob's two photos.
        assertEquals("1/2", text(activity, R.id.pageView))
        assertEquals("你好", text(activity, R.id.signatureView))
        assertTrue(awaitTrue { activity.findViewById<View>(R.id.cgBeforeRecordView).visibility == View.VISIBLE })
        // One meeting is recorded, and its place shows as the stored coordinate string.
        assertEquals("1", text(activity, R.id.historyCount))
        assertEquals("31.23000,121.47000", text(activity, R.id.tvLastAddrView))
        activity.findViewById<View>(R.id.cgBeforeRecordView).performClick()
        assertEquals(BindRecordActivity::class.java.name, nextScreen()?.component?.className)
        activity.findViewById<View>(R.id.igMapVIew).performClick()
        assertEquals(WebActivity::class.java.name, nextScreen()?.component?.className)
        // A banner photo opens the viewer at that photo; a tap there closes it.
        val banner = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Position 1 is the second photo.
        banner.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.imgView).performClick()
        val viewer = nextScreen()!!
        // The viewer starts at the tapped photo and is given both photos.
        assertEquals(1, viewer.getIntExtra("position", -1))
        assertEquals(2, viewer.getStringArrayExtra("data")!!.size)
        val images: ImageActivity = start(viewer)
        idle()
        images.findViewById<RecyclerView>(R.id.recyclerView).getChildAt(0).findViewById<View>(R.id.imgView).performClick()
        assertTrue(images.isFinishing)
        // Never met: no card and no map.
        val unmet = profile(stranger)
        assertEquals(View.GONE, unmet.findViewById<View>(R.id.cgBeforeRecordView).visibility)
        assertEquals(View.GONE, unmet.findViewById<View>(R.id.lastMeetView).visibility)
    }

    @Test
    fun praiseCostsCoinsForACertifiedUser() {
        // fcStatus 1 makes Bob certified here, so praising him costs coins.
        val certified = person("Bob", "a.jpg").apply { fcStatus = 1 }
        val plain = person("Cat", "c.jpg")
        // With 15 coins, the first praise takes 10 and leaves 5, too few for a second praise.
        val me = current(person("Me", "m.jpg")).apply { coin = 15 }
        // Too few coins after one praise: the fail dialog offers recharge.
        val rich = profile(certified)
        rich.findViewById<View>(R.id.friendView).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AddFriendDialog
        dialog.findViewById<View>(R.id.payView).performClick()
        // A paid praise opens the chat with Bob and closes his profile.
        assertTrue(awaitTrue { NimUIKit.getOpenedSession() == certified.imId && rich.isFinishing })
        assertEquals(5, me.coin)
        assertTrue(me.praised.contains(certified.id))
        val other = person("Dan", "d.jpg").apply { fcStatus = 1 }
        // person("Dan") signed Dan in, so the viewer has to sign in again.
        current(me)
        val poor = profile(other)
        poor.findViewById<View>(R.id.friendView).performClick()
        (ShadowDialog.getLatestDialog() as FriendAddFailDialog).findViewById<View>(R.id.payView).performClick()
        assertEquals(RechargeActivity::class.java.name, nextScreen()?.component?.className)
        // The server balance is raised before the recharge event, so the profile's reload sees 50.
        me.coin = 50
        RxBus.post(RechargeEvent(true))
        assertTrue(awaitTrue { poor.wallet?.coin == 50 })
        // With no wallet loaded, the button only asks the user to wait.
        poor.wallet = null
        poor.findViewById<View>(R.id.friendView).performClick()
        assertEquals("正在更新钱包，请稍后", ShadowToast.getTextOfLatestToast())
        // Uncertified: praised at once, no dialog; praised already: straight to the chat.
        val free = profile(plain)
        free.findViewById<View>(R.id.friendView).performClick()
        assertTrue(awaitTrue { me.praised.contains(plain.id) && free.isFinishing })
        // Praising an uncertified user costs nothing.
        assertEquals(50, me.coin)
        // This opens a session with no account, so the check below cannot be met by the chat
        // opened just before.
        NimUIKit.startP2PSession(app, null)
        val again = profile(plain)
        // Once the user is praised, the button reads 我赞了TA.
        assertEquals("我赞了TA", text(again, R.id.friendView))
        again.findViewById<View>(R.id.friendView).performClick()
        assertEquals(plain.imId, NimUIKit.getOpenedSession())
    }

    @Test
    fun moreMenuReportsDeletesOrBlocks() {
        val friend = person("Bob", "a.jpg")
        val foe = person("Cat", "c.jpg")
        val me = current(person("Me", "m.jpg"))
        me.friends.add(friend.id); me.friends.add(foe.id)
        // The IM login lets the message below count as unread.
        NimManager.getInstance().login(LoginInfo(me.imId, me.imToken))
        ImServer.sendMessage(friend.imId, "hi")
        val msg = NIMClient.getService(MsgService::class.java)
        assertEquals(1, msg.totalUnreadCount)

        fun menu(activity: UserCenterActivity, item: Int) {
            activity.findViewById<View>(R.id.tvMoreView).performClick()
            activity.moreMenuPopup!!.contentView.findViewById<View>(item).performClick()
        }
        val activity = profile(friend)
        menu(activity, R.id.reportView)
        val report = nextScreen()!!
        assertEquals(ReportActivity::class.java.name, report.component!!.className)
        assertEquals(friend.id, report.getIntExtra("user_id", 0))
        menu(activity, R.id.deleteView)
        // 取消 closes the menu and sends nothing.
        activity.deleteMenuPopup!!.contentView.findViewById<View>(R.id.clearView).performClick()
        assertFalse(activity.deleteMenuPopup!!.isShowing)
        menu(activity, R.id.deleteView)
        activity.deleteMenuPopup!!.contentView.findViewById<View>(R.id.deleteView).performClick()
        (ShadowDialog.getLatestDialog() as DeleteUserDialog).findViewById<View>(R.id.yesView).performClick()
        assertTrue(awaitToast("操作成功"))
        assertTrue(activity.isFinishing)
        assertFalse(me.friends.contains(friend.id))
        // Deleting the friend also clears their unread message.
        assertEquals(0, msg.totalUnreadCount)
        val block = profile(foe)
        menu(block, R.id.deleteView)
        block.deleteMenuPopup!!.contentView.findViewById<View>(R.id.blackView).performClick()
        (ShadowDialog.getLatestDialog() as BlackUserTipDialog).findViewById<View>(R.id.yesView).performClick()
        assertTrue(awaitTrue { block.isFinishing })
        assertTrue(me.blacklist.contains(foe.id))
    }

    @Test
    fun bindRecordsLoadByPagesAndRetry() {
        val other = person("Bob", "a.jpg")
        val me = current(person("Me", "m.jpg"))
        // There are 21 meetings, one a day from 1 to 21 November; day 21, the newest, has a blank
        // address.
        for (day in 1..21) server.addMeet(me.id, other.id, String.format("2026-11-%02d 10:00:00", day), if (day == 21) " " else "地址$day")
        val token = me.token
        // An expired token makes the first load fail and show the error view; the real token is
        // restored before the retry.
        me.token = "expired"
        BindRecordActivity.start(app, other.id)
        val activity: BindRecordActivity = start(nextScreen()!!)
        assertTrue(awaitTrue { activity.findViewById<View>(R.id.errorView).isShown })
        me.token = token
        activity.findViewById<View>(R.id.retryView).performClick()
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(awaitTrue { activity.adapter?.itemCount == 21 })
        list.scrollToPosition(20)
        // Each poll lays the list out, so the scroll to the last row takes effect and more records
        // can load.
        assertTrue(awaitTrue { list.layout(0, 0, 480, 800); activity.adapter?.itemCount == 22 })
        // The list is newest first: index 0 is day 21 and index 20 is day 1.
        val records = (0 until 21).map { activity.adapter!!.getItem(it) }
        assertEquals("2026-11-21 10:00:00", records[0].create_time)
        assertEquals("2026-11-01 10:00:00", records[20].create_time)
        // A fresh holder is made for position 0, since after the scroll that row may not be laid
        // out.
        val first = activity.adapter!!.createViewHolder(list, 0).apply { activity.adapter!!.bindViewHolder(this, 0) }.itemView
        // A blank address shows as 未知.
        assertEquals("未知", first.findViewById<TextView>(R.id.tvAddrView).text.toString())
        // 2026-11-21 is a Saturday.
        assertEquals("星期六", first.findViewById<TextView>(R.id.tvWeekView).text.toString())
    }

    /**
     * Bob is the user being reported, by a signed-in Me, with the report screen already open.
     */
    private fun report(): Pair<ApiServer.User, ReportActivity> {
        val other = person("Bob", "a.jpg")
        current(person("Me", "m.jpg"))
        ReportActivity.start(app, other.id)
        return other to start(nextScreen()!!)
    }

    @Test
    fun reportNeedsAReasonAndSendsItsPhoto() {
        val (other, activity) = report()
        val submit = activity.findViewById<View>(R.id.moreView)
        // With no reason typed, submitting only shows a toast, and no complaint reaches the
        // server.
        submit.performClick()
        assertEquals(app.getString(R.string.toast_enter_complaint_reason), ShadowToast.getTextOfLatestToast())
        assertTrue(server.complaints.none { it.contains(">${other.id}:") })
        activity.findViewById<EditText>(R.id.etTextView).setText("骚扰")
        // The counter shows what is left: 500 less the two characters typed.
        assertEquals("498", text(activity, R.id.tvTextSize))
        activity.findViewById<View>(R.id.relPhotoView).performClick()
        pickPhoto(activity)
        submit.performClick()
        // The complaint holds the target id, the reason, and then a list of photo keys.
        assertTrue(awaitTrue { server.complaints.any { it.contains(">${other.id}:骚扰:[") } })
        // This takes the first photo key from the one complaint against Bob.
        val key = server.complaints.single { it.contains(">${other.id}:") }.substringAfter(":[\"").substringBefore("\"")
        // The photo was stored under a name ending in the key's last segment.
        assertTrue(server.objects.keys.any { it.endsWith(key.substringAfterLast('/')) })
        // The success dialog is the one showing with a yes button.
        val success = await { ShadowDialog.getLatestDialog()?.takeIf { it.isShowing && it.findViewById<View>(R.id.yesView) != null } }!!
        success.findViewById<View>(R.id.yesView).performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun failedReportUploadClosesTheLoadingDialog() {
        val (_, activity) = report()
        activity.findViewById<EditText>(R.id.etTextView).setText("骚扰")
        activity.findViewById<View>(R.id.relPhotoView).performClick()
        pickPhoto(activity)
        val endpoint = OssUploader.endpoint
        // An error that reached no handler would end the app.
        val undelivered = ArrayList<Throwable>()
        RxJavaPlugins.setErrorHandler { undelivered.add(it) }
        try {
            // The storage refuses the upload, or its address makes no client.
            listOf("http://127.0.0.1:9", "http://no host").forEach {
                OssUploader.endpoint = it
                // The toast is cleared so each round waits for its own toast.
                ShadowToast.reset()
                activity.findViewById<View>(R.id.moreView).performClick()
                assertTrue(awaitToast("上传失败，请重试!"))
                // Each failure must also close the loading dialog.
                assertFalse(activity.loadingDialog.isShowing)
            }
            idle()
            // Neither failure reached the global handler.
            assertEquals(emptyList<Throwable>(), undelivered)
        } finally {
            // Both settings are global, so they are restored for the other tests.
            OssUploader.endpoint = endpoint
            RxJavaPlugins.reset()
        }
    }

    @Test
    fun shareDialogCopiesTheLinkAndSavesItsQrCode() {
        val activity = open(Activity::class.java)
        val dialog = ShareDialog(activity, recommendInfo(url = "http://127.0.0.1/invite/7", text = arrayOf("来赞赞", "遇见")))
        dialog.show()
        assertEquals("来赞赞", text(dialog, R.id.textView))
        dialog.findViewById<View>(R.id.copeLinkView).performClick()
        val clipboard = app.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The copied text is the first text, two spaces, and then the link.
        assertEquals("来赞赞  http://127.0.0.1/invite/7", clipboard.primaryClip!!.getItemAt(0).text.toString())
        dialog.show()
        dialog.findViewById<View>(R.id.qrcodeView).performClick()
        val qr = ShadowDialog.getShownDialogs().filterIsInstance<ShareQrCodeDialog>().single()
        assertTrue(qr.isShowing)
        assertTrue(awaitTrue { qr.findViewById<ImageView>(R.id.qrCodeView).drawable is BitmapDrawable })
        // Opening the QR code closes the share dialog.
        assertFalse(dialog.isShowing)
        idle()
        qr.findViewById<View>(R.id.saveView).performClick()
        val dir = File(Environment.getExternalStorageDirectory(), AppConfig.imageDir)
        // The saved file must be a non-empty qrcode_*.png in the app's image folder on external
        // storage.
        assertTrue(awaitTrue { dir.listFiles()?.any { it.name.startsWith("qrcode_") && it.name.endsWith(".png") && it.length() > 0 } == true })
    }

    private fun text(dialog: android.app.Dialog, id: Int) = dialog.findViewById<TextView>(id).text.toString()
}
