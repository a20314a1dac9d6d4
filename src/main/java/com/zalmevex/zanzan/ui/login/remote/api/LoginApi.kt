/*
 * Declares the remote account operations: requesting an SMS code and logging in with it, reading
 * and editing the profile, following, reporting and commenting on users, paging bind records, and
 * fetching the Init, ossSts and FvData results. LoginApiImpl implements every method by signing
 * the request where needed and handing it to LoginRemoteApi.
 */
package com.zalmevex.zanzan.ui.login.remote.api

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

/**
 * Each call returns the request as an Observable of the server's BaseResponse. Every method except
 * sendSmsCode, loginByPhone and downloadFile takes the session token as its first argument.
 */
interface LoginApi {

    fun updateNickname(accessToken:String,nickName:String):Observable<BaseResponse<String>>

    fun updatePics(accessToken:String,pics:String):Observable<BaseResponse<String>>

    fun updateSignature(accessToken:String,signature:String):Observable<BaseResponse<String>>

    fun followUser(accessToken:String,userId:Int):Observable<BaseResponse<String>>

    fun updateRegion(accessToken:String,region:String):Observable<BaseResponse<String>>

    fun updateBirthday(accessToken:String,birthday:String):Observable<BaseResponse<String>>

    /**
     * This is the only call that yields a raw ResponseBody, not a BaseResponse.
     */
    fun downloadFile(filePath:String):Observable<ResponseBody>

    /**
     * Either id may be null; the implementation signs and sends only the ones given, and both may
     * be left out.
     */
    fun getUserProfile(access_token:String,userId: Int?,imId: String?):Observable<BaseResponse<UserProfile>>

    fun updateProfile(accessToken:String,nickname:String,birthday:String,pics:String):Observable<BaseResponse<String>>

    /**
     * perPage and page are signed as per_page and page, alongside the user id.
     */
    fun getBindRecords(access_token: String, perPage:Int, page:Int, userId: Int):Observable<BaseResponse<BindRecordResponse>>

    fun sendSmsCode(phone: String):Observable<BaseResponse<SendCode>>

    /**
     * Needs no token; the request is signed over the phone and the code.
     */
    fun login(phone: String, code:String):Observable<BaseResponse<AccessToken>>

    /**
     * The dislike value is sent to the server under the name type.
     */
    fun reportUser(accessToken: String, user_id: Int, dislike:Int):Observable<BaseResponse<String>>

    fun getOssSts(access_token: String):Observable<BaseResponse<ossSts>>

    fun getFvData(sessionToken: String):Observable<BaseResponse<FvData>>

    fun getLastMeet(access_token: String, userId: Int):Observable<BaseResponse<MeetLast>>

    fun getInit(access_token: String):Observable<BaseResponse<Init>>

    fun updateSex(access_token: String,sex:Int):Observable<BaseResponse<String>>

    fun logout(access_token: String):Observable<BaseResponse<String>>

    /**
     * pics is optional; when null it is left out of the signed parameters and passed on as null.
     */
    fun postComment(accessToken: String,user_id: Int,content:String,pics:String?):Observable<BaseResponse<String>>

}
