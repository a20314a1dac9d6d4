/*
 * Carries a single interval value, which falls back to 60 when not supplied.
 */
package com.zalmevex.zanzan.ui.login.data.model

data class SendCode (
    val interval: Int = 60
)
