package com.zalmevex.zanzan.ui.me.data.model

//黑名单
data class BlackList(val id:Int=0,val im_id:String="",val sex:Int=0,val nickname:String="",val headimg:String="")
