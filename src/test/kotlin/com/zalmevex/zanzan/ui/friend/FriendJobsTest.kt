/*
 * Robolectric tests that sign in fresh users on the shared test server, record who met whom, and
 * drive the friend, conversation and people-met screens by clicking views and reading rows back.
 * Helpers create profiles with unique phones, build meetings in a known time order, and collect
 * row names from a RecyclerView, skipping items without a name view. Further tests cover paging of
 * the people-met list, the leaderboard, the earning screen's share and web links, and the chat
 * map. Checks that follow a click go through awaitTrue, while rows are read after idle.
 */
package com.zalmevex.zanzan.ui.friend

import android.app.Activity
import android.graphics.Bitmap
import android.os.Bundle
import android.support.v7.widget.RecyclerView
import android.view.View
import android.widget.ImageView
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView
import com.amap.api.maps.MapView
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nimlib.sdk.ImServer
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.constant.UserInfoFieldEnum
import com.zalmevex.zanzan.AppTestBase
import com.zalmevex.zanzan.R
import com.zalmevex.zanzan.ui.chat.CharMapActivity
import com.zalmevex.zanzan.ui.home.WebActivity
import com.zalmevex.zanzan.ui.leaderboard.LeaderboardActivity
import com.zalmevex.zanzan.ui.leaderboard.RankListActivity
import com.zalmevex.zanzan.ui.makemonkey.MakeMoneyActivity
import com.zalmevex.zanzan.ui.me.wallet.recharge.RechargeActivity
import com.zalmevex.zanzan.ui.user.UserCenterActivity
import com.zalmevex.zanzan.util.ImageLoader
import com.zalmevex.zanzan.util.NimManager
import com.zalmevex.zanzan.util.im.ImLocationProvider
import com.zalmevex.zanzan.widget.AddFriendDialog
import com.zalmevex.zanzan.widget.DeleteUserDialog
import com.zalmevex.zanzan.widget.FriendAddFailDialog
import com.zalmevex.zanzan.widget.ShareDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import standin.server.ApiServer
import java.io.ByteArrayOutputStream

class FriendJobsTest : AppTestBase() {

    companion object {
        /** Phones stay new across the tests of this class, which share one server. */
        private var next = 13866660000L
    }

    /**
     * Each call signs in a new phone taken from the counter and fills the server-side profile that
     * later screens display; the picture path uses the new user's own id.
     */
    private fun person(nickname: String, sex: Int = 1): ApiServer.User = signIn((next++).toString()).apply {
        this.nickname = nickname; this.sex = sex; birthday = "1995-01-01"; pics[0] = "user$id/a.png"
    }

    /** A signs in (NIM too); each of [others] met A, the later ones more recently. */
    private fun met(vararg others: ApiServer.User): ApiServer.User {
        val me = signIn(person("Ann").phone)
        // The index sets the meeting time, so the first argument is the earliest meeting and the
        // last the most recent; the single digit after 0 holds for up to nine others.
        others.forEachIndexed { i, other -> server.addMeet(other.id, me.id, "2026-12-0${i + 1} 10:00:00", "杭州") }
        // Logging in to IM as the signed-in user lets the tests see conversations and unread
        // counts from that user's side.
        NimManager.getInstance().login(LoginInfo(me.imId, me.imToken))
        return me
    }

    private fun rows(list: RecyclerView): List<View> {
        // Idling first lets pending main-thread work settle before the children are read.
        idle()
        // Only children with a name view count as rows, so a footer or other item is left out.
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it.findViewById<View>(R.id.nameView) != null }
    }

    private fun names(list: RecyclerView) = rows(list).map { it.findViewById<TextView>(R.id.nameView).text.toString() }

    private fun confirmPopup(popup: PopupWindow, vararg radios: Int) {
        // Radios are clicked in the given order before the confirm button, so one popup can set a
        // filter and a sort together.
        radios.forEach { popup.contentView.findViewById<View>(it).performClick() }
        popup.contentView.findViewById<View>(R.id.yesView).performClick()
    }

    @Test
    fun friendsAreSortedDeletedAndChattedWith() {
        val b = person("Bob")
        val c = person("Cat")
        val d = person("Dan")
        val me = met(b, c, d)
        // The first friend is the only one praised, which is what the typeMe option keeps later.
        me.praised.add(b.id)
        // A message from the second friend creates an IM conversation; its unread count later
        // shows that deleting the friend also clears it.
        ImServer.sendMessage(c.imId, "hi")
        home().findViewById<View>(R.id.tvSettingView).performClick()
        val friends: FriendActivity = start(nextScreen()!!)
        assertEquals("赞友", friends.findViewById<TextView>(R.id.titleView).text.toString())
        friends.findViewById<View>(R.id.rbMyFriend).performClick()
        val list = friends.findViewById<RecyclerView>(R.id.recyclerView)
        assertTrue(awaitTrue { names(list).toSet() == setOf("Bob", "Cat", "Dan") })
        friends.findViewById<View>(R.id.moreView).performClick()
        // The typeMe option leaves only the friend this user praised.
        confirmPopup(friends.sortPopup!!, R.id.typeMe)
        assertTrue(awaitTrue { names(list) == listOf("Bob") })
        friends.findViewById<View>(R.id.moreView).performClick()
        // All friends sorted by meeting time, newest first: the third met is the most recent, so
        // the order is the reverse of the met() arguments.
        confirmPopup(friends.sortPopup!!, R.id.typeAll, R.id.timeDown)
        assertTrue(awaitTrue { names(list) == listOf("Dan", "Cat", "Bob") })
        // A row opens the chat; the avatar the profile.
        rows(list)[0].findViewById<View>(R.id.friendItemView).performClick()
        assertEquals(d.imId, NimUIKit.getOpenedSession())
        rows(list)[0].findViewById<View>(R.id.headerView).performClick()
        assertEquals(UserCenterActivity::class.java.name, nextScreen()?.component?.className)
        // 删除, then 否: nothing; 删除 and confirm: gone with the IM conversation, also after a resume.
        val page = friends.supportFragmentManager.findFragmentByTag("FRIEND") as FriendListFragment
        fun delete(row: Int, confirm: Boolean) {
            rows(list)[row].findViewById<View>(R.id.deleteView).performClick()
            page.popupWindow!!.contentView.findViewById<View>(R.id.deleteView).performClick()
            (ShadowDialog.getLatestDialog() as DeleteUserDialog).findViewById<View>(if (confirm) R.id.yesView else R.id.noView).performClick()
        }
        // After the time sort, row 1 is the middle friend; declining in the confirm dialog must
        // leave all three rows.
        delete(1, false)
        idle()
        assertEquals(3, names(list).size)
        delete(1, true)
        assertTrue(awaitTrue { names(list) == listOf("Dan", "Bob") })
        // Deleting the friend who sent the message also removes that conversation, so no unread
        // count is left.
        assertEquals(0, NIMClient.getService(MsgService::class.java).totalUnreadCount)
        delete(1, true)
        assertTrue(awaitTrue { names(list) == listOf("Dan") })
        // After a resume the list reloads and must still lack both deleted friends.
        comeBack(friends)
        assertTrue(awaitTrue { names(list) == listOf("Dan") })
        // Reloads (sorts, resumes) keep one row gap, not one more each.
        assertEquals(1, list.itemDecorationCount)
    }

    @Test
    fun chatTabListsTheRecentConversations() {
        val b = person("Bob")
        // The other user signs in to IM only to set the display name the conversation row will
        // show. It then logs out so met() can log in the main user.
        NimManager.getInstance().login(LoginInfo(b.imId, b.imToken))
        NIMClient.getService(UserService::class.java).updateUserInfo(mapOf(UserInfoFieldEnum.Name to "Bob"))
        NIMClient.getService(AuthService::class.java).logout()
        met(b)
        ImServer.sendMessage(b.imId, "你好")
        // The screen opened this way is expected to show the conversation list.
        FriendActivity.start(app)
        val chats: FriendActivity = start(nextScreen()!!)
        // The list is looked up by the platform list id first, otherwise by walking the window's
        // views.
        val rows = chats.findViewById<ListView>(android.R.id.list) ?: findList(chats)
        idle()
        assertEquals(1, rows.adapter.count)
        // Each item reads as name, last message and unread count, one per line.
        assertEquals("Bob\n你好\n1", rows.adapter.getItem(0))
        rows.performItemClick(rows.getChildAt(0), 0, 0)
        assertEquals(b.imId, NimUIKit.getOpenedSession())
    }

    private fun findList(activity: Activity): ListView {
        // Depth-first search that returns the first ListView found, visiting children in index
        // order.
        fun find(view: View): ListView? = when (view) {
            is ListView -> view
            is android.view.ViewGroup -> (0 until view.childCount).asSequence().mapNotNull { find(view.getChildAt(it)) }.firstOrNull()
            else -> null
        }
        return find(activity.window.decorView)!!
    }

    @Test
    fun peopleMetAreFilteredSortedAndPraised() {
        // fcStatus 1 marks the first person as certified, the case that asks for coins below; the
        // second person is female, for the sex filter.
        val b = person("Bob").apply { fcStatus = 1 }
        val c = person("Cat", sex = 2)
        // With zero coins the first add attempt must fail.
        val me = met(b, c).apply { coin = 0 }
        LookListActivity.start(app)
        val look: LookListActivity = start(nextScreen()!!)
        val list = look.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits for both rows and for the wallet, which the add-friend clicks below depend on.
        assertTrue(awaitTrue { names(list).size == 2 && look.wallet != null })
        assertEquals("2个遇到的人", look.findViewById<TextView>(R.id.titleView).text.toString())
        // 女 + 确定 with the age bar untouched.
        look.findViewById<View>(R.id.filterView).performClick()
        // The age bar takes the height that a layout gives it exactly.
        val ageBar = look.filterPopup!!.contentView.findViewById<View>(R.id.ageRange)
        ageBar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(333, View.MeasureSpec.EXACTLY))
        assertEquals(333, ageBar.measuredHeight)
        confirmPopup(look.filterPopup!!, R.id.sexWaman)
        // Only the sex changes; the age range stays at its default of 18 to 100.
        assertEquals(2, look.meetRequest.sex)
        assertEquals(18 to 100, look.meetRequest.ageMin to look.meetRequest.ageMax)
        assertTrue(awaitTrue { names(list) == listOf("Cat") })
        look.findViewById<View>(R.id.filterView).performClick()
        confirmPopup(look.filterPopup!!, R.id.sexAll)
        look.findViewById<View>(R.id.sortView).performClick()
        // Sorting by meeting count, descending, sets sort_meetNum to 2.
        confirmPopup(look.sortPopup!!, R.id.countDown)
        assertEquals(2, look.meetRequest.sort_meetNum)
        assertTrue(awaitTrue { names(list).size == 2 })
        // Reloads rebuild the rows, so the row is looked up again on each use instead of being
        // kept.
        val bobRow = { rows(list).single { it.findViewById<TextView>(R.id.nameView).text.toString() == "Bob" } }
        // Certified Bob: no coins, the recharge offer.
        bobRow().findViewById<View>(R.id.addFriend).performClick()
        (ShadowDialog.getLatestDialog() as FriendAddFailDialog).findViewById<View>(R.id.payView).performClick()
        assertEquals(RechargeActivity::class.java.name, nextScreen()?.component?.className)
        // With no wallet loaded, the add is refused with a toast instead of a dialog.
        look.wallet = null
        bobRow().findViewById<View>(R.id.addFriend).performClick()
        assertEquals("正在更新钱包，请稍后", ShadowToast.getTextOfLatestToast())
        me.coin = 10
        // Coming back reloads the wallet and picks up the 10 coins set on the server.
        comeBack(look)
        assertTrue(awaitTrue { look.wallet?.coin == 10 })
        // The IM name set here must be unchanged after the paid add.
        NIMClient.getService(UserService::class.java).updateUserInfo(mapOf(UserInfoFieldEnum.Name to "Ann"))
        bobRow().findViewById<View>(R.id.addFriend).performClick()
        (ShadowDialog.getLatestDialog() as AddFriendDialog).findViewById<View>(R.id.payView).performClick()
        assertTrue(awaitToast("闪赞成功"))
        // The paid add spends all 10 coins, drops the added person from the list and lowers the
        // title count from 2 to 1.
        assertEquals(0, me.coin)
        assertEquals(listOf("Cat"), names(list))
        assertEquals("1个遇到的人", look.findViewById<TextView>(R.id.titleView).text.toString())
        assertEquals("Ann", NIMClient.getService(UserService::class.java).getUserInfo(me.imId)!!.name)
        // Cat is removed, also after a refresh.
        rows(list)[0].findViewById<View>(R.id.deleteView).performClick()
        assertTrue(awaitTrue { names(list).isEmpty() })
        comeBack(look)
        // After the reload the added person is listed again, while the deleted one is not.
        assertTrue(awaitTrue { names(list) == listOf("Bob") })
    }

    @Test
    fun peopleMetLoadByPages() {
        // Twenty-five people met at the same moment, enough for more than one page.
        val others = (1..25).map { person("P$it") }
        val me = signIn(person("Ann").phone)
        others.forEach { server.addMeet(it.id, me.id, "2026-12-01 10:00:00", "杭州") }
        LookListActivity.start(app)
        val look: LookListActivity = start(nextScreen()!!)
        // 21 items on first load and 26 after scrolling to position 20 fit pages of 20 rows plus
        // one footer item: 20 + 1, then all 25 + 1.
        assertTrue(awaitTrue { look.adapter?.itemCount == 21 })
        val list = look.findViewById<RecyclerView>(R.id.recyclerView)
        list.scrollToPosition(20)
        assertTrue(awaitTrue { look.adapter?.itemCount == 26 })
    }

    @Test
    fun leaderboardMakeMoneyAndChatMap() {
        val me = signIn(person("Ann").phone)
        val home = home()
        home.findViewById<View>(R.id.tvRankingView).performClick()
        val board: LeaderboardActivity = start(nextScreen()!!)
        // 15 rows and the list's footer.
        assertEquals(16, board.findViewById<RecyclerView>(R.id.recyclerView).adapter!!.itemCount)
        // A picture asked for while the list scrolls loads once it stops.
        server.objects["/50m-public/img/row.png"] = ByteArrayOutputStream().also {
            // A 4 x 4 PNG is encoded in memory and stored at that path, so the image request has
            // real bytes to decode.
            Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }.toByteArray()
        // Starts a scroll so that the request below is made while the list is moving.
        board.findViewById<RecyclerView>(R.id.recyclerView).smoothScrollBy(0, 40)
        val avatar = ImageView(board)
        // The URL is the server root plus the same path, matching the stored object.
        ImageLoader.loadWithCallback(server.root() + "50m-public/img/row.png", avatar)
        assertTrue(awaitTrue { avatar.drawable != null })
        board.findViewById<View>(R.id.tvRankListView).performClick()
        assertEquals(RankListActivity::class.java.name, nextScreen()?.component?.className)
        home.findViewById<View>(R.id.tvMakeMoneyView).performClick()
        val money: MakeMoneyActivity = start(nextScreen()!!)
        // For a new user the direct count reads 0.
        assertTrue(awaitTrue { money.findViewById<TextView>(R.id.directNumView).text.toString() == "0" })
        money.findViewById<View>(R.id.cvShareView).performClick()
        val share = ShadowDialog.getLatestDialog() as ShareDialog
        assertEquals("我在赞赞遇到了你，快来看看吧", share.findViewById<TextView>(R.id.textView).text.toString())
        // Each link opens the web screen with a webUrl ending in its page name.
        mapOf(R.id.aboutMeView to "about", R.id.tvRaiderView to "strategies", R.id.tvModeView to "incomeApproach",
                R.id.tvRuleVule to "recommended").forEach { (link, page) ->
            money.findViewById<View>(link).performClick()
            val web = nextScreen()!!
            assertEquals(WebActivity::class.java.name, web.component!!.className)
            assertTrue(web.getStringExtra("webUrl")!!.endsWith("/$page"))
        }
        // The chat map: the point, its address, and the camera kept over a recreate.
        ImLocationProvider().openMap(app, 120.1, 30.2, "西湖")
        // The map activity is built from the intent that openMap started. openMap takes longitude
        // before latitude, as the marker check shows: 120.1 is the longitude and 30.2 the
        // latitude.
        val controller = Robolectric.buildActivity(CharMapActivity::class.java, nextScreen()).setup()
        val map = controller.get()
        assertEquals("位置", map.findViewById<TextView>(R.id.titleView).text.toString())
        assertEquals("西湖", map.findViewById<TextView>(R.id.addrView).text.toString())
        val marker = map.aMap.mapScreenMarkers.single()
        assertEquals(30.2 to 120.1, marker.position.latitude to marker.position.longitude)
        val saved = Bundle()
        // Saving state must store a camera entry, which lets the view return to the same position
        // after a recreate.
        controller.saveInstanceState(saved)
        assertTrue(saved.keySet().any { it.contains("camera") })
        // Taking the activity through pause, stop and destroy ends the map's lifecycle within the
        // test.
        controller.pause().stop().destroy()
    }
}
