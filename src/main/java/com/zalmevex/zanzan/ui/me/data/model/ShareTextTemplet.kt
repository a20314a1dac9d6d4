package com.zalmevex.zanzan.ui.me.data.model

//分享文案
data class ShareTextTemplet (val title: String = "", val text: String = "")
