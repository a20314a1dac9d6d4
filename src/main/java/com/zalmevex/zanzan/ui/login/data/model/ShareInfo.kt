/*
 * Pairs a nullable integer code with a required, non-null apkUrl string, with no defaults.
 */
package com.zalmevex.zanzan.ui.login.data.model

data class ShareInfo (
        val code: Int?,
        val apkUrl: String
)
