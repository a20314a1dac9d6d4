/*
 * Holds a static and a dynamic map string, each defaulting to empty.
 */
package com.zalmevex.zanzan.ui.user.data.model

data class MeetLastMap(var staticmap : String = "",var dynamicmap: String = "")
