package com.zalmevex.zanzan.ui.friend

import android.arch.lifecycle.ViewModel
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.ZanZanApplication
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.ui.me.data.model.LookUserBody
import com.zalmevex.zanzan.ui.me.data.model.MeetRequest
import com.zalmevex.zanzan.util.UserCache
import io.reactivex.Observable

/**
 * The friend list's requests, made with the signed-in user's access token.
 */
class FriendListViewModel : ViewModel() {
    private val application = ZanZanApplication.instance
    /**
     * The token is read once when the view model is made, and later calls keep using it.
     */
    private val accessToken = UserCache.loadAccessToken(application).access_token
    private val dataSource = LookListDataSource(application.meRepository, application.loginRepository, accessToken)

    /**
     * Keeps only the users from the first page and drops the total count.
     */
    fun refreshMeet(meetRequest: MeetRequest): Observable<List<LookUserBody>> =
            dataSource.fetchMeetListFirstPage(meetRequest).map { it.first }

    fun getMeet(meetRequest: MeetRequest): Observable<List<LookUserBody>> = dataSource.fetchMeetList(meetRequest)

    /**
     * The dialogs pass type 1 to delete a friend and type 2 to block one.
     */
    fun deleteMeet(userId: Int, type: Int): Observable<BaseResponse<String>> =
            application.loginRepository.reportUser(accessToken, userId, type)

    fun getUserProfile(userId: Int, imId: String): Observable<BaseResponse<UserProfile>> =
            application.loginRepository.getUserProfile(accessToken, userId, imId)
}
