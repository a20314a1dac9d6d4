/*
 * Implements LoginApi by turning each call into a signed request on LoginRemoteApi. Signed methods
 * share one order of steps: build a map of the body parameters, with numbers as decimal text, take
 * the headers from a new HeaderInterceptor, add the caller's token under "access-token" when the
 * call has one, compute the sign with SignatureGenerator, then pass the sign, the token and the
 * typed values to the service method. sendSmsCode and login sign without a token, and downloadFile
 * builds no sign at all. No state is kept between calls beyond the injected service.
 */
package com.zalmevex.zanzan.ui.login.remote.api

import io.reactivex.Observable
import com.zalmevex.zanzan.api.HeaderInterceptor
import com.zalmevex.zanzan.base.BaseResponse
import com.zalmevex.zanzan.ui.login.data.model.AccessToken
import com.zalmevex.zanzan.ui.login.data.model.FvData
import com.zalmevex.zanzan.ui.login.data.model.Init
import com.zalmevex.zanzan.ui.login.data.model.SendCode
import com.zalmevex.zanzan.ui.login.data.model.UserProfile
import com.zalmevex.zanzan.ui.login.data.model.ossSts
import com.zalmevex.zanzan.ui.login.remote.LoginRemoteApi
import com.zalmevex.zanzan.ui.user.data.model.BindRecordResponse
import com.zalmevex.zanzan.ui.user.data.model.MeetLast
import com.zalmevex.zanzan.util.SignatureGenerator
import okhttp3.ResponseBody

// Each request is signed over its headers and body parameters before it is sent.
class LoginApiImpl(private val loginService: LoginRemoteApi) : LoginApi {

    /**
     * The profile text is signed under the key "signature"; it is separate from
     * generatedSignature, the request sign computed over headers and parameters.
     */
    override fun updateSignature(accessToken: String, signature: String): Observable<BaseResponse<String>> {
        val params = mapOf("signature" to signature)
        val headers = HeaderInterceptor().buildHeaders()
        // The token has to be in the headers before generateSign runs so the sign covers it; it is
        // still passed to the service as its own argument.
        headers["access-token"] = accessToken
        val generatedSignature = SignatureGenerator.generateSign(headers, params)
        return loginService.updateSignature(
            sign = generatedSignature,
            access_token = accessToken,
            signature = signature
        )
    }

    /**
     * Delegates to requestMeet. The dislike value is signed under the key "type" and sent as type;
     * both Ints are signed as decimal text, so user_id 15 with dislike 1 gives
     * {"user_id":"15","type":"1"}.
     */
    override fun reportUser(accessToken: String, user_id: Int, dislike: Int): Observable<BaseResponse<String>> {
        val params = mapOf("user_id" to user_id.toString(), "type" to dislike.toString())
        val headers = HeaderInterceptor().buildHeaders()
        headers["access-token"] = accessToken
        val signature = SignatureGenerator.generateSign(headers, params)
        return loginService.requestMeet(
            sign = signature,
            access_token = accessToken,
            userId = user_id,
            type = dislike
        )
    }

    /**
     * The id is signed as Int text but sent widened to Long; widening keeps the digits, so 42 is
     * signed as "42" and sent as 42L, and the two stay in step.
     */
    override fun getLastMeet(access_token: String, userId: Int): Observable<BaseResponse<MeetLast>> {
        val params = mapOf("user_id" to userId.toString())
        val headers = HeaderInterceptor().buildHeaders()
        headers["access-token"] = access_token
        val signature = SignatureGenerator.generateSign(headers, params)
        return loginService.getLastMeet(
            sign = signature,
            access_token = access_token,
            user_id = userId.toLong()
        )
    }

    /**
     * With no token yet, the sign covers only the headers from buildHeaders plus the phone.
     */
    override fun sendSmsCode(phone: String): Observable<BaseResponse<SendCode>> {
        val params = mapOf("phone" to phone)
        val signature = SignatureGenerator.generateSign(HeaderInterceptor().buildHeaders(), params)
        return loginService.sendSmsCode(signature, phone)
    }

    /**
     * No body parameters: the sign is computed over the headers, token included, and an empty map.
     * getFvData, logout and getInit follow the same pattern.
     */
    override fun getOssSts(access_token: String): Observable<BaseResponse<ossSts>> {
        val headers = HeaderInterceptor().buildHeaders()
        headers["access-token"] = access_token
        val signature = SignatureGenerator.generateSign(headers, mapOf())
        return loginService.getOssSts(
            sign = signature,
            access_token = access_token
        )
    }

    /**
     * The token, named sessionToken here, fills the same "access-token" header; the call goes to
     * getFaceVerificationStatus.
     */
    override fun getFvData(sessionToken: String): Observable<BaseResponse<FvData>> {
        val headers = HeaderInterceptor().buildHeaders()
        headers["access-token"] = sessionToken
        val signature = SignatureGenerator.generateSign(headers, mapOf())
        return loginService.getFaceVerificationStatus(
            sign = signature,
            access_token = sessionToken
        )
    }

    override fun logout(access_token: String): Observable<BaseResponse<String>> {
        val headers = HeaderInterceptor().buildHeaders()
        headers["access-token"] = access_token
        val signature = SignatureGenerator.generateSign(headers, mapOf())
        return loginService.logout(
            sign = signature,
            access_token = access_token
        )
    }

    /**
     * sex is signed as text, so 2 becomes "2", but it is passed to the service as an Int.
     */
    override fun updateSex(access_token: String, sex: Int): Observable<BaseResponse<String>> {
        val params = mapOf("sex" to sex.toString())
        val headers = HeaderInterceptor().buildHeaders()
        headers["access-token"] = access_token
        val signature = SignatureGenerator.generateSign(headers, params)
        return loginService.updateSex(
            sign = signature,
            access_token = access_token,
            sex = sex
        )
    }

    /**
     * Like sendSmsCode, this is signed without a token, here over both phone and code; the call
     * goes to loginByPhone.
     */
    override fun login(phone: String, code: String): Observable<BaseResponse<AccessToken>> {
        val params = mapOf("phone" to phone, "code" to code)
        val signature = SignatureGenerator.generateSign(HeaderInterceptor().buildHeaders(), params)
        return loginService.loginByPhone(signature, phone, code)
    }

    override fun updatePics(access_token: String, pics: String): Observable<BaseResponse<String>> {
        val params = mapOf("pics" to pics)
        val headers = HeaderInterceptor().buildHeaders()
        headers["access-token"] = access_token
        val signature = SignatureGenerator.generateSign(headers, params)
        return loginService.updatePics(
            sign = signature,
            access_token = access_token,
            pics = pics
        )
    }

    /**
     * pics is optional. When null it is left out of the signed map instead of being signed as
     * text, and null is passed on; when given, all three values are signed. For user_id 3, content
     * "hi" and no pics the map is {"user_id":"3","content":"hi"}. The call goes to
     * submitComplaint.
     */
    override fun postComment(accessToken: String, user_id: Int, content: String, pics: String?): Observable<BaseResponse<String>> {
        val params = if (pics == null) {
            mapOf("user_id" to user_id.toString(), "content" to content)
        } else {
            mapOf("user_id" to user_id.toString(), "content" to content, "pics" to pics)
        }
        val headers = HeaderInterceptor().buildHeaders()
        headers["access-token"] = accessToken
        val signature = SignatureGenerator.generateSign(headers, params)
        return loginService.submitComplaint(
            sign = signature,
            access_token = accessToken,
            userId = user_id,
            content = content,
            pics = pics
        )
    }

    override fun getInit(access_token: String): Observable<BaseResponse<Init>> {
        val headers = HeaderInterceptor().buildHeaders()
        headers["access-token"] = access_token
        val signature = SignatureGenerator.generateSign(headers, mapOf())
        return loginService.getInit(
            sign = signature,
            access_token = access_token
        )
    }

    /**
     * The value arrives as name but is signed and sent under the key nickname.
     */
    override fun updateNickname(access_token: String, name: String): Observable<BaseResponse<String>> {
        val params = mapOf("nickname" to name)
        val headers = HeaderInterceptor().buildHeaders()
        headers["access-token"] = access_token
        val signature = SignatureGenerator.generateSign(headers, params)
        return loginService.updateNickname(
            sign = signature,
            access_token = access_token,
            nickname = name
        )
    }

    override fun updateBirthday(access_token: String, birthday: String): Observable<BaseResponse<String>> {
        val params = mapOf("birthday" to birthday)
        val headers = HeaderInterceptor().buildHeaders()
        headers["access-token"] = access_token
        val signature = SignatureGenerator.generateSign(headers, params)
        return loginService.updateBirthday(
            sign = signature,
            access_token = access_token,
            birthday = birthday
        )
    }

    /**
     * Delegates to addFriend, with the id signed as decimal text.
     */
    override fun followUser(access_token: String, userId: Int): Observable<BaseResponse<String>> {
        val params = mapOf("user_id" to userId.toString())
        val headers = HeaderInterceptor().buildHeaders()
        headers["access-token"] = access_token
        val signature = SignatureGenerator.generateSign(headers, params)
        return loginService.addFriend(
            sign = signature,
            access_token = access_token,
            userId = userId
        )
    }

    /**
     * perPage is signed under "per_page" but handed to the service as pageSize; page 2 of 20 for
     * user 5 signs {"per_page":"20","page":"2","user_id":"5"}.
     */
    override fun getBindRecords(access_token: String, perPage: Int, page: Int, userId: Int): Observable<BaseResponse<BindRecordResponse>> {
        val params = mapOf(
            "per_page" to perPage.toString(),
            "page" to page.toString(),
            "user_id" to userId.toString()
        )
        val headers = HeaderInterceptor().buildHeaders()
        headers["access-token"] = access_token
        val signature = SignatureGenerator.generateSign(headers, params)
        return loginService.getBindRecords(
            sign = signature,
            access_token = access_token,
            pageSize = perPage,
            page = page,
            user_id = userId
        )
    }

    /**
     * All three fields are required, and they are signed and sent together in one request.
     */
    override fun updateProfile(accessToken: String, nickname: String, birthday: String, pics: String): Observable<BaseResponse<String>> {
        val params = mapOf(
            "nickname" to nickname,
            "birthday" to birthday,
            "pics" to pics
        )
        val headers = HeaderInterceptor().buildHeaders()
        headers["access-token"] = accessToken
        val signature = SignatureGenerator.generateSign(headers, params)
        return loginService.updateProfile(
            sign = signature,
            access_token = accessToken,
            nickname = nickname,
            birthday = birthday,
            pics = pics
        )
    }

    override fun getUserProfile(access_token: String, userId: Int?, imId: String?): Observable<BaseResponse<UserProfile>> {
        // Only the ids that are given take part in the signature.
        val params = when {
            // Both ids null signs the headers alone. With userId 7 and imId null the third branch
            // signs {"user_id":"7"}; with both ids present, both keys are signed.
            userId == null && imId == null -> mapOf<String, String>()
            // Reached only after the first branch failed, so imId is non-null here and !! cannot
            // throw.
            userId == null -> mapOf("im_id" to imId!!)
            imId == null -> mapOf("user_id" to userId.toString())
            else -> mapOf("user_id" to userId.toString(), "im_id" to imId)
        }
        val headers = HeaderInterceptor().buildHeaders()
        headers["access-token"] = access_token
        val signature = SignatureGenerator.generateSign(headers, params)
        return loginService.getUserProfile(
            sign = signature,
            access_token = access_token,
            userId = userId,
            imId = imId
        )
    }

    /**
     * The value, named addrCode in this override, is signed and sent under "region".
     */
    override fun updateRegion(access_token: String, addrCode: String): Observable<BaseResponse<String>> {
        val params = mapOf("region" to addrCode)
        val headers = HeaderInterceptor().buildHeaders()
        headers["access-token"] = access_token
        val signature = SignatureGenerator.generateSign(headers, params)
        return loginService.updateRegion(
            sign = signature,
            access_token = access_token,
            region = addrCode
        )
    }

    /**
     * Unlike all other methods, this one builds no headers, token or sign; the path goes to the
     * service unchanged and the raw body comes back.
     */
    override fun downloadFile(filePath: String): Observable<ResponseBody> {
        return loginService.downloadFile(filePath)
    }

}
