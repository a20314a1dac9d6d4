package com.zalmevex.zanzan.util

import android.app.Application
import com.zalmevex.zanzan.ui.login.data.model.AccessToken
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class UserCacheTest {

    private val context = RuntimeEnvironment.getApplication()

    @Test
    fun tokenAndProfileSurviveARoundTripUntilCleared() {
        // With nothing saved yet, the user reads as signed out.
        assertFalse(UserCache.isLoggedIn(context))

        UserCache.saveAccessToken(context, AccessToken(im_id = "im7", im_token = "t", user_id = 7, access_token = "abc"))
        UserCache.saveUserProfile(context, UserProfile(id = 7, nickname = "Lin", headimg = "http://h/1.png", pics = arrayOf("a", "b")))

        // Being signed in needs the IM account as well as the access token.
        assertTrue(UserCache.isLoggedIn(context))
        assertEquals("abc", UserCache.loadAccessToken(context).access_token)
        val profile = UserCache.loadUserProfile(context)
        assertEquals("Lin", profile.nickname)
        // The photo array survives the round trip.
        assertArrayEquals(arrayOf("a", "b"), profile.pics)

        UserCache.clearUserData(context)
        assertFalse(UserCache.isLoggedIn(context))
        // Cleared data loads as defaults rather than null.
        assertEquals(AccessToken(), UserCache.loadAccessToken(context))
        assertEquals("", UserCache.loadUserProfile(context).nickname)
    }

    @Test
    fun aTokenWithoutAnImAccountIsNotSignedIn() {
        UserCache.saveAccessToken(context, AccessToken(access_token = "abc"))
        assertFalse(UserCache.isLoggedIn(context))
    }
}
