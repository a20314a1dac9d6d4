package com.zalmevex.zanzan.ui.login.remote.api

import c.a.l_2
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.AccessToken
import com.zalmevex.zanzan.ui.login.data.model.FvData
import com.zalmevex.zanzan.ui.login.data.model.Init
import com.zalmevex.zanzan.ui.login.data.model.SendCode
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.ui.login.data.model.ossSts
import com.zalmevex.zanzan.ui.user.data.model.BindRecordResponse
import com.zalmevex.zanzan.ui.user.data.model.MeetLast
import g.T

/**
 * Each call returns the request as an l_2 of the server's BaseResponse. Every method except
 * sendSmsCode, loginByPhone and downloadFile takes the session token as its first argument.
 */
interface LoginApi {

    fun updateNicNameByAccessToken(accessToken:String,nickName:String):l_2<BaseResponse<String>>

    fun updateAvatarsByAccessToken(accessToken:String,pics:String):l_2<BaseResponse<String>>

    fun updateSignatureByAccessToken(accessToken:String,signature:String):l_2<BaseResponse<String>>

    fun addFriendByAccessToken(accessToken:String,userId:Int):l_2<BaseResponse<String>>

    fun updateRegionByAccessToken(accessToken:String,region:String):l_2<BaseResponse<String>>

    fun updateBirthdayByAccessToken(accessToken:String,birthday:String):l_2<BaseResponse<String>>

    /**
     * This is the only call that yields a raw T, not a BaseResponse.
     */
    fun downloadFile(filePath:String):l_2<T>

    /**
     * userId and imId may each be null. Only the ids given are sent and signed.
     */
    fun getUserProfile(access_token:String,userId: Int?,imId: String?):l_2<BaseResponse<UserProfile>>

    fun updateProfile(accessToken:String,nickname:String,birthday:String,pics:String):l_2<BaseResponse<String>>

    fun getBindRecords(access_token: String, perPage:Int, page:Int, userId: Int):l_2<BaseResponse<BindRecordResponse>>

    /**
     * sendSmsCode and loginByPhone take no token. The loginByPhone response supplies the
     * AccessToken that the other calls need.
     */
    fun sendSmsCode(phone: String):l_2<BaseResponse<SendCode>>

    fun loginByPhone(phone: String, code:String):l_2<BaseResponse<AccessToken>>

    fun reportUser(accessToken: String, user_id: Int, dislike:Int):l_2<BaseResponse<String>>

    fun getOssSts(access_token: String):l_2<BaseResponse<ossSts>>

    fun getFvData(sessionToken: String):l_2<BaseResponse<FvData>>

    fun getLastMeet(access_token: String, userId: Int):l_2<BaseResponse<MeetLast>>

    fun getInit(access_token: String):l_2<BaseResponse<Init>>

    fun updateSex(access_token: String,sex:Int):l_2<BaseResponse<String>>

    fun logout(access_token: String):l_2<BaseResponse<String>>

    /**
     * pics is optional. When it is null, it is left out of the signed parameters.
     */
    fun postComment(accessToken: String,user_id: Int,content:String,pics:String?):l_2<BaseResponse<String>>

}
