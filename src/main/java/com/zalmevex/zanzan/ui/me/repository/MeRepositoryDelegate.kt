/*
 * Wraps another MeRepository and forwards each call to it unchanged: the same arguments go through
 * in the same order, and the wrapped repository's Observable comes back as is. No subscription,
 * threading, mapping or error handling is added here, so errors and empty replies reach the caller
 * exactly as the wrapped repository emits them. The only state is the wrapped reference, fixed at
 * construction, so calls do not depend on each other or on the order they are made in. Signing and
 * request building belong to whatever MeRepository is passed in, for example MeRepositoryImpl.
 */
package com.zalmevex.zanzan.ui.me.repository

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
import com.zalmevex.zanzan.ui.me.repository.remote.MeRepository

import okhttp3.ResponseBody

import retrofit2.Response

import java.util.ArrayList

class MeRepositoryDelegate(meRepository: MeRepository) : MeRepository {

    /**
     * Set once from the constructor argument and never reassigned; every override reads it and
     * nothing else.
     */
    private val repository: MeRepository = meRepository

    /**
     * perPage and page pass through unchecked, so a zero or negative page reaches the wrapped
     * repository as given.
     */
    override fun getWalletDetails(accessToken: String, perPage: Int, page: Int): Observable<BaseResponse<WalletDetailResponse>> {
        return repository.getWalletDetails(accessToken, perPage, page)
    }

    override fun deleteRecord(accessToken: String, id: Long): Observable<BaseResponse<String>> {
        return repository.deleteRecord(accessToken,id)
    }

    /**
     * All four parameters are Strings, so swapping alipayAccount and alipayName still compiles;
     * the forwarding order must match the interface by hand.
     */
    override fun bindAlipay(accessToken: String, alipayAccount: String, alipayName: String, code: String): Observable<BaseResponse<String>> {
        return repository.bindAlipay(accessToken, alipayAccount, alipayName, code)

    }

    override fun getRechargeList(accessToken: String): Observable<BaseResponse<List<RechargeList>>> {
        return repository.getRechargeList(accessToken)
    }

    override fun getOptionList(accessToken: String): Observable<BaseResponse<Array<String>>> {
        return repository.getOptionList(accessToken)
    }

    /**
     * Takes only the token, unlike sendSmsCode, which also takes a phone number; both reply with
     * SendCode.
     */
    override fun requestSendCode(accessToken: String): Observable<BaseResponse<SendCode>> {
        return repository.requestSendCode(accessToken)
    }

    override fun getIncome(accessToken: String): Observable<BaseResponse<InCome>> {
        return repository.getIncome(accessToken)
    }

    override fun getWallet(accessToken: String): Observable<BaseResponse<Wallet>> {
        return repository.getWallet(accessToken)
    }

    /**
     * Passes the same ArrayList reference on without copying it, so changes made to the list
     * before the wrapped repository reads it are what that repository sees.
     */
    override fun uploadPhoneBook(accessToken: String, phoneBook: ArrayList<phonebook>): Observable<BaseResponse<String>> {
        return repository.uploadPhoneBook(accessToken, phoneBook)
    }

    override fun getAuthToken(accessToken: String): Observable<BaseResponse<authToken>> {
        return repository.getAuthToken(accessToken)
    }

    override fun getBlackList(accessToken: String): Observable<BaseResponse<ArrayList<BlackList>>> {
        return repository.getBlackList(accessToken)
    }

    /**
     * A null pics is forwarded as null, not replaced with an empty string, so the wrapped
     * repository still sees that no pictures were given.
     */
    override fun submitFeedback(
        accessToken: String,
        content: String,
        contact: String,
        pics: String?
    ): Observable<BaseResponse<String>> {
        return repository.submitFeedback(accessToken, content, contact, pics)
    }

    override fun createPayOrder(accessToken: String, goodsNumber: String, type: Int): Observable<BaseResponse<Pay>> {
        return repository.createPayOrder(accessToken, goodsNumber, type)
    }

    /**
     * The reply is typed BaseResponse<Any>, so callers must check or cast its data themselves.
     */
    override fun verifyAlipayPayment(accessToken: String, response: String, paySignType: String, paySign: String): Observable<BaseResponse<Any>> {
        return repository.verifyAlipayPayment(accessToken, response, paySignType, paySign)
    }

    override fun saveLocation(accessToken: String, lat: Double, lng: Double, address: String): Observable<BaseResponse<String>> {
        return repository.saveLocation(accessToken, lat, lng, address)
    }

    /**
     * Eleven Int parameters follow the token and are forwarded by position; swapping any two
     * compiles without error, so this argument list must keep the interface's order exactly.
     */
    override fun getLookList(
        accessToken: String,
        perPage: Int,
        page: Int,
        type: Int,
        sex: Int,
        ageMin: Int,
        ageMax: Int,
        fcStatus: Int,
        praise: Int,
        sortMeetNum: Int,
        sortPraiseNum: Int,
        sortMeetTime: Int
    ): Observable<BaseResponse<LookListResponse>> {
        return repository.getLookList(accessToken, perPage, page, type, sex, ageMin, ageMax,fcStatus,praise, sortMeetNum, sortPraiseNum, sortMeetTime)
    }

    /**
     * The only method whose result is Observable<Response<ResponseBody>> rather than Observable<BaseResponse<...>>, so callers
     * cannot handle its reply the same way as the others.
     */
    override fun savePravitySet(
        accessToken: String,
        lat: Double,
        lng: Double,
        pravitySet: PravitySet
    ): Observable<Response<ResponseBody>> {
        return repository.savePravitySet(accessToken, lat, lng, pravitySet)
    }

    /**
     * coin is a Long and is passed on without range checks; zero or negative amounts are not
     * filtered here.
     */
    override fun withdrawCoin(accessToken: String, coin: Long): Observable<BaseResponse<String>> {
        return repository.withdrawCoin(accessToken, coin)
    }


    override fun bindPhone(
        accessToken: String,
        phone: String,
        code: String
    ): Observable<BaseResponse<String>> {
        return repository.bindPhone(accessToken, phone, code)
    }

    override fun sendSmsCode(accessToken: String, phone: String): Observable<BaseResponse<SendCode>> {
        return repository.sendSmsCode(accessToken, phone)
    }

    override fun getPrivateAddrs(accessToken: String): Observable<BaseResponse<List<PrivateAddr>>> {
        return repository.getPrivateAddrs(accessToken)
    }
}
