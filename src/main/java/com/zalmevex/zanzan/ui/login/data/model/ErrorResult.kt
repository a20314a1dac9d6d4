/*
 * Pairs a nullable integer code with a nullable message, so either may be absent.
 */
package com.zalmevex.zanzan.ui.login.data.model

data class ErrorResult(val code: Int?,
                       val message: String?
)
