/*
 * Holds version details; every field is nullable with a default, so construction needs no
 * arguments.
 */
package com.zalmevex.zanzan.ui.login.data.model

data class VersionInfo(
    val versionCode: Int? = 0,
    val versionName: String? = "",
    val changelog: String? = "",
    val title: String? = "",
    val url: String? = ""
)
