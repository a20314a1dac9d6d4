package com.zalmevex.zanzan.ui.me.data.model

//私密设置
data class PravitySet (var meetAge: Boolean = true, var level: Int = 0,var banContact: Boolean = false,var meetStatus: Boolean = true)
