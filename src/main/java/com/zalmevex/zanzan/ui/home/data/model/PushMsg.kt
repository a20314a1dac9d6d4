package com.zalmevex.zanzan.ui.home.data.model

/**
 * Content of an IM custom notification: type 1 meet, 2 web page (title, url), 3 look list,
 * 4 face verification result (json holds FvData), 5 conversation removed (content is the account).
 */
data class PushMsg(
        val type: Int = 0,
        val content: String = "",
        val title: String = "",
        val url: String = "",
        val message: String = "",
        val json: String = ""
)
