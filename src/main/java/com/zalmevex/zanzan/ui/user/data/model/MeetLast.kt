/*
 * An address paired with its MeetLastMap; both default to empty values.
 */
package com.zalmevex.zanzan.ui.user.data.model

data class MeetLast(var address: String = "",var map_url: MeetLastMap = MeetLastMap())
