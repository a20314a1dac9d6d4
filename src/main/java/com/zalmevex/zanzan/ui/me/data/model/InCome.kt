package com.zalmevex.zanzan.ui.me.data.model

/*
积分赞币收益
*/
data class InCome(val direct_num:Int,val indirect_num:Int,val FC_direct_num:Int,val praise_coin:Int,
                  val direct_coin:Int,val indirect_coin:Int,val FC_coin:Int,val FC_money:String,
                  val total:String,val ratio_description:String)
