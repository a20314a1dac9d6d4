/*
 * Immutable holder of token fields; every property has a default, so an argument-free instance has
 * user_id 1.
 */
package com.zalmevex.zanzan.ui.login.data.model

data class AccessToken (
        val im_id: String = "",
        val im_token: String = "",
        val user_id: Int = 1,
        val dir: String = "",
        val access_token: String = ""
)
