/*
 * Temporary access credentials with an expiry and a directory, all defaulting to empty.
 */
package com.zalmevex.zanzan.ui.login.data.model

data class ossSts(val AccessKeyId:String="",
                  val AccessKeySecret:String="" ,
                  val Expiration:String="",
                  val SecurityToken:String="",
                  val dir:String=""){
}
