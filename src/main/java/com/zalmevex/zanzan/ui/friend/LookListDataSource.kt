/*
 * Fetches data for the look list screen: each call goes to MeRepositoryDelegate or LoginRepository
 * with the stored accessToken and returns their Observable. List fetches spread a MeetRequest's
 * paging, filter and sort fields into getLookList and reduce the BaseResponse to plain data,
 * reading a status other than 1 as an empty result. Repository errors pass through unchanged,
 * since map does not catch them.
 */
package com.zalmevex.zanzan.ui.friend

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.repository.LoginRepository
import com.zalmevex.zanzan.ui.me.data.model.LookUserBody
import com.zalmevex.zanzan.ui.me.data.model.MeetRequest
import com.zalmevex.zanzan.ui.me.data.model.Wallet
import com.zalmevex.zanzan.ui.me.repository.MeRepositoryDelegate
import io.reactivex.Observable

class LookListDataSource(private val repository: MeRepositoryDelegate,
                         private val loginRepository: LoginRepository,
                         private val accessToken: String) {

    /**
     * Uses the request's current page as is; a status other than 1 or a null list yields an empty
     * list.
     */
    fun fetchMeetList(meetRequest: MeetRequest): Observable<List<LookUserBody>> {
        return with(meetRequest) {
            repository.getLookList(accessToken, per_page, page,
                    type, sex, ageMin, ageMax, FCstatus, praise,
                    sort_meetNum, sort_praiseNum, sort_meetTime)
                    .map { if (it.status == 1) it.data.list ?: emptyList() else emptyList() }
        }

    }

    fun fetchMeetListFirstPage(meetRequest: MeetRequest): Observable<Pair<List<LookUserBody>, Int>> {
        return with(meetRequest) {
            // Writes into the caller's MeetRequest, so later fetchMeetList calls with the same
            // object continue from page 1.
            page = 1
            repository.getLookList(accessToken, per_page, page,
                    type, sex, ageMin, ageMax, FCstatus, praise,
                    sort_meetNum, sort_praiseNum, sort_meetTime)
                    .map(LookListPageMapper)
        }
    }

    fun fetchWallet(): Observable<BaseResponse<Wallet>> {
        return repository.getWallet(accessToken)
    }

    fun followUser(userId: Int): Observable<BaseResponse<String>> {
        return loginRepository.followUser(accessToken, userId)
    }

    /**
     * The meet type is passed as the fixed value 1.
     */
    fun deleteMeet(userId: Int): Observable<BaseResponse<String>> {
        return loginRepository.reportUser(accessToken, userId, 1)
    }

}
