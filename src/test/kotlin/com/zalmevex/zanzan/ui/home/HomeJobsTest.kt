/*
 * Robolectric tests for the home screen, driven through the shared test server, a fake IM server
 * and sensor events sent through the shadow sensor manager. Each test starts with the one-time
 * popups unshown and a refresh interval of 1. Users are placed at fixed coordinates so that their
 * distance decides the radar ring. Helpers read the MainUser tags on radar avatars, feed one
 * sensor pose twice with real waits, and take the intent behind the notification a push posts. The
 * tests cover the radar and its fade, compass modes, nobody nearby, being-met off, buttons, the
 * web screen, IM sign-out and pushes.
 */
package com.zalmevex.zanzan.ui.home

import android.app.NotificationManager
import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import app.config.AppConfig
import app.config.ShowFlags
import com.netease.nimlib.sdk.ImServer
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.msg.MsgService
import com.zalmevex.zanzan.AppTestBase
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.ui.friend.FriendActivity
import com.zalmevex.zanzan.ui.friend.LookListActivity
import com.zalmevex.zanzan.ui.home.data.model.MainUser
import com.zalmevex.zanzan.ui.launcher.LauncherActivity
import com.zalmevex.zanzan.ui.leaderboard.LeaderboardActivity
import com.zalmevex.zanzan.ui.login.SignInActivity
import com.zalmevex.zanzan.ui.login.UpdataErrorAvatarActivity
import com.zalmevex.zanzan.ui.makemonkey.MakeMoneyActivity
import com.zalmevex.zanzan.ui.me.MeActivity
import com.zalmevex.zanzan.ui.me.changeShareTemplet
import com.zalmevex.zanzan.ui.me.data.model.PravitySet
import com.zalmevex.zanzan.ui.user.UserCenterActivity
import com.zalmevex.zanzan.util.NimManager
import com.zalmevex.zanzan.util.LocationHelper
import com.zalmevex.zanzan.util.PreferenceDelegate
import com.zalmevex.zanzan.util.RxBus
import com.zalmevex.zanzan.util.UserCache
import com.zalmevex.zanzan.widget.HomeNoMeetDialog
import com.zalmevex.zanzan.widget.MainRadarView
import com.zalmevex.zanzan.widget.ShareDialog
import com.zalmevex.zanzan.widget.ZanNoticeDialog
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.SensorEventBuilder
import org.robolectric.shadows.ShadowToast
import standin.server.ApiServer
import java.time.Duration

class HomeJobsTest : AppTestBase() {

    companion object {
        /**
         * Counter for new phone numbers, kept in a range apart from the other test class's.
         */
        private var next = 13877770000L
    }

    @Before
    fun newProcess() {
        ShowFlags.friendPopupShown = false
        ShowFlags.noMeetShown = false
        AppConfig.refreshInterval = 1
    }

    /** A signed-in user with a complete profile. */
    private fun user(): ApiServer.User {
        val phone = (next++).toString()
        // The first sign-in creates the server user whose profile is filled here; the second
        // sign-in with the same phone is the one returned.
        signIn(phone).apply { nickname = "Ann"; sex = 2; pics[0] = "user$id/a.png" }
        return signIn(phone)
    }

    /** Someone else at [metres] north of the home location. */
    private fun neighbour(metres: Double): ApiServer.User = server.userByPhone(user().phone).apply {
        // One degree of latitude is taken as 111,195 m, so 50 m north adds about 0.00045 degrees
        // and 3000 m about 0.027; the longitude equals the home location's.
        lat = 30.27415 + metres / 111_195.0; lng = 120.15515
    }

    private fun avatars(home: HomeActivity): List<MainUser> = avatars(home.findViewById<View>(R.id.mainRadarView))

    private fun avatars(radar: View): List<MainUser> {
        // Collects every view under the radar, each group after its children, including the radar
        // itself.
        fun all(view: View): List<View> = if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } + view else listOf(view)
        // Only avatars carry a MainUser tag, so these are the users shown.
        return all(radar).mapNotNull { it.tag as? MainUser }
    }

    private fun radarView(home: HomeActivity, match: (View) -> Boolean): View {
        fun all(view: View): List<View> = if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } + view else listOf(view)
        // first(match) throws if no view under the radar matches.
        return all(home.findViewById(R.id.mainRadarView)).first(match)
    }

    /** The device holds still in one pose: both sensors report it, and report again half a second later. */
    private fun sensors(gravity: FloatArray, magnetic: FloatArray) {
        val manager = app.getSystemService(SensorManager::class.java)
        repeat(2) {
            // Each round first waits 550 ms of real time, the same gap the compass test leaves
            // between headings.
            Thread.sleep(550)
            // The magnetic reading goes out before the accelerometer reading, and each array is
            // copied, so listeners never hold the shared pose arrays.
            listOf(Sensor.TYPE_MAGNETIC_FIELD to magnetic, Sensor.TYPE_ACCELEROMETER to gravity).forEach { (type, values) ->
                shadowOf(manager).sendSensorEventToListeners(SensorEventBuilder.newBuilder(manager.getDefaultSensor(type), values.copyOf()).build())
            }
            // Idling after each round runs what the listeners posted to the main thread.
            idle()
        }
    }

    /**
     * Gravity along z is the phone lying flat; gravity along y is the phone standing upright.
     */
    private val flat = floatArrayOf(0f, 0f, 9.8f)
    private val upright = floatArrayOf(0f, 9.8f, 0f)
    /**
     * A field along +y with a downward part puts north straight ahead of the device top, a heading
     * of 0.
     */
    private val north = floatArrayOf(0f, 20f, -40f)

    @Test
    fun radarShowsWhoIsNearAndWhoPraised() {
        val near = neighbour(50.0)
        // The neighbour is created first, so the user signed in for home is this one.
        val me = user()
        val home = home()
        sensors(flat, north)
        assertTrue(awaitTrue { avatars(home).any { it.id == near.id } })
        // At 50 m the neighbour lands on level 1, the inner ring.
        assertEquals(1, avatars(home).single { it.id == near.id }.level)
        // The home fix is stored on the server as this user's latitude.
        assertEquals(30.27415, me.lat!!, 1e-6)
        // The server recorded the meeting: the hint opens the look list.
        assertTrue(awaitTrue { radarView(home) { it is TextView && it.text == "有人遇到了你" }.isShown })
        radarView(home) { it is TextView && it.text == "有人遇到了你" }.performClick()
        assertEquals(LookListActivity::class.java.name, nextScreen()?.component?.className)
        // The avatar is found by its tag and clicked, and the profile screen gets that user as its
        // data extra.
        radarView(home) { (it.tag as? MainUser)?.id == near.id }.performClick()
        val profile = nextScreen()!!
        assertEquals(UserCenterActivity::class.java.name, profile.component!!.className)
        assertEquals(near.id, profile.getParcelableExtra<MainUser>("data")!!.id)
        // Someone praised me: the dot and the notice with the count, once.
        me.friendUnread = 1
        assertTrue(awaitTrue { home.findViewById<View>(R.id.newFriendRedView).isShown })
        val notice = ShadowDialog.getShownDialogs().filterIsInstance<ZanNoticeDialog>().single()
        assertEquals("1", notice.findViewById<TextView>(R.id.numView).text.toString())
        notice.findViewById<View>(R.id.toFriendView).performClick()
        assertEquals(FriendActivity::class.java.name, nextScreen()?.component?.className)
        // Later answers still count the new friend, but the notice is not shown again.
        Thread.sleep(1500)
        idle()
        assertTrue(home.findViewById<View>(R.id.newFriendRedView).isShown)
        // There is still one notice dialog: the notice is shown once, though the red dot stays.
        assertEquals(1, ShadowDialog.getShownDialogs().filterIsInstance<ZanNoticeDialog>().size)
    }

    @Test
    fun radarShowsEachUserOnceWhenSetsComeDuringAFade() {
        // The view is built directly and never laid out, so only the avatar tags matter here.
        val radar = MainRadarView(app)
        radar.setUsers(listOf(MainUser(id = 1)))
        // The second set starts a fade of the one avatar; the third arrives during it and replaces
        // the pending set.
        radar.updateUsers(listOf(MainUser(id = 1), MainUser(id = 2)))
        radar.updateUsers(listOf(MainUser(id = 2), MainUser(id = 3)))
        // 400 ms outlasts the 300 ms fade, so its end has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(400))
        // Only the last set is shown, with no leftover or duplicate avatar.
        assertEquals(listOf(2, 3), avatars(radar).map { it.id }.sorted())
    }

    @Test
    fun nobodyNearShowsTheTipAndTheInvite() {
        // The users of earlier tests have left.
        server.users.values.forEach { it.lat = null }
        // At 3000 m the neighbour is too far to appear, so the radar finds nobody.
        neighbour(3000.0)
        user()
        val home = home()
        sensors(flat, north)
        assertTrue(awaitTrue { home.findViewById<View>(R.id.tip2View).isShown })
        // Exactly one no-meet dialog is shown.
        val dialog = ShadowDialog.getShownDialogs().filterIsInstance<HomeNoMeetDialog>().single()
        // A flat tick and an upright one change the radar mode; the invite still opens on template 0.
        sensors(upright, north)
        sensors(flat, north)
        dialog.findViewById<View>(R.id.inviteView).performClick()
        val share = ShadowDialog.getLatestDialog() as ShareDialog
        assertEquals("我在赞赞遇到了你，快来看看吧", share.findViewById<TextView>(R.id.textView).text.toString())
        // The mode changes did not open a second no-meet dialog.
        assertEquals(1, ShadowDialog.getShownDialogs().filterIsInstance<HomeNoMeetDialog>().size)
        // A template picked from home's sheet reopens it there; other scenes are ignored.
        share.dismiss()
        // Only the second argument differs between the ignored post and the accepted one. With 0
        // the sheet stays closed; with 1 it reopens with another template's text.
        RxBus.post(changeShareTemplet(1, 0))
        idle()
        assertFalse(share.isShowing)
        RxBus.post(changeShareTemplet(1, 1))
        idle()
        assertTrue(share.isShowing)
        assertEquals("赞赞：遇见身边有趣的人", share.findViewById<TextView>(R.id.textView).text.toString())
    }

    @Test
    fun beingMetOffSendsOneClosedPost() {
        val me = user()
        var settings by PreferenceDelegate(app, "sp_pravity_set", "")
        // The privacy setting is stored before home opens, so home starts with being-met off.
        settings = Gson().toJson(PravitySet(meetStatus = false))
        val home = home()
        assertEquals(app.getString(R.string.home_text_tip2), home.findViewById<TextView>(R.id.tipView).text.toString())
        // The server records the user as closed.
        assertTrue(awaitTrue { me.closed })
        assertFalse(home.findViewById<View>(R.id.newFriendRedView).isShown)
    }

    @Test
    fun noLocationFixSendsNothing() {
        val me = user()
        // A device with neither a fix nor compass sensors still opens Home.
        home(located = false, sensors = false)
        // Ticks come every second; without a fix none of them posts.
        Thread.sleep(1500)
        idle()
        // Without a fix no position was posted, so the server still has no latitude for this user.
        assertNull(me.lat)
    }

    @Test
    fun compassModesAndRotation() {
        user()
        val home = home()
        val radar = home.findViewById<MainRadarView>(R.id.mainRadarView)
        sensors(upright, north)
        // Upright gives mode 0, which shows the tip.
        assertEquals(0, radar.mode)
        assertTrue(home.findViewById<View>(R.id.tipView).isShown)
        sensors(flat, north)
        // Flat gives mode 1, the radar, and hides the tip.
        assertEquals(1, radar.mode)
        assertFalse(home.findViewById<View>(R.id.tipView).isShown)
        Thread.sleep(550)
        // Heading 90 turns the avatars by -90, which is read back as compassAngle.
        home.onCompassChanged(0f, 90f)
        assertEquals(-90f, radar.compassAngle)
        Thread.sleep(550)
        // A 3-degree change from 90 leaves the rotation as it was.
        home.onCompassChanged(0f, 93f)
        assertEquals(-90f, radar.compassAngle)
        Thread.sleep(550)
        // A 10-degree change is applied.
        home.onCompassChanged(0f, 100f)
        assertEquals(-100f, radar.compassAngle)
        // The compass screen shows the raw heading and its 0-360 form.
        val compass: CompassActivity = open(CompassActivity::class.java)
        // With the field along +x the device top faces west. This gives a raw heading of -90,
        // which in 0-360 form is -90 + 360 = 270; both checks allow 1 degree.
        sensors(flat, floatArrayOf(20f, 0f, -40f))
        assertEquals(270f, compass.findViewById<TextView>(R.id.textView).text.toString().toFloat(), 1f)
        assertEquals(-90f, compass.findViewById<TextView>(R.id.textoldView).text.toString().toFloat(), 1f)
    }

    @Test
    fun buttonsOpenTheirScreensAndTheProfileIsRefetched() {
        val me = user()
        val home = home()
        // Each home button opens its screen; the friend button asks for the friend tab with isChat
        // false.
        mapOf(R.id.tvSettingView to FriendActivity::class.java, R.id.tvMeView to MeActivity::class.java,
                R.id.tvRankingView to LeaderboardActivity::class.java, R.id.tvMakeMoneyView to MakeMoneyActivity::class.java).forEach { (button, screen) ->
            home.findViewById<View>(button).performClick()
            val next = nextScreen()!!
            assertEquals(screen.name, next.component!!.className)
            if (button == R.id.tvSettingView) assertFalse(next.getBooleanExtra("isChat", true))
        }
        me.nickname = "Bea"
        // The update event makes home fetch the profile again, so the cached nickname follows the
        // server's new one.
        RxBus.post(UpdateUserEvent(1))
        assertTrue(awaitTrue { UserCache.loadUserProfile(app).nickname == "Bea" })
    }

    @Test
    fun webPageAndItsBack() {
        WebActivity.start(app, "协议", "http://127.0.0.1/agreement")
        val web: WebActivity = start(nextScreen()!!)
        assertEquals("协议", web.findViewById<TextView>(R.id.titleView).text.toString())
        assertEquals("http://127.0.0.1/agreement", shadowOf(web.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
        // The web view has JavaScript turned on.
        assertTrue(web.findViewById<WebView>(R.id.webView).settings.javaScriptEnabled)
        web.findViewById<View>(R.id.backView).performClick()
        assertTrue(web.isFinishing)
        // From a push, when home never ran (no location known yet): back opens home.
        LocationHelper.getInstance().latLng = null
        user()
        imStart()
        // A type 2 push opens the web screen with its title and url.
        val push: WebActivity = start(pushed("""{"type":2,"title":"活动","url":"http://127.0.0.1/event","message":"来看看"}"""))
        push.findViewById<View>(R.id.backView).performClick()
        assertEquals(HomeActivity::class.java.name, nextScreen()?.component?.className)
    }

    /** The IM part of the application's start (NimManager.init) with the user now cached. */
    private fun imStart() {
        // The reset comes first, so each start begins without the previous session's account.
        ImServer.reset()
        // Initialising IM with the user now cached signs that user in, as the session test checks.
        NimManager.getInstance().init(app)
    }

    private fun notifications() = shadowOf(app.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager).allNotifications

    /** The screen that the notification a push of [content] posts opens. */
    private fun pushed(content: String): android.content.Intent {
        val before = notifications().toSet()
        ImServer.pushCustomNotification(content)
        // Takes the one notification that appeared and reads back its tap intent; single() fails
        // if the push posted none or several.
        return shadowOf((notifications() - before).single().contentIntent).savedIntent
    }

    @Test
    fun imSessionStartsAndEnds() {
        val me = user()
        imStart()
        assertEquals(me.imId, ImServer.account())
        val home = home()
        // A sign-in on another client of type 4 leaves home running. Type 1 sends the user to
        // sign-in, clears the saved token and ends the IM session.
        ImServer.otherClientSignedIn(4)
        idle()
        assertFalse(home.isFinishing)
        ImServer.otherClientSignedIn(1)
        assertEquals(SignInActivity::class.java.name, nextScreen()?.component?.className)
        assertTrue(awaitTrue { home.isFinishing })
        assertTrue(UserCache.loadAccessToken(app).access_token.isNullOrEmpty())
        assertNull(ImServer.account())
        // A kick-out does the same.
        user()
        imStart()
        ImServer.kickOut()
        assertEquals(SignInActivity::class.java.name, nextScreen()?.component?.className)
        assertTrue(UserCache.loadAccessToken(app).access_token.isNullOrEmpty())
    }

    @Test
    fun pushesBecomeNotificationsOrRemoveAConversation() {
        user()
        imStart()
        // Push types map to screens: 1 to friends on the friend tab, 2 to web with the url, 3 to
        // people met, 6 to the launcher.
        mapOf(1 to FriendActivity::class.java, 2 to WebActivity::class.java, 3 to LookListActivity::class.java,
                6 to LauncherActivity::class.java).forEach { (type, screen) ->
            val intent = pushed("""{"type":$type,"title":"t$type","url":"http://127.0.0.1/$type","message":"m$type"}""")
            assertEquals(screen.name, intent.component!!.className)
            if (type == 1) assertFalse(intent.getBooleanExtra("isChat", true))
            if (type == 2) assertEquals("http://127.0.0.1/2", intent.getStringExtra("webUrl"))
        }
        // A second web push leaves the first one's tap intent as it was.
        pushed("""{"type":2,"title":"t7","url":"http://127.0.0.1/7","message":"m7"}""")
        // Both web pushes keep live tap intents with their own url, so the second push did not
        // overwrite the first.
        assertEquals(listOf("http://127.0.0.1/2", "http://127.0.0.1/7"), notifications().map { shadowOf(it.contentIntent) }
                .filter { !it.isCanceled }.mapNotNull { it.savedIntent.getStringExtra("webUrl") }.sorted())
        // Type 4 carries profile status. With FCstatus 0 it opens the avatar screen and the cached
        // profile takes the new FVpay and FVstatus; with FCstatus 1 it opens the me screen.
        assertEquals(UpdataErrorAvatarActivity::class.java.name,
                pushed("""{"type":4,"json":"{\"FCstatus\":0,\"FVpay\":1,\"FVstatus\":2}"}""").component!!.className)
        assertEquals(1, UserCache.loadUserProfile(app).FVpay)
        assertEquals(2, UserCache.loadUserProfile(app).FVstatus)
        assertEquals(MeActivity::class.java.name,
                pushed("""{"type":4,"json":"{\"FCstatus\":1,\"FVpay\":1,\"FVstatus\":1}"}""").component!!.className)
        val count = notifications().size
        // A message from another account makes one unread conversation.
        ImServer.sendMessage("im-other", "hi")
        assertEquals(1, NIMClient.getService(MsgService::class.java).totalUnreadCount)
        // Type 5 removes the conversation named in content, which clears its unread count.
        ImServer.pushCustomNotification("""{"type":5,"content":"im-other"}""")
        assertEquals(0, NIMClient.getService(MsgService::class.java).totalUnreadCount)
        // An empty push posts no notification.
        ImServer.pushCustomNotification("")
        assertEquals(count, notifications().size)
    }
}
