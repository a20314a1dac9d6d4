/*
 * Address text defaults to empty; coordinates and id must be supplied.
 */
package com.zalmevex.zanzan.ui.me.data.model

data class PrivateAddr (val address: String = "", val lng: Double, val lat: Double, val id: Long)
