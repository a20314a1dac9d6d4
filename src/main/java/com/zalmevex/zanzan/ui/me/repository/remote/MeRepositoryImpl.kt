/*
 * Turns each MeRepository call into a signed MeApi request. Every method follows the same fixed
 * order: build the params map, get headers from a new HeaderInterceptor, put the token under
 * "access-token", call SignatureGenerator.generateSign, then pass the resulting sign together with
 * the raw arguments to the matching MeApi method. The class keeps no state apart from the MeApi
 * reference, so calls are independent. Nothing is subscribed here; the request runs only when the
 * caller subscribes to the returned Observable, while the signature is already computed when the
 * method is called.
 */
package com.zalmevex.zanzan.ui.me.repository.remote

import io.reactivex.Observable

import com.google.gson.Gson
import com.zalmevex.zanzan.api.HeaderInterceptor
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
import com.zalmevex.zanzan.ui.me.network.api.MeApi
import com.zalmevex.zanzan.util.SignatureGenerator

import okhttp3.ResponseBody

import retrofit2.Response

import java.util.ArrayList

/**
 * Each method builds a params map whose keys and values mirror the request arguments, adds the
 * access token to the standard headers, signs both with SignatureGenerator.generateSign, then calls MeApi. The
 * params map must match exactly what is sent, so a new or renamed argument needs the same change
 * in the map.
 */
class MeRepositoryImpl (service: MeApi) : MeRepository {
    /**
     * The MeApi instance given to the constructor; every method ends by calling one of its methods
     * and returns that Observable.
     */
    private val service: MeApi = service

    override fun getWalletDetails(
        accessToken: String,
        perPage: Int,
        page: Int
    ): Observable<BaseResponse<WalletDetailResponse>> {
        // Ints are signed as their decimal strings, for example perPage 20 and page 1 give "20"
        // and "1", while the service gets the Int values themselves.
        val params = mapOf(
            "per_page" to perPage.toString(),
            "page" to page.toString()
        )
        // The token is added to the header map before signing, so the signature covers the token
        // as well as the params.
        val headers: MutableMap<String, String> = HeaderInterceptor().buildHeaders()
        headers["access-token"] = accessToken

        val sign = SignatureGenerator.generateSign(headers, params)

        return service.getAccountLog(sign, accessToken, perPage, page)
    }

    /**
     * The id is signed as its decimal string (42L gives "42") and passed to
     * service.deleteHiddenLocation.
     */
    override fun deleteRecord(accessToken: String, id: Long): Observable<BaseResponse<String>> {
        val params = mapOf(
            "id" to id.toString()
        )
        val headers: MutableMap<String, String> = HeaderInterceptor().buildHeaders()
        headers["access-token"] = accessToken

        val sign = SignatureGenerator.generateSign(headers, params)

        return service.deleteHiddenLocation(sign, accessToken, id)
    }

    override fun bindAlipay(
        accessToken: String,
        alipayAccount: String,
        alipayName: String,
        code: String
    ): Observable<BaseResponse<String>> {
        // Keys are snake_case ("alipay_account", "alipay_name"), and the values are the raw
        // strings with no trimming, so what is signed is exactly what the caller passed.
        val params = mapOf(
            "alipay_account" to alipayAccount,
            "alipay_name" to alipayName,
            "code" to code
        )
        val headers: MutableMap<String, String> = HeaderInterceptor().buildHeaders()
        headers["access-token"] = accessToken

        val sign = SignatureGenerator.generateSign(headers, params)

        return service.bindAlipayAccount(sign, accessToken, alipayAccount, alipayName, code)
    }

    /**
     * No request arguments besides the token, so an empty params map is signed and only the
     * headers shape the sign.
     */
    override fun getRechargeList(accessToken: String): Observable<BaseResponse<List<RechargeList>>> {
        val headers: MutableMap<String, String> = HeaderInterceptor().buildHeaders()
        headers["access-token"] = accessToken

        val sign = SignatureGenerator.generateSign(headers, emptyMap())

        return service.getGoods(sign, accessToken)
    }

    /**
     * Same no-argument pattern as getRechargeList: empty params, so the sign depends only on the
     * headers.
     */
    override fun getOptionList(accessToken: String): Observable<BaseResponse<Array<String>>> {
        val headers: MutableMap<String, String> = HeaderInterceptor().buildHeaders()
        headers["access-token"] = accessToken

        val sign = SignatureGenerator.generateSign(headers, emptyMap())

        return service.getRecommendList(sign, accessToken)
    }

    /**
     * Takes no phone number; the sign covers only the headers, which include the token.
     */
    override fun requestSendCode(accessToken: String): Observable<BaseResponse<SendCode>> {
        val headers: MutableMap<String, String> = HeaderInterceptor().buildHeaders()
        headers["access-token"] = accessToken

        val sign = SignatureGenerator.generateSign(headers, emptyMap())

        return service.sendAlipayBindingCode(sign, accessToken)
    }

    /**
     * The sign is built over an empty params map, as in the other token-only calls.
     */
    override fun getIncome(accessToken: String): Observable<BaseResponse<InCome>> {
        val headers: MutableMap<String, String> = HeaderInterceptor().buildHeaders()
        headers["access-token"] = accessToken

        val sign = SignatureGenerator.generateSign(headers, emptyMap())

        return service.getInCome(sign, accessToken)
    }

    /**
     * Empty params again; only the headers, including the token, feed the sign.
     */
    override fun getWallet(accessToken: String): Observable<BaseResponse<Wallet>> {
        val headers: MutableMap<String, String> = HeaderInterceptor().buildHeaders()
        headers["access-token"] = accessToken

        val sign = SignatureGenerator.generateSign(headers, emptyMap())

        return service.getWallet(sign, accessToken)
    }

    override fun uploadPhoneBook(accessToken: String, phoneBook: ArrayList<phonebook>): Observable<BaseResponse<String>> {
        // The signed value is the Gson JSON of the list, and the call below serialises it again for
        // the request. Both results come from the same list and serialiser, so the signed text and the
        // sent text agree unless the list changes in between. An empty list serialises as "[]".
        val params = mapOf(
            "json" to Gson().toJson(phoneBook)
        )

        val headers: MutableMap<String, String> = HeaderInterceptor().buildHeaders()
        headers["access-token"] = accessToken

        val sign = SignatureGenerator.generateSign(headers, params)

        return service.uploadPhonebook(sign, accessToken, Gson().toJson(phoneBook))
    }

    /**
     * Token-only request: the sign covers the headers and an empty params map, and the reply is
     * handed back from service.getFaceToken.
     */
    override fun getAuthToken(accessToken: String): Observable<BaseResponse<authToken>> {
        val headers: MutableMap<String, String> = HeaderInterceptor().buildHeaders()
        headers["access-token"] = accessToken

        val sign = SignatureGenerator.generateSign(headers, emptyMap())

        return service.getFaceToken(sign, accessToken)
    }

    /**
     * No filters or paging are sent; the sign covers only the headers.
     */
    override fun getBlackList(accessToken: String): Observable<BaseResponse<ArrayList<BlackList>>> {
        val headers: MutableMap<String, String> = HeaderInterceptor().buildHeaders()
        headers["access-token"] = accessToken

        val sign = SignatureGenerator.generateSign(headers, emptyMap())

        return service.getBlackList(sign, accessToken)
    }

    override fun submitFeedback(
        accessToken: String,
        content: String,
        contact: String,
        pics: String?
    ): Observable<BaseResponse<String>> {

        // When pics is null, the "pics" key is left out of the signed map, while pics itself is
        // still passed to the service as null. An empty string is not null, so "pics" to "" is
        // still signed.
        val params: Map<String, String> = if (pics == null) {
            mapOf("content" to content, "contact" to contact)
        } else {
            mapOf("content" to content, "contact" to contact, "pics" to pics)
        }

        val headers: MutableMap<String, String> = HeaderInterceptor().buildHeaders()
        headers["access-token"] = accessToken

        val sign = SignatureGenerator.generateSign(headers, params)

        return service.submitFeedback(sign, accessToken, content, contact, pics)
    }

    /**
     * type is signed as its decimal string, for example 1 gives "1", and the Int itself goes to
     * createAlipayOrder.
     */
    override fun createPayOrder(accessToken: String, goodsNumber: String, type: Int): Observable<BaseResponse<Pay>> {
        val params = mapOf("goods_number" to goodsNumber, "type" to type.toString())
        val headers: MutableMap<String, String> = HeaderInterceptor().buildHeaders()
        headers["access-token"] = accessToken

        val sign = SignatureGenerator.generateSign(headers, params)

        return service.createAlipayOrder(sign, accessToken, goodsNumber, type)
    }

    override fun verifyAlipayPayment(
        accessToken: String,
        response: String,
        paySignType: String,
        paySign: String
    ): Observable<BaseResponse<Any>> {
        // The "sign" key here holds the payment's own signature string from the caller; it is
        // separate from the request signature that generateSign returns below, and both are sent.
        val params = mapOf(
            "alipay_trade_app_pay_response" to response,
            "sign_type" to paySignType,
            "sign" to paySign
        )

        val headers: MutableMap<String, String> = HeaderInterceptor().buildHeaders()
        headers["access-token"] = accessToken

        val sign = SignatureGenerator.generateSign(headers, params)

        return service.notifyAlipayResult(
            sign,
            accessToken,
            response,
            paySignType,
            paySign
        )
    }

    override fun saveLocation(
        accessToken: String,
        lat: Double,
        lng: Double,
        address: String
    ): Observable<BaseResponse<String>> {
        // Doubles are signed with Kotlin's toString, so 30.0 gives "30.0" rather than "30". The
        // Double values, not these strings, go to updateHiddenLocation.
        val params = mapOf(
            "lng" to lng.toString(),
            "lat" to lat.toString(),
            "address" to address
        )
        val headers: MutableMap<String, String> = HeaderInterceptor().buildHeaders()
        headers["access-token"] = accessToken

        val sign = SignatureGenerator.generateSign(headers, params)

        return service.updateHiddenLocation(
            sign,
            accessToken,
            lat,
            lng,
            address
        )
    }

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
        // Key spelling mixes styles ("per_page", "ageMin", "FCstatus", "sort_meetNum"); each key
        // is an exact string, including case, so it must not be normalised.
        val params = mapOf(
            "per_page" to perPage.toString(),
            "page" to page.toString(),
            "type" to type.toString(),
            "sex" to sex.toString(),
            "ageMin" to ageMin.toString(),
            "ageMax" to ageMax.toString(),
            "FCstatus" to fcStatus.toString(),
            "praise" to praise.toString(),
            "sort_meetNum" to sortMeetNum.toString(),
            "sort_praiseNum" to sortPraiseNum.toString(),
            "sort_meetTime" to sortMeetTime.toString()
        )
        val headers: MutableMap<String, String> = HeaderInterceptor().buildHeaders()
        headers["access-token"] = accessToken
        //生成签名
        val sign = SignatureGenerator.generateSign(headers, params)

        // The eleven Ints go to searchMeet in the same order as the parameters; since all are Int,
        // a swap here would compile.
        return service.searchMeet(
            sign,
            accessToken,
            perPage,
            page,
            type,
            sex,
            ageMin,
            ageMax,
            fcStatus,
            praise,
            sortMeetNum,
            sortPraiseNum,
            sortMeetTime
        )
    }

    override fun savePravitySet(
        accessToken: String,
        lat: Double,
        lng: Double,
        pravitySet: PravitySet
    ): Observable<Response<ResponseBody>> {
        // Booleans are sent as 1 or 0. close is inverted from meetStatus: meetAge true, banContact
        // false, meetStatus true gives again=1, shielded=0, close=0, and meetStatus false would
        // give close=1.
        val meetAge = if (pravitySet.meetAge) 1 else 0
        val banContact = if (pravitySet.banContact) 1 else 0
        val close = if (!pravitySet.meetStatus) 1 else 0
        // Keys differ from the field names: meetAge is signed as "again" and banContact as
        // "shielded", and level is signed with its toString.
        val params = mapOf(
            "lng" to lng.toString(),
            "lat" to lat.toString(),
            "again" to meetAge.toString(),
            "shielded" to banContact.toString(),
            "close" to close.toString(),
            "level" to pravitySet.level.toString()
        )

        val headers: MutableMap<String, String> = HeaderInterceptor().buildHeaders()
        headers["access-token"] = accessToken
        //生成签名
        val sign = SignatureGenerator.generateSign(headers, params)

        // The converted Ints are passed rather than the Booleans, so the service receives the same
        // 1/0 values that were signed, with lng placed before lat.
        return service.postLocation(
            sign,
            accessToken,
            lng,
            lat,
            meetAge,
            banContact,
            close,
            pravitySet.level
        )
    }

    override fun withdrawCoin(
        accessToken: String,
        coin: Long
    ): Observable<BaseResponse<String>> {

        // coin is signed as its decimal string, for example 100L gives "100", and the Long itself
        // is passed to applyWithdraw.
        val params = mapOf(
            "coin" to coin.toString()
        )

        val headers: MutableMap<String, String> = HeaderInterceptor().buildHeaders()
        headers["access-token"] = accessToken

        val sign = SignatureGenerator.generateSign(headers, params)

        return service.applyWithdraw(
            sign,
            accessToken,
            coin
        )
    }

    override fun bindPhone(
        accessToken: String,
        phone: String,
        code: String
    ): Observable<BaseResponse<String>> {

        // phone and code are signed exactly as given; no formatting or trimming is applied before
        // signing.
        val params = mapOf(
            "phone" to phone,
            "code" to code
        )

        val headers: MutableMap<String, String> = HeaderInterceptor().buildHeaders()
        headers["access-token"] = accessToken

        val sign = SignatureGenerator.generateSign(headers, params)

        return service.bindPhone(
            sign,
            accessToken,
            phone,
            code
        )
    }

    /**
     * Unlike requestSendCode, the target phone is part of both the signed params and the request.
     */
    override fun sendSmsCode(accessToken: String, phone: String): Observable<BaseResponse<SendCode>> {
        val params = mapOf(
            "phone" to phone
        )
        val headers: MutableMap<String, String> = HeaderInterceptor().buildHeaders()
        headers["access-token"] = accessToken
        val sign = SignatureGenerator.generateSign(headers, params)

        return service.sendPhoneCode(
            sign,
            accessToken,
            phone
        )
    }

    /**
     * Token-only request with an empty params map, following the same header, sign, then service
     * order as the other methods.
     */
    override fun getPrivateAddrs(accessToken: String): Observable<BaseResponse<List<PrivateAddr>>> {
        val headers: MutableMap<String, String> = HeaderInterceptor().buildHeaders()
        headers["access-token"] = accessToken

        //生成签名
        val sign = SignatureGenerator.generateSign(headers, emptyMap())

        return service.getPrivateAddresses(sign, accessToken)
    }
}
