/*
 * Builds a request signature: sorted header and parameter query strings, uppercased, then the
 * timestamp and a random number are hashed with Md5Utils.md5, and the uppercased hash, timestamp
 * and number joined by "||" go through AesCipher.encryptWithDefaults.
 */
package com.zalmevex.zanzan.util

import app.config.AppConfig

object SignatureGenerator {

    /**
     * 生成签名业务方法
     */
    fun generateSign(header: Map<String, String>, parameter: Map<String, String>): String {
        // Sorting by key makes the string independent of map iteration order.
        val headerStr = QueryStringBuilder.buildQuery(header.toSortedMap())
        val parameterStr = QueryStringBuilder.buildQuery(parameter.toSortedMap())
        // The timestamp in milliseconds is shifted by the server clock offset that init stores.
        val timestamp = System.currentTimeMillis() + AppConfig.serverTimeOffset
        // Both bounds are inclusive, so the value always has six digits.
        val randomNum = (100000..999999).random()
        val signStrBuild = StringBuilder()
        signStrBuild.append(headerStr.toUpperCase())
            .append(parameterStr.toUpperCase())
            .append(timestamp)
            .append(randomNum)
        val sign = Md5Utils.md5(signStrBuild.toString()).toUpperCase()
        val finalStr = StringBuilder()
            .append(sign)
            .append("||")
            .append(timestamp)
            .append("||")
            .append(randomNum)
        return AesCipher.encryptWithDefaults(finalStr.toString())
    }
}
