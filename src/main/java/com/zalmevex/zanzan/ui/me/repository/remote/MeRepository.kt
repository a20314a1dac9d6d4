/*
 * Declares the account-area operations a caller can request: wallet records and balance, recharge
 * goods, pay orders and their confirmation, Alipay and phone binding with SMS codes, feedback,
 * phone book upload, location and privacy settings, and the paged meet list. Implementations
 * return cold or hot Observables as they choose; the interface only fixes argument types and reply
 * types. MeRepositoryDelegate and MeRepositoryImpl both implement it, so code written against this
 * type works with either.
 */
package com.zalmevex.zanzan.ui.me.repository.remote

import io.reactivex.Observable

import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.SendCode
import com.zalmevex.zanzan.ui.login.data.model.authToken
import com.zalmevex.zanzan.ui.me.data.model.BlackList
import com.zalmevex.zanzan.ui.me.data.model.InCome
import com.zalmevex.zanzan.ui.me.data.model.LookListResponse
import com.zalmevex.zanzan.ui.me.data.model.Pay
import com.zalmevex.zanzan.ui.me.data.model.PravitySet
import com.zalmevex.zanzan.ui.me.data.model.PrivateAddr
import com.zalmevex.zanzan.ui.me.data.model.RechargeList
import com.zalmevex.zanzan.ui.me.data.model.Wallet
import com.zalmevex.zanzan.ui.me.data.model.WalletDetailResponse
import com.zalmevex.zanzan.ui.me.data.model.phonebook

import okhttp3.ResponseBody

import retrofit2.Response

import java.util.ArrayList

/**
 * Every call takes the access token as its first argument and returns an Observable wrapper, usually
 * around BaseResponse. The same token value is expected on each call; this interface keeps no
 * session of its own.
 */
interface MeRepository {
    /**
     * perPage and page are plain Ints with no stated range; implementations decide how zero or
     * negative values are handled.
     */
    fun getWalletDetails(accessToken: String, perPage: Int, page: Int): Observable<BaseResponse<WalletDetailResponse>>
    fun deleteRecord(accessToken: String, id: Long): Observable<BaseResponse<String>>
    fun bindAlipay(accessToken: String, alipayAccount: String,alipayName:String,code:String): Observable<BaseResponse<String>>
    fun getRechargeList(accessToken: String): Observable<BaseResponse<List<RechargeList>>>
    /**
     * Replies with an Array rather than a List, unlike getRechargeList and getPrivateAddrs.
     */
    fun getOptionList(accessToken: String): Observable<BaseResponse<Array<String>>>
    fun requestSendCode(accessToken: String): Observable<BaseResponse<SendCode>>
    fun getIncome(accessToken: String): Observable<BaseResponse<InCome>>
    fun getWallet(accessToken: String): Observable<BaseResponse<Wallet>>
    /**
     * Takes the concrete ArrayList type, so callers holding a read-only List must convert it
     * first.
     */
    fun uploadPhoneBook(accessToken: String, phoneBook: ArrayList<phonebook>): Observable<BaseResponse<String>>
    fun getAuthToken(accessToken: String): Observable<BaseResponse<authToken>>
    fun getBlackList(accessToken: String): Observable<BaseResponse<ArrayList<BlackList>>>
    /**
     * pics is the only nullable parameter in the interface; null means no pictures were given.
     */
    fun submitFeedback(accessToken: String, content: String, contact: String, pics: String?): Observable<BaseResponse<String>>
    fun createPayOrder(accessToken: String, goodsNumber: String, type: Int): Observable<BaseResponse<Pay>>
    /**
     * The reply data is typed Any, so the interface promises nothing about its shape.
     */
    fun verifyAlipayPayment(accessToken: String, response: String, paySignType: String, paySign: String): Observable<BaseResponse<Any>>
    fun saveLocation(accessToken: String, lat: Double, lng: Double, address: String): Observable<BaseResponse<String>>
    /**
     * Eleven Int parameters after the token, all positional; implementations and callers must
     * agree on the order, since the compiler cannot tell them apart.
     */
    fun getLookList(accessToken: String, perPage: Int, page: Int, type: Int,sex:Int, ageMin:Int, ageMax:Int,fcStatus:Int, praise: Int, sortMeetNum: Int, sortPraiseNum: Int, sortMeetTime: Int): Observable<BaseResponse<LookListResponse>>
    /**
     * Returns Observable<Response<ResponseBody>> instead of BaseResponse, unlike the rest of the interface.
     */
    fun savePravitySet(accessToken: String, lat: Double, lng: Double, pravitySet: PravitySet): Observable<Response<ResponseBody>>
    /**
     * coin is a Long, so amounts beyond the Int range are allowed by the signature.
     */
    fun withdrawCoin(accessToken: String, coin:Long): Observable<BaseResponse<String>>
    /**
     * code is the verification code sent earlier, for example by sendSmsCode for the same phone.
     */
    fun bindPhone(accessToken: String, phone: String, code: String): Observable<BaseResponse<String>>
    fun sendSmsCode(accessToken: String, phone: String): Observable<BaseResponse<SendCode>>
    fun getPrivateAddrs(accessToken: String): Observable<BaseResponse<List<PrivateAddr>>>
}
