/*
 * One binding history entry, holding its creation time and address as plain strings.
 */
package com.zalmevex.zanzan.ui.user.data.model

data class BindRecord(val create_time: String, val address: String)
