package com.zalmevex.zanzan.ui.me.data.model

/**
 * Alipay's answer to payV2: its status ("9000" paid) and the result text.
 */
class PayResult(rawResult: Map<String, String>) {
    /**
     * A missing key becomes an empty string, never null.
     */
    val resultStatus: String = rawResult["resultStatus"] ?: ""
    val result: String = rawResult["result"] ?: ""
}
