package com.zalmevex.zanzan.util

import java.util.regex.Pattern

object PhoneValidator {
    /**
     * Matches exactly 11 digits beginning with 1, for example 13800000000.
     */
    private const val PHONE_REGEX = "^[1]\\d{10}\$"

    /**
     * 手机号正则校验
     */
    fun isValidPhone(input: CharSequence) = matchesRegex(PHONE_REGEX, input)

    /**
     * 正则校验
     *
     * @param regex regular expression
     * @param input check string
     * @return true or false
     */
    fun matchesRegex(regex: String, input: CharSequence?): Boolean {
        // Null or empty input returns false without running the regex; Pattern.matches requires
        // the whole input to match.
        return input != null && input.isNotEmpty() && Pattern.matches(regex, input)
    }
}
