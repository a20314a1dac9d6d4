package com.zalmevex.zanzan.ui.me.repository.remote

import c.a.l_2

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

import g.T

import j.v

import java.util.ArrayList

/**
 * Every call takes the access token as its first argument and returns an l_2 wrapper, usually
 * around BaseResponse. The same token value is expected on each call; this interface keeps no
 * session of its own.
 */
interface MeRepository {
    fun getWalletDetails(accessToken: String, perPage: Int, page: Int): l_2<BaseResponse<WalletDetailResponse>>
    fun deleteRecord(accessToken: String, id: Long): l_2<BaseResponse<String>>
    fun bindAlipay(accessToken: String, alipayAccount: String,alipayName:String,code:String): l_2<BaseResponse<String>>
    fun getRechargeList(accessToken: String): l_2<BaseResponse<List<RechargeList>>>
    fun getOptionList(accessToken: String): l_2<BaseResponse<Array<String>>>
    fun requestSendCode(accessToken: String): l_2<BaseResponse<SendCode>>
    fun getIncome(accessToken: String): l_2<BaseResponse<InCome>>
    fun getWallet(accessToken: String): l_2<BaseResponse<Wallet>>
    fun uploadPhoneBook(accessToken: String, phoneBook: ArrayList<phonebook>): l_2<BaseResponse<String>>
    fun getAuthToken(accessToken: String): l_2<BaseResponse<authToken>>
    fun getBlackList(accessToken: String): l_2<BaseResponse<ArrayList<BlackList>>>
    fun submitFeedback(accessToken: String, content: String, contact: String, pics: String?): l_2<BaseResponse<String>>
    fun createPayOrder(accessToken: String, goodsNumber: String, type: Int): l_2<BaseResponse<Pay>>
    fun verifyAlipayPayment(accessToken: String, response: String, paySignType: String, paySign: String): l_2<BaseResponse<Any>>
    fun saveLocation(accessToken: String, lat: Double, lng: Double, address: String): l_2<BaseResponse<String>>
    /**
     * Parameter order matters. Implementations and the delegate pass these positionally, and many
     * are same-typed Ints, so a reorder here silently mismatches filters.
     */
    fun getLookList(accessToken: String, perPage: Int, page: Int, type: Int,sex:Int, ageMin:Int, ageMax:Int,fcStatus:Int, praise: Int, sortMeetNum: Int, sortPraiseNum: Int, sortMeetTime: Int): l_2<BaseResponse<LookListResponse>>
    /**
     * Returns l_2<v<T>> instead of BaseResponse, unlike the rest of the interface.
     */
    fun savePravitySet(accessToken: String, lat: Double, lng: Double, pravitySet: PravitySet): l_2<v<T>>
    fun withdrawCoin(accessToken: String, coin:Long): l_2<BaseResponse<String>>
    fun bindPhone(accessToken: String, phone: String, code: String): l_2<BaseResponse<String>>
    fun sendSmsCode(accessToken: String, phone: String): l_2<BaseResponse<SendCode>>
    fun getPrivateAddrs(accessToken: String): l_2<BaseResponse<List<PrivateAddr>>>
}
