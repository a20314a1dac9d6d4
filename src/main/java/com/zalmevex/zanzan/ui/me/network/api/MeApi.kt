/*
 * Describes account-area HTTP endpoints as a Retrofit interface: Retrofit generates the
 * implementation, resolves each relative path against the base URL it was built with, and wraps
 * each call in an RxJava Observable that sends the request when subscribed. Every method takes the
 * same two headers, sign and access-token, first, so callers must have both ready before each
 * request. Most replies are decoded into BaseResponse wrappers around the named models;
 * postLocation alone returns the raw HTTP response.
 */
package com.zalmevex.zanzan.ui.me.network.api

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.SendCode
import com.zalmevex.zanzan.ui.login.data.model.authToken
import com.zalmevex.zanzan.ui.me.data.model.BlackList
import com.zalmevex.zanzan.ui.me.data.model.InCome
import com.zalmevex.zanzan.ui.me.data.model.LookListResponse
import com.zalmevex.zanzan.ui.me.data.model.Pay
import com.zalmevex.zanzan.ui.me.data.model.PrivateAddr
import com.zalmevex.zanzan.ui.me.data.model.RechargeList
import com.zalmevex.zanzan.ui.me.data.model.Wallet
import com.zalmevex.zanzan.ui.me.data.model.WalletDetailResponse
import io.reactivex.Observable
import okhttp3.ResponseBody
import retrofit2.Response
import retrofit2.http.DELETE
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query
import java.util.ArrayList

interface MeApi {
  /**
   * Needs nothing beyond the two headers and decodes the data as a list of RechargeList items.
   */
  @GET("goods")
  fun getGoods(@Header("sign") sign: String,
               @Header("access-token") token: String)
      : Observable<BaseResponse<List<RechargeList>>>

  /**
   * Takes lng before lat, the reverse of updateHiddenLocation, so arguments must follow this
   * signature; shieldedSex goes on the wire as the field shielded. The raw Response leaves the
   * HTTP status and unparsed body for the caller to read.
   */
  @FormUrlEncoded
  @POST("location")
  fun postLocation(
      @Header("sign") sign: String,
      @Header("access-token") token: String,
      @Field("lng") lng: Double,
      @Field("lat") lat: Double,
      @Field("again") again: Int,
      @Field("shielded") shieldedSex: Int,
      @Field("close") close: Int,
      @Field("level") level: Int
  ): Observable<Response<ResponseBody>>

  /**
   * Posts to location/hidden, the same path that getPrivateAddresses reads and
   * deleteHiddenLocation targets; the HTTP method alone tells the server which action is meant.
   */
  @FormUrlEncoded
  @POST("location/hidden")
  fun updateHiddenLocation(
      @Header("sign") sign: String,
      @Header("access-token") token: String,
      @Field("lat") lat: Double,
      @Field("lng") lng: Double,
      @Field("address") address: String)
      : Observable<BaseResponse<String>>

  /**
   * Paged query: per_page sets the page size and page selects which slice of the wallet records
   * comes back.
   */
  @GET("AccountLog")
  fun getAccountLog(
      @Header("sign") sign: String,
      @Header("access-token") token: String,
      @Query("per_page") per_page: Int,
      @Query("page") page: Int)
      : Observable<BaseResponse<WalletDetailResponse>>

  /**
   * Every filter and sort flag is a non-null Int, so each request carries all eleven query
   * parameters, even ones a caller does not mean to filter on.
   */
  @GET("meet")
  fun searchMeet(@Header("sign") sign: String,
                 @Header("access-token") token: String,
                 @Query("per_page") per_page: Int,
                 @Query("page") page: Int,
                 @Query("type") type: Int,
                 @Query("sex") sex: Int,
                 @Query("ageMin") ageMin: Int,
                 @Query("ageMax") ageMax: Int,
                 @Query("FCstatus") FCstatus: Int,
                 @Query("praise") praise: Int,
                 @Query("sort_meetNum") sort_meetNum: Int,
                 @Query("sort_praiseNum") sort_praiseNum: Int,
                 @Query("sort_meetTime") sort_meetTime: Int)
      : Observable<BaseResponse<LookListResponse>>

  /**
   * Sends the id as a query parameter, since this DELETE has no form body.
   */
  @DELETE("location/hidden")
  fun deleteHiddenLocation(
      @Header("sign") sign: String,
      @Header("access-token") token: String,
      @Query("id") id: Long)
      : Observable<BaseResponse<String>>

  /**
   * Uploads the whole phonebook as one JSON string in the json form field; the caller builds that
   * string.
   */
  @FormUrlEncoded
  @POST("phonebook")
  fun uploadPhonebook(
      @Header("sign") sign: String,
      @Header("access-token") token: String,
      @Field("json") json: String)
      : Observable<BaseResponse<String>>

  /**
   * Form-posts goods_number and type and decodes the reply into a Pay model.
   */
  @FormUrlEncoded
  @POST("order/alipay")
  fun createAlipayOrder(
      @Header("sign") sign: String,
      @Header("access-token") token: String,
      @Field("goods_number") goods_number: String,
      @Field("type") type: Int)
      : Observable<BaseResponse<Pay>>

  /**
   * Uses PUT with a form body carrying phone and code.
   */
  @FormUrlEncoded
  @PUT("user/phone")
  fun bindPhone(@Header("sign") sign: String,
                @Header("access-token") token: String,
                @Field("phone") phone: String,
                @Field("code") code: String)
      : Observable<BaseResponse<String>>

  /**
   * The sign header and the sign form field are separate values: sign fills the header, while
   * signAli goes in the body next to the payment response and sign_type.
   */
  @FormUrlEncoded
  @POST("order/alipay/result")
  fun notifyAlipayResult(@Header("sign") sign: String,
                         @Header("access-token") token: String,
                         @Field("alipay_trade_app_pay_response") alipay_trade_app_pay_response: String,
                         @Field("sign_type") sign_type: String,
                         @Field("sign") signAli: String)
      : Observable<BaseResponse<Any>>

  /**
   * Decodes the data as an array of strings.
   */
  @GET("recommend/list")
  fun getRecommendList(@Header("sign") sign: String,
                       @Header("access-token") token: String)
      :Observable<BaseResponse<Array<String>>>

  /**
   * coin is a Long, so amounts beyond Int range are sent unchanged.
   */
  @FormUrlEncoded
  @POST("withdraw/apply")
  fun applyWithdraw(@Header("sign") sign: String,
                    @Header("access-token") token: String,
                    @Field("coin") coin: Long)
      : Observable<BaseResponse<String>>

  /**
   * Posts the target phone number and decodes the reply into a SendCode model.
   */
  @FormUrlEncoded
  @POST("sms/update/user/phone/send/code")
  fun sendPhoneCode(@Header("sign") sign: String,
                    @Header("access-token") token: String,
                    @Field("phone") phone: String)
      : Observable<BaseResponse<SendCode>>

  /**
   * The explicit Content-Type names UTF-8 for the form body; pics is nullable, and Retrofit drops
   * a field whose value is null, so feedback without pictures omits pics entirely.
   */
  @FormUrlEncoded
  @Headers("Content-Type:application/x-www-form-urlencoded; charset=UTF-8")
  @POST("feedback")
  fun submitFeedback(@Header("sign") sign: String,
                     @Header("access-token") token: String,
                     @Field("content") content: String,
                     @Field("contact") contact: String,
                     @Field("pics") pics: String?)
      :Observable<BaseResponse<String>>

  /**
   * Calls the "recommend" path, which returns income data.
   */
  @GET("recommend")
  fun getInCome(@Header("sign") sign: String,
                @Header("access-token") token: String)
      : Observable<BaseResponse<InCome>>

  /**
   * Sends the account, the account holder name and the code together in one form post.
   */
  @FormUrlEncoded
  @POST("withdraw/binding/alipay")
  fun bindAlipayAccount(@Header("sign") sign: String,
                        @Header("access-token") token: String,
                        @Field("alipay_account") alipay_account: String,
                        @Field("alipay_name") alipay_name: String,
                        @Field("code") code: String)
      :Observable<BaseResponse<String>>

  @GET("withdraw/money")
  fun getWallet(@Header("sign") sign: String,
                @Header("access-token") token: String)
      :Observable<BaseResponse<Wallet>>

  /**
   * Unlike sendPhoneCode, this is a GET that sends no phone number.
   */
  @GET("sms/binding/alipay/send/code")
  fun sendAlipayBindingCode(@Header("sign") sign: String,
                            @Header("access-token") token: String)
      :Observable<BaseResponse<SendCode>>

  @GET("location/hidden")
  fun getPrivateAddresses(@Header("sign") sign: String,
                          @Header("access-token") token: String)
      :Observable<BaseResponse<List<PrivateAddr>>>

  @GET("FaceVerification/token")
  fun getFaceToken(@Header("sign") sign: String,
                   @Header("access-token") token: String)
      :Observable<BaseResponse<authToken>>

  /**
   * Declared with java.util.ArrayList, so the decoded list is mutable for the caller.
   */
  @GET("user/listBlackFriend")
  fun getBlackList(@Header("sign") sign: String,
                   @Header("access-token") token: String)
      :Observable<BaseResponse<ArrayList<BlackList>>>
}
