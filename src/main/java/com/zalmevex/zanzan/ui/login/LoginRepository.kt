/*
 * Adapts the data-layer login repository for screens: most methods forward one call with the same
 * arguments, while signIn chains the login call with a profile fetch. Each method returns an
 * Observable built from the wrapped repository, and the caller decides how to subscribe to it.
 */
package com.zalmevex.zanzan.ui.login

import com.google.gson.Gson
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.AccessToken
import com.zalmevex.zanzan.ui.login.data.model.Init
import com.zalmevex.zanzan.ui.login.data.model.SendCode
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.ui.login.repository.LoginRepository as LoginDataRepository
import io.reactivex.Observable

/**
 * Repository for phone login and user profile updates.
 */
class LoginRepository(private val repository: LoginDataRepository) {

    private val gson : Gson by lazy { Gson() }

    /**
     * retry(3) resubscribes to the download up to three times after an error, so at most four
     * attempts are made before the error reaches the subscriber.
     */
    fun downloadFile(url : String):Observable<okhttp3.ResponseBody>  = repository.downloadFile(url).retry(3)

    fun sendCode(phone : String): Observable<BaseResponse<SendCode>> = repository.sendSmsCode(phone)

    fun uploadPictures(access_token : String,pics:String): Observable<BaseResponse<String>> = repository.updatePics(access_token,pics)

    fun submitSign(access_token: String,sign: String): Observable<BaseResponse<String>> = repository.updateSignature(access_token,sign)

    /**
     * Emits the login response paired with a profile; the mapper passes the response through
     * unchanged.
     */
    fun signIn(phone : String, code : String): Observable<Pair<BaseResponse<AccessToken>,UserProfile>> = repository.login(phone, code)
            .map(TokenResponseMapper)
            .flatMap {
                // Only status 1 uses the returned access token to fetch the real profile; any
                // other status pairs the response with an empty UserProfile so subscribers still
                // receive one item.
                if (it.status==1){
                    repository.getUserProfile(it.data.access_token, null, null)
                            .map {
                                response ->
                                Pair(it,response.data)
                            }
                }else{
                    val userProfile = UserProfile()
                    Observable.just(Pair(it,userProfile))
                }
            }
    fun updateSex(access_token: String, sex: Int): Observable<BaseResponse<String>> = repository.updateSex(access_token,sex)

    fun updateBirthday(access_token: String,birthday : String): Observable<BaseResponse<String>> = repository.updateBirthday(access_token,birthday)

    fun updateName(access_token:String,name: String): Observable<BaseResponse<String>> = repository.updateNickname(access_token,name)

    fun updateAddress(access_token: String,addrCode: String): Observable<BaseResponse<String>> = repository.updateRegion(access_token,addrCode)

    fun updateProfile(access_token: String,name:String,birthDay:String,pics:String): Observable<BaseResponse<String>> = repository.updateProfile(access_token,name,birthDay,pics)

    fun fetchInit(access_token: String): Observable<BaseResponse<Init>>  = repository.getInit(access_token)
   
}
