/*
 * Retrofit interface for the login and profile endpoints, where each method maps to one HTTP
 * request and returns an RxJava Observable of its result. Every method except downloadFile sends a
 * sign header. All methods except loginByPhone, sendSmsCode and downloadFile also send an
 * access-token header, and in some of them that header is typed nullable. Seven methods share the
 * PUT user endpoint and differ only in the form fields they send: updateProfile changes nickname,
 * birthday and pics in one call, while the others change one field each. Responses are wrapped in
 * BaseResponse, except downloadFile, which streams the raw body from a full URL.
 */
package com.zalmevex.zanzan.ui.login.remote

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

import retrofit2.http.PUT
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.Query
import retrofit2.http.Streaming
import retrofit2.http.Url

/**
 * 登录模块网络层请求
 */
interface LoginRemoteApi {
    /**
     * 手机号登录
     *
     * @param phone 手机号
     * @param captcha 验证码
     */
    @FormUrlEncoded
    @POST("login/token")
    fun loginByPhone(
        @Header("sign") sign: String,
        @Field("phone") phone: String,
        @Field("code") captcha: String
    ): Observable<BaseResponse<AccessToken>>

    /**
     * 登出
     *
     * @param access_token token
     */
    @DELETE("logout")
    fun logout(@Header("sign") sign: String, @Header("access-token") access_token: String):
            Observable<BaseResponse<String>>

    /**
     * 下载文件
     *
     * @param fileUrl 文件地址
     */
    @Streaming
    @GET
    fun downloadFile(@Url fileUrl: String): Observable<ResponseBody>

    /**
     * 获取用户信息
     *
     * @param access_token token
     * @param userId 用户Id
     */
    @GET("user")
    fun getUserProfile(@Header("sign") sign: String, @Header("access-token") access_token: String, @Query("user_id") userId: Int?, @Query("im_id") imId:String?):
            Observable<BaseResponse<UserProfile>>

    /**
     * 获取初始化数据
     *
     * @param access_token token
     */
    @GET("init")
    fun getInit(@Header("sign") sign: String, @Header("access-token") access_token: String):
            Observable<BaseResponse<Init>>

    /**
     * 修改性别
     *
     * @param access_token token
     * @param sex 性别
     */
    @FormUrlEncoded
    @PUT("user")
    fun updateSex(
        @Header("sign") sign: String,
        @Header("access-token") access_token: String, @Field("sex") sex: Int
    ): Observable<BaseResponse<String>>

    /**
     * Sends only the pics form field to PUT user, the same endpoint that updateProfile uses. The
     * pics value is a single String, so whatever the caller passes goes out as one form value and
     * no splitting or joining happens at this layer. The nickname, birthday and other fields are
     * not included, so this call touches only pics.
     */
    @FormUrlEncoded
    @PUT("user")
    fun updatePics(
        @Header("sign") sign: String,
        @Header("access-token") access_token: String, @Field("pics") pics: String
    ): Observable<BaseResponse<String>>

    /**
     * 修改地点
     *
     * @param access_token token
     * @param region 地点
     */
    @FormUrlEncoded
    @PUT("user")
    fun updateRegion(
        @Header("sign") sign: String,
        @Header("access-token") access_token: String, @Field("region") region: String
    ): Observable<BaseResponse<String>>


    /**
     * 修改个性签名
     *
     * @param access_token token
     * @param signature 签名
     */
    @FormUrlEncoded
    @PUT("user")
    fun updateSignature(
        @Header("sign") sign: String,
        @Header("access-token") access_token: String, @Field("signature") signature: String
    ): Observable<BaseResponse<String>>

    /**
     * 修改昵称
     *
     * @param access_token token
     * @param nickname 昵称
     */
    @FormUrlEncoded
    @PUT("user")
    fun updateNickname(
        @Header("sign") sign: String,
        @Header("access-token") access_token: String, @Field("nickname") nickname: String
    ): Observable<BaseResponse<String>>

    /**
     * 修改生日
     *
     * @param access_token token
     * @param birthday 生日
     */
    @FormUrlEncoded
    @PUT("user")
    fun updateBirthday(
        @Header("sign") sign: String,
        @Header("access-token") access_token: String, @Field("birthday") birthday: String
    ): Observable<BaseResponse<String>>

    /**
     * 修改头像、昵称、生日
     *
     * @param access_token token
     * @param nickname 昵称
     * @param birthday 生日
     * @param pics 头像
     */
    @FormUrlEncoded
    @PUT("user")
    fun updateProfile(
        @Header("sign") sign: String,
        @Header("access-token") access_token: String,
        @Field("nickname") nickname: String,
        @Field("birthday") birthday: String,
        @Field("pics") pics: String
    ): Observable<BaseResponse<String>>

    /**
     * 发送验证码
     *
     * @param phone 手机号
     */
    @FormUrlEncoded
    @POST("sms/login/send/code/")
    fun sendSmsCode(
        @Header("sign") sign: String,
        @Field("phone") phone: String
    ): Observable<BaseResponse<SendCode>>

    /**
     * 获取最近一次见面记录
     *
     * @param access_token token
     * @param user_id 用户id
     */
    @GET("meetLog/last")
    fun getLastMeet(
        @Header("sign") sign: String,
        @Header("access-token") access_token: String,
        @Query("user_id") user_id: Long
    ): Observable<BaseResponse<MeetLast>>

    /**
     * 投诉
     */
    @FormUrlEncoded
    @Headers("Content-Type:application/x-www-form-urlencoded; charset=UTF-8")
    @POST("complain")
    fun submitComplaint(
        @Header("sign") sign: String,
        @Header("access-token") access_token: String?,
        @Field("user_id") userId: Int,
        @Field("content") content: String,
        @Field("pics") pics: String?
    ): Observable<BaseResponse<String>>

    /**
     * 获取见面记录
     *
     * @param access_token token
     * @param page 页码
     * @param pageSize 每页数量
     *
     */
    @GET("meetLog")
    fun getBindRecords(
        @Header("sign") sign: String,
        @Header("access-token") access_token: String?,
        @Query("per_page") pageSize: Int,
        @Query("page") page: Int,
        @Query("user_id") user_id: Int
    ): Observable<BaseResponse<BindRecordResponse>>

    /**
     * Issues an HTTP DELETE on meet. The method has no form body, so user_id and type travel as
     * numbers in the query string. access_token is nullable, and Retrofit skips null header
     * values, so a null token sends the request with no access-token header.
     */
    @DELETE("meet")
    fun requestMeet(
        @Header("sign") sign: String,
        @Header("access-token") access_token: String?,
        @Query("user_id") userId: Int,
        @Query("type") type: Int
    ): Observable<BaseResponse<String>>

    /**
     * 关注
     *
     * @param access_token token
     * @param userId 用户id
     */
    @FormUrlEncoded
    @POST("meet/friend")
    fun addFriend(@Header("sign") sign: String, @Header("access-token") access_token: String?, @Field("user_id") userId: Int): Observable<BaseResponse<String>>

    /**
     * Reads the face verification status as FvData with a GET on FaceVerification/status. It takes
     * no query or form parameters, so the sign and access-token headers are all that go with the
     * request. As with the other nullable-token calls, a null token leaves the access-token header
     * off entirely.
     */
    @GET("FaceVerification/status")
    fun getFaceVerificationStatus(@Header("sign") sign: String,
        @Header("access-token") access_token: String?
    ): Observable<BaseResponse<FvData>>

    /**
     * Fetches OSS STS data as an ossSts model from oss/sts/public, using only the sign and
     * access-token headers. Like the other calls here, the request goes out only when the returned
     * Observable is subscribed.
     */
    @GET("oss/sts/public")
    fun getOssSts(
        @Header("sign") sign: String,
        @Header("access-token") access_token: String?
    ): Observable<BaseResponse<ossSts>>
}
