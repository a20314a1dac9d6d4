/*
 * Binds one access token to every MeRepositoryDelegate call, so screens can request Me-section
 * data without passing the token around. The read-only properties call the repository again on
 * each read, so every access returns a new Observable instead of a cached one. Methods pass their
 * arguments through unchanged, with two exceptions: the Alipay result is serialized to JSON first,
 * and the main-data reply is mapped into users by MainUserMapper. The lazily created Gson is
 * shared with that mapper.
 */
package com.zalmevex.zanzan.ui.me

import com.google.gson.Gson
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.home.data.model.MainParameter
import com.zalmevex.zanzan.ui.home.data.model.MainUser
import com.zalmevex.zanzan.ui.login.data.model.SendCode
import com.zalmevex.zanzan.ui.login.data.model.authToken
import com.zalmevex.zanzan.ui.me.data.model.BlackList
import com.zalmevex.zanzan.ui.me.data.model.InCome
import com.zalmevex.zanzan.ui.me.data.model.Pay
import com.zalmevex.zanzan.ui.me.data.model.PayResultInfo
import com.zalmevex.zanzan.ui.me.data.model.PravitySet
import com.zalmevex.zanzan.ui.me.data.model.PrivateAddr
import com.zalmevex.zanzan.ui.me.data.model.RechargeList
import com.zalmevex.zanzan.ui.me.data.model.Wallet
import com.zalmevex.zanzan.ui.me.data.model.WalletDetailResponse
import com.zalmevex.zanzan.ui.me.data.model.phonebook
import com.zalmevex.zanzan.ui.me.repository.MeRepositoryDelegate
import io.reactivex.Observable

/**
 * accessToken is fixed at construction, so a new requester is needed if the token changes.
 */
class MeRequester(private val repository: MeRepositoryDelegate, private val accessToken: String) {

    /**
     * Built on first use and reused for Alipay serialization and for MainUserMapper parsing.
     */
    internal val gson by lazy { Gson() }

    /**
     * A getter, not a stored value: reading it twice calls getBlackList twice.
     */
    internal val blackList: Observable<BaseResponse<ArrayList<BlackList>>>
        get() = repository.getBlackList(accessToken)

    internal val privateAddress: Observable<BaseResponse<List<PrivateAddr>>>
        get() = repository.getPrivateAddrs(accessToken)

    internal val rechargeList: Observable<BaseResponse<List<RechargeList>>>
        get() = repository.getRechargeList(accessToken)

    internal val income: Observable<BaseResponse<InCome>>
        get() = repository.getIncome(accessToken)

    internal val optionList: Observable<BaseResponse<Array<String>>>
        get() = repository.getOptionList(accessToken)

    internal val sendCode: Observable<BaseResponse<SendCode>>
        get() = repository.requestSendCode(accessToken)

   internal val walletDetail: Observable<BaseResponse<Wallet>>
        get() = repository.getWallet(accessToken)

    /**
     * Shortcut for the first page of getWalletDetailPage.
     */
    internal val billPageInfo: Observable<BaseResponse<WalletDetailResponse>>
        get() = getWalletDetailPage(1)

    internal fun saveLocation(lat: Double, lng: Double, address: String): Observable<BaseResponse<String>> {
        return repository.saveLocation(accessToken, lat, lng, address)
    }

    internal fun submitFeedback(content: String,
                                contact: String,
                                channel: String?): Observable<BaseResponse<String>> {
        // channel may be null and is passed on as is.
        return repository.submitFeedback(accessToken, content, contact, channel)
    }

    internal fun deletePrivate(id: Long): Observable<BaseResponse<String>> {
        return repository.deleteRecord(accessToken, id)
    }

    internal fun withdrawCoin(coin: Long): Observable<BaseResponse<String>> {
        return repository.withdrawCoin(accessToken, coin)
    }

    internal fun uploadPhoneBook(phoneBook: ArrayList<phonebook>): Observable<BaseResponse<String>> {
        return repository.uploadPhoneBook(accessToken, phoneBook)
    }

    internal fun createPayment(goodsNumber: String, payWay: Int): Observable<BaseResponse<Pay>> {
        return repository.createPayOrder(accessToken, goodsNumber, payWay)
    }

    internal fun verifyAlipayPayment(resultInfo: PayResultInfo): Observable<BaseResponse<Any>> {
        // Only the nested alipay_trade_app_pay_response object becomes JSON; sign_type and sign
        // are sent as separate plain arguments.
        val responseJson = gson.toJson(resultInfo.alipay_trade_app_pay_response)
        return repository.verifyAlipayPayment(accessToken, responseJson, resultInfo.sign_type, resultInfo.sign)
    }

    internal fun getAuthToken(): Observable<BaseResponse<authToken>> {
        return repository.getAuthToken(accessToken)
    }

    internal fun sendPhoneCode(phone: String): Observable<BaseResponse<SendCode>> {
        return repository.sendSmsCode(accessToken, phone)
    }

    internal fun bindPhone(phone: String, code: String): Observable<BaseResponse<String>> {
        return repository.bindPhone(accessToken, phone, code)
    }

    internal fun bindAlipay(alipay_account: String, alipay_name: String, code: String): Observable<BaseResponse<String>> {
        return repository.bindAlipay(accessToken, alipay_account, alipay_name, code)
    }

    internal fun getWalletDetailPage(page: Int): Observable<BaseResponse<WalletDetailResponse>> {
        // The 20 is fixed here; callers choose only the page number.
        return repository.getWalletDetails(accessToken, 20, page)
    }

    internal fun mainData(lat: Double,
                          lng: Double,
                          pravitySet: PravitySet): Observable<Pair<MainParameter, List<MainUser>>> {
        // The savePravitySet reply is mapped by MainUserMapper, so an unsuccessful HTTP reply
        // arrives as a default MainParameter with no users.
        return repository.savePravitySet(accessToken, lat, lng, pravitySet)
                .map(MainUserMapper(this))
    }
}
