/*
 * Referral URL, three counts held as strings defaulting to "0", plus texts.
 */
package com.zalmevex.zanzan.ui.login.data.model

data class recommendInfo(var url:String="" ,var direct_num:String="0",var indirect_num:String="0",var FC_direct_num:String="0",var text:Array<String> = arrayOf()){

}
