/*
 * Implements LoginApi by handing every call straight to another LoginApi, remoteDataSource, with
 * the arguments in the same order, and returns its Observable unchanged. It adds no caching, retry
 * or mapping, so behaviour on errors, null tokens or empty results is whatever remoteDataSource
 * produces. Unlike LoginRemoteApi, none of these signatures takes a sign argument.
 */
package com.zalmevex.zanzan.ui.login.repository

import io.reactivex.Observable

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.AccessToken
import com.zalmevex.zanzan.ui.login.data.model.FvData
import com.zalmevex.zanzan.ui.login.data.model.Init
import com.zalmevex.zanzan.ui.login.data.model.SendCode
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.ui.login.data.model.ossSts
import com.zalmevex.zanzan.ui.user.data.model.BindRecordResponse
import com.zalmevex.zanzan.ui.user.data.model.MeetLast

import okhttp3.ResponseBody

import com.zalmevex.zanzan.ui.login.remote.api.LoginApi

/**
 * 登录模块请求实现类
 */
class LoginRepository(private val remoteDataSource: LoginApi) : LoginApi {
    /**
     * Forwards userId and type untouched; type is a plain Int whose meaning this layer does not
     * check.
     */
    override fun reportUser(access_token: String, userId: Int, type: Int): Observable<BaseResponse<String>> {
        return remoteDataSource.reportUser(access_token, userId, type)
    }

    /**
     * user_id is an Int here, while LoginRemoteApi.getLastMeet takes a Long; this method only
     * passes the Int along.
     */
    override fun getLastMeet(access_token: String, user_id: Int): Observable<BaseResponse<MeetLast>> {
        return remoteDataSource.getLastMeet(access_token, user_id)
    }

    override fun updateSex(access_token: String, sex: Int): Observable<BaseResponse<String>> {
        return remoteDataSource.updateSex(access_token, sex)
    }

    /**
     * Takes the phone number and SMS code in that order and forwards both exactly as given.
     */
    override fun login(phone: String, code: String): Observable<BaseResponse<AccessToken>> {
        return remoteDataSource.login(phone, code)
    }

    /**
     * Takes a sessionToken rather than an access token and forwards it as the only argument.
     */
    override fun getFvData(sessionToken: String): Observable<BaseResponse<FvData>> {
        return remoteDataSource.getFvData(sessionToken)
    }

    override fun logout(access_token: String): Observable<BaseResponse<String>> {
        return remoteDataSource.logout(access_token)
    }

    /**
     * pics may be null and is passed on as null, not replaced with an empty string.
     */
    override fun postComment(access_token: String, userId: Int, content: String, pics: String?): Observable<BaseResponse<String>> {
        return remoteDataSource.postComment(access_token, userId, content, pics)
    }

    override fun getInit(access_token: String): Observable<BaseResponse<Init>> {
        return remoteDataSource.getInit(access_token)
    }

    override fun updateNickname(access_token: String, name: String): Observable<BaseResponse<String>> {
        return remoteDataSource.updateNickname(access_token, name)
    }

    override fun getOssSts(access_token: String): Observable<BaseResponse<ossSts>> {
        return remoteDataSource.getOssSts(access_token)
    }

    override fun updatePics(access_token: String, pics: String): Observable<BaseResponse<String>> {
        return remoteDataSource.updatePics(access_token, pics)
    }

    override fun updateSignature(access_token: String, sign:String): Observable<BaseResponse<String>> {
        return remoteDataSource.updateSignature(access_token, sign)
    }

    override fun followUser(access_token: String, userId: Int): Observable<BaseResponse<String>> {
        return remoteDataSource.followUser(access_token, userId)
    }

    override fun updateBirthday(access_token: String, birthday: String): Observable<BaseResponse<String>> {
        return remoteDataSource.updateBirthday(access_token, birthday)
    }

    override fun sendSmsCode(phone: String): Observable<BaseResponse<SendCode>> {
        return remoteDataSource.sendSmsCode(phone)
    }

    /**
     * Arguments go in the order pageSize then page. Both are Int, so swapping them would still
     * compile but would request the wrong page and size.
     */
    override fun getBindRecords(access_token: String, pageSize: Int, page: Int, userId: Int): Observable<BaseResponse<BindRecordResponse>> {
        return remoteDataSource.getBindRecords(access_token, pageSize, page, userId)
    }

    /**
     * Both userId and imId may be null, and they are forwarded as null without any check.
     */
    override fun getUserProfile(access_token: String, userId: Int?, imId: String?): Observable<BaseResponse<UserProfile>> {
        return remoteDataSource.getUserProfile(access_token, userId, imId)
    }

    override fun updateRegion(access_token: String, addrCode: String): Observable<BaseResponse<String>> {
        return remoteDataSource.updateRegion(access_token, addrCode)
    }

    /**
     * Values are passed by position as name, birthDay, pics, so the local parameter names have no
     * effect on the call.
     */
    override fun updateProfile(access_token: String, name: String, birthDay: String, pics: String): Observable<BaseResponse<String>> {
        return remoteDataSource.updateProfile(access_token, name, birthDay, pics)
    }

    /**
     * Takes no token, so downloads go through remoteDataSource without any auth argument.
     */
    override fun downloadFile(fileUrl: String): Observable<ResponseBody> {
        return remoteDataSource.downloadFile(fileUrl)
    }
}
