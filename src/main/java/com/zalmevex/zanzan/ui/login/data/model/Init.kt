/*
 * Mutable holder of update and login values whose text fields are nullable; only updatetime has a
 * default, 5.
 */
package com.zalmevex.zanzan.ui.login.data.model

data class Init (
        var title: String?,
        var content: String?,
        var apk_url: String?,
        var version_code: String?,
        var version: Int?,
        var is_update: Int,
        var updatetime: Long = 5,
        var is_login: Int,
        var server_time: Long

)
