/*
 * Value-compared data holder with a single mutable success flag.
 */
package com.zalmevex.zanzan.ui.login

data class AvatarAuthEvent(
        var isSuccess: Boolean
)
