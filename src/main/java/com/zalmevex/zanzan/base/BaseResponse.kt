/*
 * Generic API envelope holding status, message, an httpcode defaulting to -100, and a typed
 * payload.
 */
package com.zalmevex.zanzan.base

data class BaseResponse<T>(
        var status: Int = 0,
        var message: String = "",
        var httpcode: Int = -100,
        val data: T
)
