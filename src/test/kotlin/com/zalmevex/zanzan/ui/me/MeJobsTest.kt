package com.zalmevex.zanzan.ui.me

import android.app.Activity
import android.app.DatePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.support.v7.app.AlertDialog
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.oss.upload.OssUploader
import com.netease.nimlib.sdk.ImServer
import com.zalmevex.zanzan.AppTestBase
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.ui.login.AuthCostActivity
import com.zalmevex.zanzan.ui.login.SignInActivity
import com.zalmevex.zanzan.ui.login.UserSexActivity
import com.zalmevex.zanzan.ui.me.edit.EditMeMessageActivity
import com.zalmevex.zanzan.ui.me.edit.UserSexChangeEvent
import com.zalmevex.zanzan.ui.me.settings.ShareTempletActivity
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.UserCache
import com.zalmevex.zanzan.widget.DeleteImageDialog
import com.zalmevex.zanzan.widget.EditNameDialog
import com.zalmevex.zanzan.widget.EditSignatureDialog
import com.zalmevex.zanzan.widget.ShareDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.ApiServer
import java.io.File
import java.util.Calendar

class MeJobsTest : AppTestBase() {

    /** A signed-in user with a profile, and the Me page that Home's tvMeView opens. */
    private fun mePage(phone: String): Pair<ApiServer.User, MeActivity> {
        // The first sign-in creates the server's record. The profile is written onto that record,
        // and the second sign-in is the one whose profile the Me page loads.
        signIn(phone).apply {
            // The city row is expected to show this region code as 北京.
            nickname = "Ann"; sex = 2; birthday = "1995-06-01"; signature = "你好"; regionCode = "110100"
            // Slots 0 and 1 start filled, and the photo test relies on slot 2 being empty and slot
            // 1 staying as b.png.
            pics[0] = "user$id/a.png"; pics[1] = "user$id/b.png"
        }
        val user = signIn(phone)
        home().findViewById<View>(R.id.tvMeView).performClick()
        val me: MeActivity = start(nextScreen()!!)
        // The profile arrives asynchronously, and every check on the page needs it loaded.
        assertTrue(awaitTrue { me.userProfile != null })
        return user to me
    }

    private fun text(activity: Activity, id: Int) = activity.findViewById<TextView>(id).text.toString()

    @Test
    fun mePageShowsTheProfileAndTheAuthPrompt() {
        val (user, me) = mePage("13833330001")
        assertEquals("我", text(me, R.id.titleView))
        assertEquals("Ann", text(me, R.id.nameView))
        assertEquals("常驻城市：北京", text(me, R.id.cityView))
        assertEquals("我的签名：你好", text(me, R.id.signView))
        // The auth prompt shows while fcStatus is unset. Closing it hides it for this page only.
        assertEquals(View.VISIBLE, me.findViewById<View>(R.id.relAuthView).visibility)
        me.findViewById<View>(R.id.relAuthView).performClick()
        assertEquals(AuthCostActivity::class.java.name, nextScreen()?.component?.className)
        me.findViewById<View>(R.id.closeAuth).performClick()
        assertEquals(View.GONE, me.findViewById<View>(R.id.relAuthView).visibility)
        // Once the server reports fcStatus 1, a freshly opened Me page shows the success text.
        user.fcStatus = 1
        val again = open(MeActivity::class.java)
        assertTrue(awaitTrue { text(again, R.id.authTextView) == "真实头像认证成功" })
    }

    @Test
    fun shareOpensOnTheChosenTemplate() {
        val (_, me) = mePage("13833330002")
        me.findViewById<View>(R.id.cvShareView).performClick()
        val dialog = ShadowDialog.getLatestDialog() as ShareDialog
        // This is the default share text, before any template is chosen.
        assertEquals("我在赞赞遇到了你，快来看看吧", dialog.findViewById<TextView>(R.id.textView).text.toString())
        dialog.findViewById<View>(R.id.linTextView).performClick()
        val templates: ShareTempletActivity = start(nextScreen()!!.also {
            assertEquals(ShareTempletActivity::class.java.name, it.component!!.className)
        })
        idle()
        templates.findViewById<RecyclerView>(R.id.recyclerView).findViewHolderForAdapterPosition(1)!!
                .itemView.findViewById<View>(R.id.templetItemView).performClick()
        // Row 1 of the template list replaces the text in the dialog that is still open.
        assertTrue(awaitTrue { dialog.isShowing && dialog.findViewById<TextView>(R.id.textView).text.toString() == "赞赞：遇见身边有趣的人" })
        // Without a recommend entry in the loaded profile, sharing only shows an error toast.
        me.userProfile!!.recommend = null
        me.findViewById<View>(R.id.cvShareView).performClick()
        assertEquals("分享错误", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun signOutEndsTheSession() {
        val (user, me) = mePage("13833330003")
        me.findViewById<View>(R.id.logoutView).performClick()
        assertEquals(SignInActivity::class.java.name, nextScreen()?.component?.className)
        // Sign-out clears three places: the server token, the cached access token and the IM
        // account.
        assertNull(user.token)
        assertTrue(UserCache.loadAccessToken(app).access_token.isNullOrEmpty())
        assertNull(ImServer.account())
        // A session the server ended is signed out as well.
        val (other, page) = mePage("13833330004")
        // A token the server no longer accepts must still end on the sign-in screen.
        other.token = "revoked"
        MeActivity.logout(page)
        assertEquals(SignInActivity::class.java.name, nextScreen()?.component?.className)
    }

    /** The profile editor, opened from the Me page's edit icon. */
    private fun editor(phone: String): Pair<ApiServer.User, EditMeMessageActivity> {
        val (user, me) = mePage(phone)
        me.findViewById<View>(R.id.moreIconView).performClick()
        return user to start(nextScreen()!!)
    }

    @Test
    fun nicknameAndSignatureNeedNewText() {
        val (user, editor) = editor("13833330005")
        editor.findViewById<View>(R.id.nameView).performClick()
        val name = ShadowDialog.getLatestDialog() as EditNameDialog
        val input = name.findViewById<EditText>(R.id.nameView)
        // An empty name is refused before any request is made.
        input.setText("")
        name.findViewById<View>(R.id.yesView).performClick()
        assertEquals("请输入新昵称", ShadowToast.getTextOfLatestToast())
        // Resubmitting the current name is refused, and the server keeps it.
        input.setText("Ann")
        name.findViewById<View>(R.id.yesView).performClick()
        assertEquals("这是您当前的昵称，无需修改", ShadowToast.getTextOfLatestToast())
        assertEquals("Ann", user.nickname)
        input.setText("Bob")
        name.findViewById<View>(R.id.yesView).performClick()
        assertTrue(awaitTrue { user.nickname == "Bob" && text(editor, R.id.nameView) == "Bob" })
        // A saved name also reaches the cached profile, not only the server and the screen.
        assertEquals("Bob", UserCache.loadUserProfile(app).nickname)
        editor.findViewById<View>(R.id.signVIew).performClick()
        val sign = ShadowDialog.getLatestDialog() as EditSignatureDialog
        sign.findViewById<EditText>(R.id.nameView).setText("")
        sign.findViewById<View>(R.id.yesView).performClick()
        assertEquals("请输入新签名", ShadowToast.getTextOfLatestToast())
        sign.findViewById<EditText>(R.id.nameView).setText("今天很好")
        sign.findViewById<View>(R.id.yesView).performClick()
        assertTrue(awaitTrue { user.signature == "今天很好" && text(editor, R.id.signVIew) == "今天很好" })
    }

    @Test
    fun birthdaySexAndCity() {
        val (user, editor) = editor("13833330006")
        editor.findViewById<View>(R.id.birthdayView).performClick()
        // The picker month is zero-based, and the stored date is not zero-padded. Picking (1990,
        // 2, 5) is stored as "1990-3-5".
        pickBirthday(1990, 2, 5)
        assertTrue(awaitTrue { user.birthday == "1990-3-5" })
        // The expected age is computed from today, so it stays correct as time passes.
        val age = java.time.Period.between(java.time.LocalDate.of(1990, 3, 5), java.time.LocalDate.now()).years
        assertTrue(awaitTrue { UserCache.loadUserProfile(app).birthday_info?.age == age })
        // Sex is set already: a tap does nothing.
        editor.findViewById<View>(R.id.sexView).performClick()
        assertNull(shadowOf(app).nextStartedActivity)
        editor.findViewById<View>(R.id.linResidentCityView).performClick()
        // The city list dialog appears only after its data loads. idle() then lays out the rows so
        // getChildAt can find them.
        val cities = await { (ShadowDialog.getLatestDialog() as? AlertDialog)?.takeIf { it.isShowing && it.listView != null } }!!
        idle()
        val list = cities.listView
        // The sixth row is expected to set region 330100, shown as 杭州.
        list.performItemClick(list.getChildAt(5), 5, 5)
        assertTrue(awaitTrue { user.regionCode == "330100" && text(editor, R.id.cityView) == "杭州" })
    }

    @Test
    fun sexIsChosenOnlyWhileUnset() {
        // This user's sex is 0 (unset), which is what makes the sex row open a screen.
        signIn("13833330007")
        val user = server.userByPhone("13833330007").apply { nickname = "Ann"; regionCode = "110100" }
        signIn("13833330007")
        val editor = open(EditMeMessageActivity::class.java)
        editor.findViewById<View>(R.id.sexView).performClick()
        val sex = nextScreen()!!
        assertEquals(UserSexActivity::class.java.name, sex.component!!.className)
        // TYPE 1 is the value the editor passes when it opens the sex screen.
        assertEquals(1, sex.getIntExtra("TYPE", 0))
        // The event alone updates the label. The server's sex stays 0.
        RxBus.post(UserSexChangeEvent(2))
        assertTrue(awaitTrue { text(editor, R.id.sexView) == "女士" })
        assertEquals(0, user.sex)
    }

    private fun pick(editor: EditMeMessageActivity, slot: Int) {
        editor.findViewById<View>(slot).performClick()
        pickPhoto(editor)
    }

    @Test
    fun photosFillAndEmptyTheirSlots() {
        val (user, editor) = editor("13833330008")
        pick(editor, R.id.userImg3)
        // A new photo is stored under the user's own key prefix, and the object actually reached
        // storage.
        assertTrue(awaitTrue { user.pics[2]?.startsWith("user${user.id}/") == true })
        assertTrue(server.objects.keys.any { it.endsWith(user.pics[2].substringAfterLast('/')) })
        assertEquals("user${user.id}/b.png", user.pics[1])
        // A failed upload keeps the slot's photo.
        val endpoint = OssUploader.endpoint
        // This endpoint makes the upload fail. It is restored before the next pick and again in
        // finally, so other tests keep the real endpoint.
        OssUploader.endpoint = "http://127.0.0.1:9"
        try {
            val kept = user.pics[2]
            pick(editor, R.id.userImg3)
            assertTrue(awaitToast("上传失败，请重试!"))
            OssUploader.endpoint = endpoint
            pick(editor, R.id.userImg5)
            // The upload after the failed one goes to slot 5. Slot 3 still holds the photo from
            // before the failure.
            assertTrue(awaitTrue { user.pics[4]?.startsWith("user${user.id}/") == true })
            assertEquals(kept, user.pics[2])
        } finally {
            OssUploader.endpoint = endpoint
        }
        // Long-press a filled slot, confirm: emptied.
        editor.findViewById<View>(R.id.userImg3).performLongClick()
        (ShadowDialog.getLatestDialog() as DeleteImageDialog).findViewById<View>(R.id.yesView).performClick()
        // Deleting a photo empties its slot to null rather than shifting later photos down.
        assertTrue(awaitTrue { user.pics[2] == null })
        // After the gap the next photo keeps its place: slot 5 in a reopened editor.
        signIn(user.phone)
        val reopened = open(EditMeMessageActivity::class.java)
        // Slots keep their indexes across a reload: index 4 is still index 4 with index 2 empty.
        assertEquals(user.pics[4], reopened.picArray[4])
        val before = ShadowDialog.getShownDialogs().size
        reopened.findViewById<View>(R.id.userImg3).performLongClick()
        // A long press on an empty slot opens no dialog.
        assertEquals(before, ShadowDialog.getShownDialogs().size)
        reopened.findViewById<View>(R.id.userImg5).performLongClick()
        assertTrue(ShadowDialog.getLatestDialog() is DeleteImageDialog)
    }
}
