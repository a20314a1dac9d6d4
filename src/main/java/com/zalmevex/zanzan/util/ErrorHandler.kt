package com.zalmevex.zanzan.util

import com.google.gson.Gson
import com.zalmevex.zanzan.base.BaseResponse
import retrofit2.HttpException
import java.io.IOException

/**
 * Turns a failed request into the server's answer: an HTTP error carries a BaseResponse body
 * (status, message, httpcode); other failures become a response with status 0 and their message.
 */
object ErrorHandler {

    fun toErrorResponse(error: Throwable): BaseResponse<Any?> {
        if (error is HttpException) {
            val body = try {
                error.response()?.errorBody()?.string()
            } catch (e: IOException) {
                null
            }
            val response = try {
                Gson().fromJson(body, BaseResponse::class.java)
            } catch (e: RuntimeException) {
                null
            }
            if (response != null) {
                return BaseResponse(response.status, response.message ?: error.message(), response.httpcode, response.data)
            }
            return BaseResponse(0, error.message(), error.code(), null)
        }
        val message = if (error is IOException) "网络连接失败，请检查网络" else error.message ?: error.toString()
        return BaseResponse(0, message, -100, null)
    }

    fun getErrorMessage(error: Throwable): String = toErrorResponse(error).message
}

fun getErrorMessage(error: Throwable): String = ErrorHandler.getErrorMessage(error)

@JvmName("errorMessageOf")
fun Throwable.getErrorMessage(): String = ErrorHandler.getErrorMessage(this)

fun Throwable.toErrorResponse(): BaseResponse<Any?> = ErrorHandler.toErrorResponse(this)
