package com.zalmevex.zanzan.util

import okhttp3.MediaType
import okhttp3.ResponseBody
import org.junit.Assert.assertEquals
import org.junit.Test
import retrofit2.HttpException
import retrofit2.Response
import java.net.ConnectException

class ErrorHandlerTest {

    private fun httpError(code: Int, body: String) =
        HttpException(Response.error<Any>(code, ResponseBody.create(MediaType.parse("application/json"), body)))

    @Test
    fun anHttpErrorBodyBecomesTheServersResponse() {
        val response = httpError(401, """{"status":1042,"message":"登录已过期","httpcode":401,"data":null}""").toErrorResponse()
        assertEquals(1042, response.status)
        assertEquals("登录已过期", response.message)
        assertEquals(401, response.httpcode)

        // httpcode comes from the body, not the HTTP status: a 400 response with a body of 900
        // gives 900.
        assertEquals(900, ErrorHandler.toErrorResponse(httpError(400, """{"status":0,"message":"验证码错误","httpcode":900,"data":[]}""")).httpcode)
    }

    @Test
    fun otherFailuresKeepTheirCodeOrMessage() {
        // A body that is not JSON gives status 0, and httpcode is taken from the HTTP status.
        val notJson = ErrorHandler.toErrorResponse(httpError(502, "<html>bad gateway</html>"))
        assertEquals(0, notJson.status)
        assertEquals(502, notJson.httpcode)

        // A refused connection gets a fixed message, while other errors keep their own.
        assertEquals("网络连接失败，请检查网络", getErrorMessage(ConnectException("refused")))
        assertEquals("boom", IllegalStateException("boom").getErrorMessage())
    }
}
