/*
 * Holds three integers where only FVstatus defaults to -1; because it comes first, omitting it
 * needs named arguments.
 */
package com.zalmevex.zanzan.ui.login.data.model

data class FvData(
        val FVstatus: Int = -1,
        val FCstatus: Int,
        val FVpay: Int
)
