/*
 * Nullable profile extras: age defaulting to 0, two strings defaulting to empty.
 */
package com.zalmevex.zanzan.ui.login.data.model

data class userOtherMessage (var age:Int?=0, val animals:String?="",val constellation:String?="" )
