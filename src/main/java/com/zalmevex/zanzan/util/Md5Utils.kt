package com.zalmevex.zanzan.util

import java.security.MessageDigest

/**
 * %02x pads each byte to two digits, so the result is always 32 characters.
 */
object Md5Utils {

    /**
     * Lower-case hex MD5 digest of the string's UTF-8 bytes.
     */
    fun md5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { String.format("%02x", it) }
}
