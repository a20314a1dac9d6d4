/*
 * Binds one access token to the login repository, so callers on the user screens pass only their
 * own arguments. Each method forwards to one repository call. The bind record fetches unpack
 * per_page, page and user_id from the request object.
 */
package com.zalmevex.zanzan.ui.user

import io.reactivex.Observable
import com.zalmevex.zanzan.ui.login.repository.LoginRepository
import com.zalmevex.zanzan.ui.user.data.model.BindRecordRequest
import com.zalmevex.zanzan.ui.user.data.model.BindRecordResponse
import com.zalmevex.zanzan.ui.user.data.model.MeetLast

class UserApiClient(private val repository: LoginRepository, private val accessToken: String) {

    fun fetchFvData() = repository.getFvData(accessToken)

    /**
     * Converts the raw paged response with BindRecordListMapper before returning it.
     */
    fun fetchBindRecords(meetRequest: BindRecordRequest) =
        repository.getBindRecords(accessToken, meetRequest.per_page, meetRequest.page, meetRequest.user_id)
            .map(BindRecordListMapper)

    fun fetchUserProfile(id: Int?, imId: String?) = repository.getUserProfile(accessToken, id, imId)

    fun followUser(userId: Int) = repository.followUser(accessToken, userId)

    fun postComment(userId: Int, content: String, pics: String?) =
        repository.postComment(accessToken, userId, content, pics)

    fun deleteMeet(userId: Int, type: Int) = repository.reportUser(accessToken, userId, type)

    fun logout() = repository.logout(accessToken)

    /**
     * Chains a second request through MeetRecordMapper. That request fetches the last meeting only
     * when status is 1 and the total is positive, and the stream emits the records and that
     * meeting as a pair.
     */
    fun fetchBindRecordsWithLast(meetRequest: BindRecordRequest): Observable<Pair<BindRecordResponse, MeetLast>> =
        repository
            .getBindRecords(accessToken, meetRequest.per_page, meetRequest.page, meetRequest.user_id)
            .flatMap(MeetRecordMapper(this, meetRequest))

    /**
     * Uses the same token as every other call here; MeetRecordMapper calls this during the chained
     * fetch.
     */
    fun fetchMeetLast(userId: Int) = repository.getLastMeet(accessToken, userId)
}
